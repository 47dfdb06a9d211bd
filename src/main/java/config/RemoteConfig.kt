package config

/** The SDK's lifecycle settings, under the name the ad fragments import. */
typealias RemoteConfig = lifecycle.SdkLifecycleManager
