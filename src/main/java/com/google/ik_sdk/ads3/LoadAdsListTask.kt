/*
 * Runs the billing query on the IO dispatcher against the manager's repository and passes the list
 * to the callback.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AllBillingQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAdsListTask(
  private val manager: AdsManager,
  private val callback: ((List<Any?>) -> Unit)?,
) {

  suspend fun run() {
    // With no repository the callback gets an empty list. The query runs even when the callback is
    // null.
    val adsList = manager.configRepository()?.let {
      withContext(Dispatchers.IO) { AllBillingQuery(this, it).invoke() }
    } ?: ArrayList()
    callback?.invoke(adsList)
  }
}
