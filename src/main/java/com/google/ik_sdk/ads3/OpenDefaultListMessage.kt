/*
 * Supplies a message whose status label is true when the shared ref's collection is non-empty,
 * read at invoke time.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import kotlin.jvm.internal.Ref

class OpenDefaultListMessage(private val defaultList: Ref.ObjectRef<out Collection<*>>) : () -> String {
    override fun invoke(): String {
        return "listOpenDefaultDto ${AppUtils.statusLabel(defaultList.element.isNotEmpty())}"
    }
}
