/*
 * Wraps a raw purchase JSON response with its signature and product type, and derives a
 * PurchaseData from that JSON. The three-argument constructor stores the inputs and parses them at
 * once. The primary constructor, which unparceling uses, takes an already-built PurchaseData
 * instead. Parceling writes the two strings, then a 0/1 presence flag followed by the nested
 * PurchaseData fields, then the product type, and Creator reads them back in that order.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import org.json.JSONObject

data class PurchaseInfo(
    var responseData: String? = null,
    var signature: String? = null,
    var purchaseData: PurchaseData? = null,
    var productType: String? = null
) : Parcelable {

    constructor(responseData: String?, signature: String?, productType: String?) : this() {
        this.responseData = responseData
        this.signature = signature
        this.productType = productType

        // Parsing happens only here, so setting responseData later does not refresh purchaseData.
        this.purchaseData = parseResponseDataImpl()
    }

    // Returns null when the response JSON is malformed or incomplete
    private fun parseResponseDataImpl(): PurchaseData? {
        return try {
            // A null response becomes an empty string, which JSONObject rejects, so the method
            // returns null.
            val json = JSONObject(responseData ?: "")
            PurchaseData().apply {
                // For a missing key, optString gives an empty string rather than null.
                orderId = json.optString("orderId")
                packageName = json.optString("packageName")
                productId = json.optString("productId")

                val purchaseTimeLong = json.optLong("purchaseTime", 0L)
                // A missing or zero timestamp leaves purchaseTime null instead of setting it to
                // the epoch.
                purchaseTime = if (purchaseTimeLong != 0L) Date(purchaseTimeLong) else null

                // The JSON int indexes PurchaseState in declaration order and defaults to index 1
                // when the key is absent. An out-of-range value throws, which makes the whole
                // parse return null.
                purchaseState = PurchaseState.values()[json.optInt("purchaseState", 1)]
                // getString throws when purchaseToken is absent, so a response without a token
                // yields no PurchaseData.
                purchaseToken = json.getString("purchaseToken")
                autoRenewing = json.optBoolean("autoRenewing")

                obfuscatedExternalAccountId = json.optString("obfuscatedExternalAccountId")
                obfuscatedExternalProfileId = json.optString("obfuscatedExternalProfileId")
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseData)
        out.writeString(signature)
        if (purchaseData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested fields are written inline right after the flag, which is why
            // createFromParcel reads them through PurchaseData.CREATOR at that point.
            purchaseData?.writeToParcel(out, flags)
        }
        out.writeString(productType)
    }

    class Creator : Parcelable.Creator<PurchaseInfo> {
        override fun createFromParcel(parcel: Parcel): PurchaseInfo {
            return PurchaseInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PurchaseData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchaseInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfo> = Creator()
    }

    /** The order id of the parsed purchase; null when the response did not parse. */
    val orderId: String? get() = purchaseData?.orderId
}
