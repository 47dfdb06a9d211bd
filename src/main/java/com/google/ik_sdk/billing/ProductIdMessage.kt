/*
 * Produces, when invoked, the product id after a productId label.
 */
package com.google.ik_sdk.billing

class ProductIdMessage(val productId: kotlin.String) : Function0<kotlin.String> {
    public override fun invoke(): kotlin.String {
        return "productId=" + this.productId
    }
}
