/*
 * Shows a centered, full-width dialog that lists only the permission groups found in the caller's
 * permissionList and hands control back through OnEventListener. onCreateView inflates the layout
 * into rootView, which onViewCreated then reads to toggle each row, so rootView must be set before
 * onViewCreated runs. onStart sizes the window once the dialog exists. The go-open button only
 * dismisses and notifies; the actual permission request is left to the listener.
 */
package com.evravan.mfctyy.dialog

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evravan.mfctyy.R

/**
 * Only ever read by onViewCreated's contains checks; an empty list hides all four permission rows.
 */
class PermissionRequestDialog(val permissionList: MutableList<String> = mutableListOf()) : DialogFragment() {
    private lateinit var rootView: View

    /**
     * Optional; when null the go-open button still dismisses the dialog but nothing else happens.
     */
    var listener: OnEventListener? = null

    interface OnEventListener {
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_permission_request, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Clears the default window background so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // Full width with height fitted to content, set here because the dialog and its window
            // exist by onStart.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each row is shown only when its string is in permissionList; the storage and location
        // rows need just one of their two permissions, e.g. a list holding only
        // ACCESS_FINE_LOCATION shows the location row alone.
        super.onViewCreated(view, savedInstanceState)
        //拨打电话
        rootView.findViewById<TextView>(R.id.permission_phone).visibility =
            if (permissionList.contains(Manifest.permission.CALL_PHONE))
                View.VISIBLE
            else View.GONE
        //修改系统设置
        rootView.findViewById<TextView>(R.id.permission_setting).visibility =
            if (permissionList.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                View.VISIBLE
            else View.GONE

        //读写外部存储
        rootView.findViewById<TextView>(R.id.permission_storage).visibility =
            if (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) View.VISIBLE
            else View.GONE


        //位置信息
        rootView.findViewById<TextView>(R.id.permission_location).visibility =
            if (permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            ) View.VISIBLE
            else View.GONE


        //前往开启权限
        rootView.findViewById<TextView>(R.id.tv_goOpen).setOnClickListener {
            // The dialog is dismissed before onConfirm runs, so whatever the listener starts
            // happens with this dialog already closing.
            dismiss()
            listener?.onConfirm()
        }
    }
}
