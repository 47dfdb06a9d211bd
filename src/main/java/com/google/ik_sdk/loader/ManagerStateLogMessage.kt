/*
 * Builds a log line with the manager's name and the sizes of its main and backup lists.
 */
package com.google.ik_sdk.loader

class ManagerStateLogMessage(private val manager: AdLoader2) : () -> String {
        override fun invoke(): String =
            "${manager.name()} mlist=${manager.mainAdList().size}, backup=${manager.backupAdList().size}"
    }
