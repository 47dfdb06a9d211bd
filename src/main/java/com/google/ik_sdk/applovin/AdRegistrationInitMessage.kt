/*
 * Lazily supplies the fixed message that AdRegistration has initialized.
 */
package com.google.ik_sdk.applovin

internal object AdRegistrationInitMessage : () -> String {
    override fun invoke(): String = "AdRegistration has Init"
}
