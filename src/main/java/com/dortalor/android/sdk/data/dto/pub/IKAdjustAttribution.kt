package com.dortalor.android.sdk.data.dto.pub

/** The attribution Adjust reports for this install, as the SDK hands it to its listeners. */
class IKAdjustAttribution
