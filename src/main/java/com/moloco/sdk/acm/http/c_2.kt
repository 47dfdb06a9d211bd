@file:JvmName("c_2")

package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent

// Shared client, built on first use with the user agent and timeout plugins installed
private val a_5 = lazy {
    HttpClient {
        install(UserAgent)
        install(HttpTimeout)
    }
}

private fun a(): HttpClient = a_5.value
/**
 * Every call returns the same client, which is built once on first use.
 */
fun b(): HttpClient = a()
