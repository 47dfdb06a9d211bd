package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.gson.reflect.TypeToken

/** The list of default app-open ad rows of the XML defaults. */
class DefaultXmlCustomCacheType : TypeToken<ArrayList<IKSdkDataOpLocalDto>>()
