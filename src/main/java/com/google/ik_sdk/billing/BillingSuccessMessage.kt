/*
 * Produces, when invoked, a string naming the product id after a handlePurchase success prefix.
 */
package com.google.ik_sdk.billing

class BillingSuccessMessage(val productId: kotlin.String) : Function0<kotlin.String> {
    public override fun invoke(): kotlin.String {
        return "handlePurchase onBillingSuccess_ productId=" + this.productId
    }
}
