package helper.ext

import android.content.Context
import android.widget.Toast

/**
 * Small helpers on a Context.
 */
object ContextUtils {

    /** Tells the user a short message. */
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
