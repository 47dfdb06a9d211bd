package com.dortalor.android.sdk.data.dto.pub

/** Remote config `update_app_config`: an update is offered when the installed version code is below [minVersionCode]. */
class UpdateAppDto(val minVersionCode: Long = 0)
