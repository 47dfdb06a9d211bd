package com.google.ik_sdk.ads3

// Lambda that simply returns "start"
internal object StartMessage : () -> String {
    /**
     * It holds no state, so one shared object serves every caller.
     */
    override fun invoke(): String = "start"
}
