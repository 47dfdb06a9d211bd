package com.google.ik_sdk.ads3

import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.storage.setLongPref
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKOpenDefaultDto
import kotlin.jvm.internal.Ref

//nếu str == empty(có check trim)
    //reg biến getDefaultXmlCustom với DeleteDefaultOpenProvider
    //xóa quảng cáo mặc định để mở app trong db
    //thoát
//ngược lại
    //khởi tạo listOpenDefaultDto arrayListOf
    //xử lý lấy dữ liệu từ str bằng hàm get data xml
    //lấy data xml ở đoạn trên gán cho listOpenDefaultDto nếu null gán arrayListOf<ik_open_default_dto>()
    //show log getDefaultXmlCustom và check ListOpenDefaultDto rỗng ko ? check đúng (thoát) : check sai (tiếp tục)
    //set cho báo quảng cáo mặc đinh để mở app = listOpenDefaultDto
    //gọi setLongPref set biến "time_call_open_default"
    //set biến time_call_open_default = row_time
suspend fun AdsManager.loadDefaultXmlCoroutine() {
    val onlineData = ""
    // The literal "empty" means clear the stored open defaults instead of parsing a list.
    if (onlineData.trim() == "empty") {
        RemoteConfigHolder.register("getDefaultXmlCustom", DeleteDefaultOpenProvider)
        AdConfigRepository.getInstance()?.resetDefaultOpen()
        return
    }
    // Held in a Ref so the log message registered below reads the final list.
    val listOpenDefaultDto = Ref.ObjectRef<ArrayList<IKOpenDefaultDto>>()
    listOpenDefaultDto.element = arrayListOf<IKOpenDefaultDto>()
    try {
        val parsedData = SDKDataHolder.getObjectSdk(
            onlineData.trim(),
            object : TypeToken<ArrayList<IKOpenDefaultDto>>() {}.type
        ) as ArrayList<IKOpenDefaultDto>?
        listOpenDefaultDto.element = parsedData ?: arrayListOf()
    } catch (e: Throwable) {}
    RemoteConfigHolder.register("getDefaultXmlCustom", OpenDefaultListMessage(listOpenDefaultDto))
    // An empty result leaves stored defaults and the timestamp unchanged.
    if (listOpenDefaultDto.element.isEmpty()) return

    AdConfigRepository.getInstance()?.insertOpenDefault(listOpenDefaultDto.element)
    val row_time = System.currentTimeMillis()
    // Records when defaults were last inserted, in epoch milliseconds.
    setLongPref("time_call_open_default", row_time)
}
