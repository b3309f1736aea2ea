/*
 * Each row gets its own listener holding its record, which goes to AddNewActivity under the extra
 * key recordItem. The canNotClick check comes first, so such rows start nothing.
 */
package module.vendor.app.ui.countdown

import android.content.Intent
import android.view.View
import com.quarevex.djsmf.bean.ThingsRecord
import com.quarevex.djsmf.ui.calcul6.AddNewActivity

/**
 * Opens a countdown row in AddNewActivity for editing. The built-in records (canNotClick) stay
 * closed.
 */
class RecordClickListener(private val record: ThingsRecord) : View.OnClickListener {
    override fun onClick(v: View) {
        if (record.isCanNotClick) return
        v.context.startActivity(Intent(v.context, AddNewActivity::class.java).putExtra("recordItem", record))
    }
}
