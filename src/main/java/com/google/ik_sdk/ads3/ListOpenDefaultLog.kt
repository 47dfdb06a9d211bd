/*
 * A lazy log message that reads the referenced collection only when invoked and reports whether
 * it's non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import kotlin.jvm.internal.Ref

internal class ListOpenDefaultLog(private val listOpenDefaultRef: Ref.ObjectRef<out Collection<*>>) : () -> String {
	override fun invoke(): String = "listOpenDefaultDto ${AppUtils.statusLabel(listOpenDefaultRef.element.isNotEmpty())}"
}
