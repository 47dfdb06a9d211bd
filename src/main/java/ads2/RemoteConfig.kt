package ads2

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

/** App switches read from the SDK's remote config. */
object RemoteConfig {

    /** "1" shows the native ad on the friend-request screen; "0" when the key is absent or unreadable. */
    fun fetchOnNativeFriendRequest(): String = try {
        (IKSdkController.getRemoteConfigData().get("native_friend_request") as IKRemoteConfigValue?)?.getString() ?: "0"
    } catch (e: Exception) {
        "0"
    }
}
