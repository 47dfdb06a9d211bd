package com.dortalor.android.sdk.data.dto.sdk.data

/** A default app-open ad row, under the name the default-XML loader uses. */
typealias IKOpenDefaultDto = IKSdkDataOpLocalDto
