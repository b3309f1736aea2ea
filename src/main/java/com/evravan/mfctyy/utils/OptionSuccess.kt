/*
 * Success variant of OptionResult, carrying optional data that is null by default.
 */
package com.evravan.mfctyy.utils

class OptionSuccess<T>(val data: T? = null) : OptionResult<T>()
