package util

import android.app.Dialog
import helpers.MessageBuilder

/** The group screen's error-log message: closes its progress dialog first. */
object DialogUtils {
    fun dismissAndStartMessage(dialog: Dialog?, message: String): StringBuilder = MessageBuilder.f(dialog, message)
}
