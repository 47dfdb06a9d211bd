package com.google.ik_sdk.banner

/**
 * The log text is produced only when this is invoked.
 */
internal object OtherAdInvalidMessage : () -> String {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}

/** The log of a backup adapter without a usable unit, under the name the inline backup show (BannerInlineShowAction) gives it. */
internal typealias PlacementInvalidMessage = OtherAdInvalidMessage
