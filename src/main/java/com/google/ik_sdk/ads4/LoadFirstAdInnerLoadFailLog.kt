package com.google.ik_sdk.ads4

/**
 * Fixed log text for a failed first-ad load.
 */
private val loadFirstAdInnerLoadFailLog: () -> String = { "loadFirstAdInner loadFail" }
