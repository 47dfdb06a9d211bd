/*
 * Builds a log line with the manager's name and both list sizes.
 */
package com.google.ik_sdk.loader

class AdListStateMessage(val manager: AdLoader2) : () -> String {
    override fun invoke(): String {
        return "${manager.name()} mlist=${manager.mainList().size}, backup=${manager.backupList().size}"
    }
}
