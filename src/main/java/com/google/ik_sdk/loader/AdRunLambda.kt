/*
 * Coroutine body that logs and then starts a load for one adapter on the scope it was built with,
 * not on the launching scope.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AdRunLambda(
  private val loader: AdLoader2,
  private val scope: CoroutineScope,
  private val context: Context,
  private val dto: IKAdapterDto,
  private val callbackRef: Ref.ObjectRef<AdLoadListener?>
): suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(launchScope: CoroutineScope) {
    loader.log("loadAd run")
    // The wrapper forwards the first result to the listener held in callbackRef, then clears that
    // reference.
    loader.loadAd(scope, context, dto, LoadCallbackWrapper(callbackRef, loader))
  }
}
