/*
 * Joins a label and a lazily evaluated message with a colon, so "load" and "ok" give "load:ok".
 */
package com.google.ik_sdk.ads3

internal class LabeledLazyMessage(
  private val prefix: String,
  private val lazyMessage: () -> String,
) : Function0<String> {

  override fun invoke(): String {
    return "$prefix:${lazyMessage.invoke()}"
  }
}
