/*
 * Holds a rate key constant and a mutable show-rate flag, true by default.
 */
package ads2

object RateSettings {

    const val IS_RATE = "IS_RATE"
    var showRate: Boolean = true


}
