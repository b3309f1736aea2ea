/*
 * Sealed result type with success and error variants, plus shared empty instances.
 */
package com.evravan.mfctyy.utils

sealed class OptionResult<out T>
val OPTION_SUCCESS = OptionSuccess<Nothing>()
val OPTION_ERROR = OptionError()
