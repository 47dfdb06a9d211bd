package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import org.json.JSONObject

//lấy mỗi parse data sdk banner (đặt tên là dataBanner)
//nhét data vào dataBanner
//show log "getDefaultXml" theo định dạng => SdkBannerLog(dataBanner)
//lưu banner vào db
suspend fun AdsManager.parseBannerCoroutine(jsonData: JSONObject?): Result<Any?> {
    // Any failure, such as a missing sdk_data_banner key, comes back as a failed Result instead of
    // being thrown.
    return runCatching {
        val bannerJson: String? = jsonData?.getString("sdk_data_banner")
        val dataBanner: IKSdkBannerDto? = SDKDataHolder.getObjectSdk(bannerJson, IKSdkBannerDto::class.java)
        // Logged even when dataBanner is null; only non-null data is saved.
        RemoteConfigHolder.register("getDefaultXml", SdkBannerLogMessage(dataBanner))
        if (dataBanner != null) {
            AdConfigRepository.getInstance()?.saveBanner(dataBanner)
        }
    }
}
