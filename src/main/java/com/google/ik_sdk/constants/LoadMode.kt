package com.google.ik_sdk.constants

/** A format config's loadMode: its adapters load at the same time ("seq" loads them one by one). */
object LoadMode {
    const val PARALLEL = "parallel"
}
