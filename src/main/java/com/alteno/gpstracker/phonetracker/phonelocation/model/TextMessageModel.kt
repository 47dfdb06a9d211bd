/*
 * Holds a message text and its sender code, both nullable and reassignable.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
class TextMessageModel {
    var message: String? = null
    var senderCode: String? = null

    constructor(message: String?, senderCode: String?) {
        this.message = message
        this.senderCode = senderCode
    }

    /**
     * Builds an instance with both fields null, to be set afterward.
     */
    constructor()
}
