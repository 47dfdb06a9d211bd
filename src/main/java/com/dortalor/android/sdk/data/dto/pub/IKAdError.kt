package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * An ad load or show failure as the SDK reports it to listeners: a numeric code (the
 * IKSdkErrorCode numbers, or a network's own code) and a message.
 */
open class IKAdError(IKCode: Int = 0, message: String = "") {
    val code: Int = IKCode
    val message: String = message

    constructor(code: IKSdkErrorCode, message: String = code.message) : this(code.code, message)

    override fun toString(): String = "IKAdError(code=$code, message=$message)"
}
