/*
 * Lazily builds a log line reporting RemoteConfigHolder.dataHasCache() at invocation time.
 */
package com.google.ik_sdk.ads3

internal object CacheStateLogMessage : Function0<Any> {

  override fun invoke(): Any {
    return "dataHasCache=${RemoteConfigHolder.dataHasCache()}"
  }
}
