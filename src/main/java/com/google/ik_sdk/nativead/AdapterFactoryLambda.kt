/*
 * Lambda that constructs a new AdManagerNetwork on every invocation.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads6.AdManagerNetwork

val AdapterFactoryLambda = {
    AdManagerNetwork()
}
