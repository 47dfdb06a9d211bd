package com.google.ik_sdk.interstitial

/**
 * Lazily builds a log message prefixed with its tag
 * @param tag The tag put before the message
 * @param messageSupplier Supplies the message
 */
class LabeledLazyString(
	private val tag: String,
	private val messageSupplier: () -> String,
) : () -> String {
	/**
	 * The supplier runs only when the text is asked for. Tag "loadFirstAds" and message "load
	 * start" give "loadFirstAds:load start".
	 */
	override fun invoke(): String =
		"$tag:${messageSupplier()}"
}
