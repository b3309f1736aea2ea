/*
 * Failure variant of OptionResult, holding an optional code and message.
 */
package com.evravan.mfctyy.utils

class OptionError(val code: Int? = null, val message: String? = null) : OptionResult<Nothing>()
