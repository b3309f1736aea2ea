package com.quarevex.djsmf.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image views of the work-clock screen.
 */
class MyImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
