package com.google.ik_sdk.ads3

import android.content.Context
import base.BaseApplication
import billing.config.IapConfigBase
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Base Application class cho tất cả ứng dụng sử dụng IK SDK
 * User chỉ cần extend class này và implement các phương thức abstract
 */
abstract class IKSdkApplication : BaseApplication() {
    
    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs on this scope.
     */
    private val applicationScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate() {
        instance = this
        super.onCreate()
        //log khởi tạo SDK
        SdkLogger.log(3, "", "IKSdk", true, ApplicationCreateMessage())
        SdkLogger.log(3, "", "IKSdk", true, ApplicationCreateDetailMessage)
        //Init Firebase
        IKFirebaseRemote.initFirebase(this)
        // InitUtilsSuspend runs on the main dispatcher and is not awaited, so onCreate goes on
        // before it finishes.
        applicationScope.launch { InitUtilsSuspend(this@IKSdkApplication).run() }
        //get enableRewardAd từ app và iapConfig enableIAPFunction
        ActivityTracker.setup(this, enableRewardAd(), configIAPData().enableIAPFunction,)
        IKSdkController.initConfig(this@IKSdkApplication)

        applicationScope.launchWithSupervisorJob {
            // yêu cầu permiss thông báo
            requestPostNotification()
        }
        // Session check runs on IO, off the main thread.
        applicationScope.launchWithSupervisorJob(Dispatchers.IO) {
            startCheckSession()
        }
    }

    /**
     * Phương thức để lấy IAPConfig từ app
     * @return IAPConfig object chứa enableIAPFunction
     */
    abstract fun configIAPData(): IapConfigBase

    /**
     * Phương thức để lấy enableRewardAd từ app
     * @return true nếu app cần enable reward ads, false nếu không
     */
    open fun enableRewardAd(): Boolean = false

    fun getContext(): Context = applicationContext

    companion object {
        /** The running application; null before its onCreate. */
        @JvmField
        var instance: IKSdkApplication? = null

        @JvmStatic
        fun getInstance(): IKSdkApplication? = instance

        @JvmStatic
        fun context(): Context? = instance?.applicationContext
    }
}
