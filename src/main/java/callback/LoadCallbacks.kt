package callback

/** The app's load listener under the names the ads3 forwarders (AdLoadCallbackWrapper, AdLoadForwarder) import. */
typealias AdLoadCallback = app.ads.AdLoadListener
typealias LoadAdCallback = app.ads.AdLoadListener
