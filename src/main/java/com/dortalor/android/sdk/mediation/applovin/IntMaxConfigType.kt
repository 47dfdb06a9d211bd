package com.dortalor.android.sdk.mediation.applovin

import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.google.gson.reflect.TypeToken

/** The Gson type of the stored MAX mediation partners list. */
class IntMaxConfigType : TypeToken<ArrayList<IKMAXConfig>>()
