package com.google.ik_sdk.ads2

import android.os.CountDownTimer
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlin.jvm.internal.Ref

/**
 * Counts down from the LongRef's value, read once at construction, showing whole seconds left each
 * second, then shows a close marker and lifts the activity's back block.
 */
class CountDownLabelTimer(
    millis: Ref.LongRef,
    private val textView: TextView?,
    private val activity: IkmInterAdActivity
) : CountDownTimer(millis.element, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2,500 ms left shows "2".
        textView?.text = (millisUntilFinished / 1_000L).toString()
    }

    override fun onFinish() {
        textView?.text = " (X) "
        activity.isBackBlocked = false
    }
}
