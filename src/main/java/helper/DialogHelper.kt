package helper

import android.app.Dialog
import helpers.MessageBuilder

/** The chat screen's error-log message: closes its progress dialog first. */
object DialogHelper {
    fun buildMessage(dialog: Dialog?, message: String): StringBuilder = MessageBuilder.f(dialog, message)
}
