package callback

/** The app's load listener under the name the ads3 forwarders (AdLoadForwarder) import; AdLoadCallback.kt holds the other. */
typealias LoadAdCallback = app.ads.AdLoadListener
