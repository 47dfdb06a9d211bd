/*
 * Supplies log text showing the remote version exactly as given.
 */
package com.google.ik_sdk.ads3

internal class RemoteVersionLog(private val remoteVersion: String) : () -> String {

    override fun invoke(): String = "remoteVersion=$remoteVersion"
}
