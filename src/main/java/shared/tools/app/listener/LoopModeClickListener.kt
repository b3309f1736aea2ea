/*
 * Each click moves the popup's loopIndex on by one, wrapping at loopTypes.size, and reads the
 * label, icon and broadcast code from three arrays on the popup at that same index.
 */
package shared.tools.app.listener

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.dialog.RingListPopWindow

/**
 * The ring-list menu's loop row: steps list loop -> single loop -> random -> list loop, shows the
 * mode's name and icon, and tells the player service the new mode.
 */
class LoopModeClickListener(
    private val pop: RingListPopWindow,
    private val tvLoop: TextView,
    private val imgLoop: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a size of 3, index 2 wraps to (2 + 1) % 3 = 0.
        pop.loopIndex = (pop.loopIndex + 1) % pop.loopTypes.size
        tvLoop.text = pop.loopTypes[pop.loopIndex]
        imgLoop.setImageResource(pop.loopTypeResources[pop.loopIndex])
        val intent = Intent("MUSIC_CONTROL_PLAY_LOOP_TYPE")
        intent.putExtra("MUSIC_PARAMS_LOOP_TYPE", pop.loopTypesInt[pop.loopIndex])
        pop.context.sendBroadcast(intent)
    }
}
