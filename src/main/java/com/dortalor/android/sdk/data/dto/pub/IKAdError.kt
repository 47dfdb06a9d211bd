package com.dortalor.android.sdk.data.dto.pub

import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.AdError
import io.playgap.sdk.ShowError

/**
 * An ad load or show failure as the SDK reports it to listeners: a numeric code (the
 * IKSdkErrorCode numbers, or a network's own code) and a message.
 */
open class IKAdError(IKCode: Int = 0, message: String = "") {
    val code: Int = IKCode
    val message: String = message

    constructor(code: IKSdkErrorCode, message: String = code.message) : this(code.code, message)

    constructor(errorInfo: IKSdkErrorCode) : this(errorInfo.code, errorInfo.message)

    /** A network's own failure, with its code and message. */
    constructor(error: MaxError) : this(error.code, error.message.orEmpty())

    constructor(error: AdError) : this(error.code, error.message.orEmpty())

    constructor(error: ShowError) : this(0, error.message.orEmpty())

    override fun toString(): String = "IKAdError(code=$code, message=$message)"
}
