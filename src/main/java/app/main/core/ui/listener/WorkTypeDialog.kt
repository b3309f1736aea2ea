/*
 * A dialog that creates or edits a work type. It fills the fields from an existing type, checks
 * the name and wage on confirm, and marks the activity as changed. It then writes to Room on the
 * IO dispatcher and reloads the list on the main thread.
 */
package app.main.core.ui.listener

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.alarm.core.database.WorkTypeEntity
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.worktime1.SetSalaryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks for a work type's name and hourly wage, then stores a new type (type null) or the edited
 * one and shows the list again.
 */
fun showWorkTypeDialog(activity: SetSalaryActivity, type: WorkTypeEntity?) {
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_work_salary, null)
    val nameEdit = view.findViewById<EditText>(R.id.et_name)
    val salaryEdit = view.findViewById<EditText>(R.id.et_salary)
    if (type != null) {
        nameEdit.setText(type.name)
        // Shows the wage through Double.toString, so 25 appears as "25.0".
        salaryEdit.setText(type.salary.toString())
    }
    val dialog = AlertDialog.Builder(activity)
        .setTitle(if (type == null) "添加工资类型" else "修改工资类型")
        .setView(view)
        .setNegativeButton("取消", null)
        .setPositiveButton("确定", null)
        .show()
    // Set here so that a wrong entry keeps the dialog open.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        val name = nameEdit.text.toString().trim()
        // Unparsable text gives null, including an empty field; "12.5" parses but "12,5" does not.
        val salary = salaryEdit.text.toString().trim().toDoubleOrNull()
        if (name.isEmpty() || salary == null) {
            activity.showToast("请输入名称和小时工资")
            return@setOnClickListener
        }
        // Editing changes the passed-in entity in place, so the shown row already holds the new
        // values before the update is written.
        val entity = type ?: WorkTypeEntity()
        entity.name = name
        entity.salary = salary
        activity.needReset = true
        dialog.dismiss()
        // Tied to the activity's lifecycle, so the list reload does not run if the activity is
        // destroyed before the write ends.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (type == null) activity.mViewModel.workTypeDao.insert(entity) else activity.mViewModel.workTypeDao.update(entity)
            withContext(Dispatchers.Main) {
                activity.getList()
            }
        }
    }
}
