package logging

import android.util.Log

/** Debug logging of the place and feedback screens. */
object LogUtils {
    fun logValue(prefix: String, value: Int, tag: String) {
        Log.e(tag, prefix + value)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
