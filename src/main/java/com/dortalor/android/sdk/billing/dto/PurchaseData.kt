/*
 * Holds the fields of one purchase and flattens them into an Android Parcel so the object can be
 * passed between components. writeToParcel writes each field in a fixed sequence, and the nested
 * Creator rebuilds an instance by reading that same sequence back, so the two must always change
 * together. Android's Parcel machinery looks up the companion CREATOR field when it unparcels the
 * object.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class PurchaseData(

    var orderId: String? = null,

    var packageName: String? = null,

    var productId: String? = null,

    var purchaseTime: Date? = null,

    var purchaseState: PurchaseState? = null,

    var developerPayload: String? = null,

    var purchaseToken: String? = null,

    var autoRenewing: Boolean = false,

    var obfuscatedExternalAccountId: String? = null,

    var obfuscatedExternalProfileId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(packageName)
        out.writeString(productId)
        // A null Date is serialized as null and read back as null, so purchaseTime needs no
        // presence flag.
        out.writeSerializable(purchaseTime)
        // A leading 0/1 marks whether the state is present
        if (purchaseState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(purchaseState!!.name)
        }
        out.writeString(developerPayload)
        out.writeString(purchaseToken)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (autoRenewing) 1 else 0)
        out.writeString(obfuscatedExternalAccountId)
        out.writeString(obfuscatedExternalProfileId)
    }

    class Creator : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(parcel: Parcel): PurchaseData {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // the order writeToParcel wrote it. The state is read first as a flag and then, only
            // when the flag is nonzero, as its enum name.
            return PurchaseData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else PurchaseState.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchaseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseData> = Creator()
    }
}
