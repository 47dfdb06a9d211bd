/*
 * Lambda returning the fixed debug text "showAdFullScreen".
 */
package com.google.ik_sdk.nativead

val ShowAdFullScreenLog: () -> String = { "showAdFullScreen" }
