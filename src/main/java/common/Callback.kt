package common

/** Marker base of the callback interfaces in this package; it declares no members. */
interface Callback
