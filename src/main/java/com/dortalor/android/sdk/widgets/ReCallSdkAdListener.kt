package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener

/** The recall's own listener, which tags the widget's callbacks and tracking with recall_ad=yes. */
internal typealias ReCallSdkAdListener = AdClickListener
