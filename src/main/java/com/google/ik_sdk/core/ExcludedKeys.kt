package com.google.ik_sdk.core

/**
 * Remote-config keys that hold the SDK's own ad configuration; they are read by the config loaders
 * and are not copied into the values handed to the app.
 */
object ExcludedKeys {
    val keys: Set<String> = setOf(
        "sdk_data_native", "sdk_data_open", "sdk_data_o_lc", "sdk_data_inter", "sdk_data_reward", "sdk_data_reward_inter",
        "sdk_data_banner", "sdk_data_banner_inline", "sdk_data_bn_cl", "sdk_data_mrec", "sdk_data_nt_fs", "sdk_data_ncl",
        "sdk_data_adi", "sdk_data_first_config", "sdk_data_backup_config", "prod_data_inter", "prod_data_open",
        "prod_data_reward", "prod_data_widget",
    )
}
