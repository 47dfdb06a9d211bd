/*
 * Joins a prefix and a lazily evaluated message with a colon, computing the message only when
 * invoked.
 */
package com.google.ik_sdk.ads3

internal class PrefixedLazyMessage(
  private val prefix: String,
  private val lazyMessage: () -> String,
) : Function0<String> {

  override fun invoke(): String {
    return "$prefix:${lazyMessage.invoke()}"
  }
}
