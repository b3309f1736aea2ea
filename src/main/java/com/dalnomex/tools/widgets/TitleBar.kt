/*
 * Builds a title bar that inflates its own layout and styles a back image and a title text from
 * TitleBar XML attributes, falling back to defaults when an attribute is absent. All setup happens
 * in init, and the image gets the back click listener.
 */
package com.dalnomex.tools.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalnomex.tools.R
import shared.tools.core.widget.BackClickListener

class TitleBar constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Nullable, but always assigned in init from the inflated layout.
     */
    var leftImg: ImageView? = null
    var tvTitle: TextView? = null

    init {
        inflate(context, R.layout.layout_title_bar, this)

        leftImg = findViewById<ImageView>(R.id.ivLeft)
        tvTitle = findViewById<TextView>(R.id.tvTitle)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val leftImgRes =
            typedArray.getResourceId(R.styleable.TitleBar_leftImgRes, R.drawable.ps_ic_normal_back)
        val titleText =
            typedArray.getString(R.styleable.TitleBar_titleText) ?: ""
        val titleTextBold = typedArray.getBoolean(R.styleable.TitleBar_titleTextBold, false)
        val titleColor = typedArray.getColor(
            R.styleable.TitleBar_titleTextColor,
            ContextCompat.getColor(context, R.color.black)
        )
        // The default of 18 is in raw pixels, because the size is applied with COMPLEX_UNIT_PX; a
        // declared dimension is already converted to pixels.
        val titleTextSize = typedArray.getDimension(R.styleable.TitleBar_titleTextSize, 18F)
        val style = if (titleTextBold) Typeface.BOLD else Typeface.NORMAL
        leftImg?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // A zero resource id means no drawable, so the image is left as the layout set it.
        if (leftImgRes != DEFAULT_ZERO) {
            leftImg?.setImageResource(leftImgRes)
        }

        tvTitle?.text = titleText
        // defaultFromStyle switches the text to the default font family in bold or normal.
        tvTitle?.typeface = Typeface.defaultFromStyle(style)
        tvTitle?.setTextColor(titleColor)
        tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)

        // Recycled only after every attribute has been read.
        typedArray.recycle()
        leftImg?.setOnClickListener(BackClickListener)
    }
}
