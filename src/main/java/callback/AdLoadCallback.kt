package callback

/** A load's listener (loaded or failed with an error) under the name the older load paths import. */
typealias AdLoadCallback = app.ads.AdLoadListener
