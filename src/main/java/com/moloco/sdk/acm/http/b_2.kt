/*
 * Keeps one HTTP client and API URL, set by the first call to a; later calls are ignored. The
 * first call to c builds an f_2 from them. Calling c before a throws
 * UninitializedPropertyAccessException.
 */
package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient

internal object b_2 {
    private var httpClient: HttpClient? = null
    private var apiUrl: String? = null

    fun a(httpClient: HttpClient, apiUrl: String) {
        if (this.httpClient == null) {  // Configure only once
            this.httpClient = httpClient
            this.apiUrl = apiUrl
        }
    }

    private val d = lazy {
        f_2(
            httpClient ?: throw UninitializedPropertyAccessException("lateinit property httpClient has not been initialized"),
            apiUrl ?: throw UninitializedPropertyAccessException("lateinit property apiUrl has not been initialized")
        )
    }

    fun c(): e_2 = d.value
}
