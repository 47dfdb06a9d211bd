package com.dortalor.android.firebase_sdk

import android.content.Context
import android.content.SharedPreferences

/** Keeps the last fetched remote-config data on the device (SharedPreferences "ik_remote_data"). */
object RemoteDataStore {
    @Volatile
    private var prefs: SharedPreferences? = null

    fun create(context: Context) {
        if (prefs == null) prefs = context.getSharedPreferences("ik_remote_data", Context.MODE_PRIVATE)
    }

    /** Before [create] nothing is stored. */
    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun getString(key: String): String? = prefs?.getString(key, null)
}

typealias IKRemoteDataStore = RemoteDataStore
