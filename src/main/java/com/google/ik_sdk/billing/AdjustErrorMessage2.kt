/*
 * Produces, when invoked, a string joining a fixed adjust-error prefix and the stored message.
 */
package com.google.ik_sdk.billing

class AdjustErrorMessage2(val message: kotlin.String) : Function0<kotlin.String> {
    public override fun invoke(): kotlin.String {
        return "tracking adjust onError:" + this.message
    }
}
