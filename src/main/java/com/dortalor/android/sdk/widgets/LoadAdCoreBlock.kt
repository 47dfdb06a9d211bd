package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

/** The widget's load once its premium check passed (LoadAdCoreTask): shows [screen]'s ad through the widget's show flow. */
internal class LoadAdCoreBlock(
    private val view: IkmWidgetAdView,
    private val listener: LoadAdCoreSdkAdListener,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.showAdFlow(listener, screen)
}
