package com.google.ik_sdk.ads

/** Prefixes [block] result with [prefix] for lazy log evaluation. */
class PrefixedLazyLog(private val prefix: String, private val block: () -> Any?) : () -> String {
  /**
   * block runs on each call; a null result prints as "null", e.g. "a:null".
   */
  override fun invoke(): String = "${prefix}:${block()}"
}
