package callback

/** A result callback (a value or an error text) under the name the older billing callbacks import. */
typealias ResultCallback = app.ads.ResultCallback2
