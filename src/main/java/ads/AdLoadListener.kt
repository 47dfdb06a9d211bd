package ads

/** The app's load listener under the name ads3.TimedListLoader imports. */
typealias AdLoadListener = app.ads.AdLoadListener
