/*
 * Returns the fixed name "showAdNetworkBackup" each time it is invoked.
 */
package com.google.ik_sdk.banner

object ShowAdNetworkBackupName : () -> Any? {
    override fun invoke(): Any = "showAdNetworkBackup"
}
