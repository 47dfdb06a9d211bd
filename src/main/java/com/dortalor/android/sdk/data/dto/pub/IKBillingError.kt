package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** A billing failure as the billing listeners receive it: the Play response code or an SDK code. */
class IKBillingError(val code: Int = 0, val message: String = "") {
    constructor(code: IKSdkBillingErrorCode) : this(code.code, code.message)

    override fun toString(): String = "IKBillingError(code=$code, message=$message)"
}
