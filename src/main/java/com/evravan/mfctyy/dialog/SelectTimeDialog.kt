/*
 * Bottom-anchored dialog that asks for a typed duration and returns the trimmed text through
 * OnClickListener. onCreateView strips the title and background and sizes the window to full width
 * before inflating the layout, and onViewCreated then wires the close and commit buttons. Commit
 * refuses blank input with a toast; otherwise it reports the text and dismisses. The text is
 * passed on as typed, with no check that it is a number.
 */
package com.evravan.mfctyy.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.evravan.mfctyy.R

class SelectTimeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog can be null, for example when the fragment is not shown as a dialog; the window
        // setup is then skipped.
        val mWindow = dialog?.window
        if (mWindow != null) {
            mWindow.requestFeature(Window.FEATURE_NO_TITLE)
            mWindow.setBackgroundDrawableResource(R.color.transparent)
            // Removes the decor view's default padding so the MATCH_PARENT width reaches the
            // screen edges.
            mWindow.decorView.setPadding(0, 0, 0, 0)
            var attributes = mWindow.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            // Assigning the attributes back applies the changed width, height and gravity to the
            // window.
            mWindow.attributes = attributes
        }
        return inflater.inflate(R.layout.dialog_time_select, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
    }

    private fun initView(view: View) {
        var title = view.findViewById<TextView>(R.id.tv_title)
        var text = view.findViewById<EditText>(R.id.tv_content)
        var close = view.findViewById<ImageView>(R.id.iv_close)
        var commit = view.findViewById<TextView>(R.id.tv_commit)

        close.setOnClickListener {
            dismiss()
        }

        commit.setOnClickListener {
            // Trimmed first, so input of only spaces counts as empty; e.g. "  30 " becomes "30".
            val timeText = text.text.toString().trim()
            if (timeText.length == 0) {
                Toast.makeText(context, "请先输入时长", Toast.LENGTH_SHORT).show()
            } else {
                // With no listener set the text is dropped, but the dialog still closes.
                onClick?.onCommitClicked(timeText)
                dismiss()
            }
        }
    }

    interface OnClickListener {
        fun onCommitClicked(text: String)
    }

    /**
     * Can be set directly or through setOnClickListener; both store the same callback.
     */
    var onClick: OnClickListener? = null
    fun setOnClickListener(onClick: OnClickListener) {
        this.onClick = onClick
    }

    private fun initListener() {

    }
}
