/*
 * A centered, full-width dialog with no title bar shows the explanation text it is given, plus two
 * buttons. Close only dismisses it, while commit calls onClick and then dismisses. Callers set
 * content and onClick before show, because the text is read once when the view is built.
 */
package com.evravan.mfctyy.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.evravan.mfctyy.R

import com.blankj.utilcode.util.SizeUtils

/**
 * 权限申请弹窗
 */
class PermissionCheckDialog : DialogFragment() {
    var onClick:OnClickListener? = null

    var content:String = ""

    interface OnClickListener{
        fun onCommitClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is set up before inflation because requestFeature has to run before content
        // is added to the window; the side padding is 16dp on the left and 15dp on the right.
        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(SizeUtils.dp2px(16f),0,SizeUtils.dp2px(15f),0)

            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
        return inflater.inflate(R.layout.dialog_check_permission,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()

    }

    private fun initView(view: View){
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val ivClose = view.findViewById<TextView>(R.id.iv_close)
        val tvCommit = view.findViewById<TextView>(R.id.tv_commit)

        ivClose.setOnClickListener {
            dismiss()
        }
        // Read once here, so changing content after the view exists does not update the text.
        tvContent.text = content
        tvCommit.setOnClickListener {
            onClick?.onCommitClicked()
            dismiss()
        }
    }

    private fun initListener(){

    }

    /**
     * Does the same as assigning onClick directly.
     */
    fun setOnClickListener(i:OnClickListener){
        onClick = i
    }
}
