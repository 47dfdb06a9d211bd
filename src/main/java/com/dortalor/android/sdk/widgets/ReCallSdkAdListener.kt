package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener

/** The recall's own listener, which tags the widget's callbacks and tracking with recall_ad=yes. */
internal typealias ReCallSdkAdListener = AdClickListener

/** The recall's listener under the name the recall's show blocks (ReCallOn*Block) take. */
internal typealias ReCallLoadAdListener = ReCallSdkAdListener
