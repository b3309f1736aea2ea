/*
 * Wraps text in a SpannableStringBuilder and adds an absolute-size or foreground-color span over a
 * matched substring. Calls can be chained, because every setter returns the builder it was given.
 */
package lib.span.core.text.style.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * Styles the first occurrence of a part of a text; each setter returns the same builder.
 */
object TextStyleUtils {
    fun toSpannableBuilder(text: CharSequence): SpannableStringBuilder = SpannableStringBuilder(text)

    fun setSizeSpan(builder: SpannableStringBuilder, part: String, sizePx: Int): SpannableStringBuilder =
        setSpan(builder, part, AbsoluteSizeSpan(sizePx))

    fun setColorSpan(builder: SpannableStringBuilder, part: String, color: Int): SpannableStringBuilder =
        setSpan(builder, part, ForegroundColorSpan(color))

    private fun setSpan(builder: SpannableStringBuilder, part: String, span: Any): SpannableStringBuilder {
        // Only the first match is styled; when part isn't found, the builder comes back unchanged.
        val start = builder.indexOf(part)
        // EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge unstyled.
        if (start >= 0) builder.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
