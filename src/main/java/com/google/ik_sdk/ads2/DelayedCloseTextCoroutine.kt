/*
 * Waits the shared close delay, then sets the close label to " (X) " and clears the activity's
 * back-block flag.
 */
package com.google.ik_sdk.ads2

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun delayedCloseText(
    timeDelay: Ref.LongRef,
    textClose: TextView?,
    activityInterHolder: IkmInterAdActivity
) {
    delay(timeDelay.element)
    textClose?.text = " (X) "
    activityInterHolder.isBackBlocked = false

}
