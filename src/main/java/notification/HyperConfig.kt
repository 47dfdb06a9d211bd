package notification

import com.google.ik_sdk.core.isHyperShow

/** Whether the app was opened from one of the SDK's feature (hyper) notifications in this process. */
object HyperConfig {
    fun activeHyper(): Boolean = isHyperShow
}
