package com.dortalor.android.sdk.data.dto.pub

/** A remote-config or SDK failure handed to the public callbacks, built from the cause. */
class IKError(val throwable: Throwable?) {
    val message: String = throwable?.message.orEmpty()

    override fun toString(): String = "IKError(message=$message)"
}
