/*
 * Contract through which ApsMraidController reports a custom-button update to its owner.
 */
package aps.ads.support

interface ApsMraidListener {
    fun useCustomButtonUpdated()
}
