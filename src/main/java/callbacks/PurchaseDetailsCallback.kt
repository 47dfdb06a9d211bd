package callbacks

/** The product-details result callback under the name the older billing forwarders import. */
typealias PurchaseDetailsCallback = app.ads.ResultCallback2
