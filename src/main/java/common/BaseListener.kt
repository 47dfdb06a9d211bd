package common

/** Marker base of the listener interfaces in this package; it declares no members. */
interface BaseListener
