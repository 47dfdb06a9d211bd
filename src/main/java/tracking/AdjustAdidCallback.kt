package tracking

import android.content.Context
import com.adjust.sdk.OnAdidReadListener
import com.google.ik_sdk.core.UserIdSetter
import kotlinx.coroutines.CoroutineScope

/** Hands the adid that Adjust reads to UserIdSetter, which sets it as the user id. */
class AdjustAdidCallback(private val context: Context, private val scope: CoroutineScope) : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        UserIdSetter.setUserId(scope, context, adid)
    }
}
