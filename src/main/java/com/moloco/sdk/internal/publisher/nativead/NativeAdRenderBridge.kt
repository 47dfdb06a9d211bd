package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderAdapter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderCallbacks

/**
 * Alias for toRenderAdapter, so both names give the same forwarding adapter.
 */
fun RenderCallbacks.asRenderAdapter(): RenderAdapter = toRenderAdapter()

/**
 * Wraps these callbacks in a [RenderAdapter] that forwards every call to them.
 */
fun RenderCallbacks.toRenderAdapter(): RenderAdapter = object : RenderAdapter, RenderCallbacks by this {}
