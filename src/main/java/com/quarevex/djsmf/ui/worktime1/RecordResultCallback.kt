/*
 * Handles the answer from the wage settings screen launched by SalaryClickListener.
 */
package com.quarevex.djsmf.ui.worktime1

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * When the wage settings changed the work types, drops the choice and reloads the tags.
 */
class RecordResultCallback(private val activity: AddRecordActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Acts only on RESULT_OK with needReset set to true; a missing extra or missing data
        // counts as false.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("needReset", false) == true) {
            // Setting 0 clears the choice before the reload, so no stale work type is kept.
            activity.mViewModel.selectedSalaryIdLiveData.value = 0
            activity.loadWorkSalaryList()
        }
    }
}
