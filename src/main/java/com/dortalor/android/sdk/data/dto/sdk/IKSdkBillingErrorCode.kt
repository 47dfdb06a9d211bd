/*
 * Billing failure codes 7001 to 7007 with default messages; IKBillingError(code) copies both into
 * the error a listener gets.
 */
package com.dortalor.android.sdk.data.dto.sdk

/** Billing failures with their numeric codes, apart from the ad codes of IKSdkErrorCode. */
enum class IKSdkBillingErrorCode(val code: Int, val message: String) {
    /**
     * Listeners see only the number and text, so renumbering an entry changes what callers
     * receive.
     */
    BILLING_CONTEXT_NOT_VALID(7001, "The provided context is not valid."),
    BILLING_ERROR_OTHER_ERROR(7002, "An unknown billing error occurred."),
    BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE(7003, "Failed to initialize the purchase."),
    BILLING_PRODUCT_NOT_FOUND(7004, "Product not found."),
    BILLING_NO_HAVE_READY_PURCHASES_PRODUCT(7005, "No purchased product is ready."),
    BILLING_ERROR_FAILED_LOAD_PURCHASES(7006, "Failed to load purchases."),
    BILLING_ERROR_INVALID_SIGNATURE(7007, "The purchase signature is not valid.")
}
