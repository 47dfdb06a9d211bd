package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet

/** The SDK's ad widget, the view that the app's layouts place where an ad shows. */
class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IKWidgetAdViewCore(context, attrs, defStyleAttr)
