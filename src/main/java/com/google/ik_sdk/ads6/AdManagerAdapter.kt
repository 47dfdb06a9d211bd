package com.google.ik_sdk.ads6

/** The Ad Manager native loader, under the name the native controller and its listeners use. */
typealias AdManagerAdapter = AdManagerNetwork
