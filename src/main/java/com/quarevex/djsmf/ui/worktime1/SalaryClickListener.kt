/*
 * Launches SetSalaryActivity through the page's result launcher, marked with fromAddPage.
 */
package com.quarevex.djsmf.ui.worktime1

import android.content.Intent
import android.view.View

/**
 * Opens the wage settings; RecordResultCallback reloads the tags when they changed.
 */
class SalaryClickListener(private val activity: AddRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.resultLauncher.launch(Intent(activity, SetSalaryActivity::class.java).putExtra("fromAddPage", true))
    }
}
