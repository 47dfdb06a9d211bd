package com.google.ik_sdk.billing

/** Лог для пустого licenseKey */
internal object LogLicenseKeyBlank : () -> String {
    /**
     * Fixed text for a blank license key during billing initialisation.
     */
    override fun invoke(): String = "initBilling: error licenseKey is Blank"
}
