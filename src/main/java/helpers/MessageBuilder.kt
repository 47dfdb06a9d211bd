package helpers

import android.app.Dialog
import android.util.Log

/** Error-log messages of the response callbacks: closes the screen's progress dialog first. */
object MessageBuilder {
    fun f(dialog: Dialog?, message: String): StringBuilder {
        dialog?.dismiss()
        return StringBuilder(message)
    }

    fun build(dialog: Dialog?, message: String): StringBuilder = f(dialog, message)
}
