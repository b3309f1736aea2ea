/*
 * Opens a new create sheet on each click, using the join dialog's fragment manager. clickSure
 * reloads the dialog's list through getRingList, so the new list appears without reopening the
 * dialog; cancel leaves the list as it was.
 */
package shared.tools.app.listener

import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.dialog.JoinRingListDialog

/**
 * The join dialog's "新建铃单" when no list exists yet: opens the create sheet, and a created list
 * shows in the dialog at once.
 */
class AddRingListClickListener(private val dialog: JoinRingListDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val addRingListDialog = AddRingListDialogKt()
        addRingListDialog.tipListener = object : AddRingListDialogKt.TipListener {
            override fun clickSure() {
                dialog.getRingList()
            }

            override fun clickCancel() {
            }
        }
        addRingListDialog.show(dialog.fragmentManager, "AddRingListDialogKt")
    }
}
