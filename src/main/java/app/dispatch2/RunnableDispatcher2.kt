/*
 * Defers one of many fixed calls behind a single Runnable. The constructor stores a target, two
 * arguments and an integer code. When run executes, it picks a branch by code, casts the three
 * stored values to that branch's parameter types and forwards them. Most branches hand all three
 * straight to one static helper. Branch 12 updates a group member's map marker and camera from a
 * location JSON. Branch 25 clears a click-handled flag and logs a rejected URL. The caller must
 * pair each code with values of the matching types, because each cast is checked only when run
 * executes.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.credentials.playservices.i_2
import app.functions.AdPriorityFunction
import video.vast.VastClickHandler
import com.applovin.impl.mediation.ads.d_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.inmobi.media.uc_2
import com.inmobi.media.w5_2
import com.inmobi.media.ya_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.a5_2
import com.ironsource.an
import com.ironsource.cl
import com.ironsource.mj_2
import com.ironsource.n4_2
import com.ironsource.pj_2
import com.ironsource.qg_2
import com.ironsource.ql
import com.ironsource.t6_2
import com.ironsource.u5_2
import com.ironsource.z6_2
import com.ironsource.zk
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupDetailsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel
import com.ogury.cm.`WebViewGateway$saveParsedConfig$1`
import com.ogury.ed.internal.ib_2
import com.ogury.ed.internal.w1_2
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Supplier
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl
import com.smaato.sdk.richmedia.widget.m_2
import com.smaato.sdk.video.ad.VideoAdResponseParser
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk.SDKError
import com.vungle.ads.internal.util.j_2
import org.json.JSONObject
import java.io.InputStream
import java.sql.Timestamp
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one deferred action chosen by [code], using [target], [arg1] and [arg2] as its arguments.
 */
class RunnableDispatcher2(@JvmField val target: Any?, @JvmField val code: Int, @JvmField val arg1: Any?, @JvmField val arg2: Any? ) : Runnable {
    /**
     * Runs on whatever thread the Runnable is posted to. A value of the wrong type for the chosen
     * code throws ClassCastException here, not when the object is built, and a null cast to a
     * non-null type throws as well.
     */
    override fun run() {
        // Codes 0 to 28 have their own branches. Any other value, including a negative one, takes
        // the final analytics branch.
        when(code){
            0->{uc_2.b(target as InMobiUnifiedIdInterface, arg1 as JSONObject, arg2 as Error)}
            1->{w5_2.a(target as w5_2, arg1 as ya_2, arg2 as Context)}
            2->{a5_2.b(target as a5_2, arg1 as ImpressionDataListener, arg2 as ImpressionData)}
            3->{an.P(target as an, arg1 as AdapterNativeAdData, arg2 as AdapterNativeAdViewBinder)}
            4->{cl.u(target as cl, arg1 as Activity, arg2 as String)}
            5->{n4_2.c.b(target as n4_2, arg1 as String, arg2 as n4_2.d_2)}
            6->{pj_2.c(target as InitRequest, arg1 as Context, arg2 as InitListener)}
            7->{ql.d(target as Context, arg1 as LevelPlayInitRequest, arg2 as LevelPlayInitListener)}
            8->{t6_2.a.h(target as t6_2, arg1 as View, arg2 as View)}
            9->{u5_2.I(target as u5_2, arg1 as View, arg2 as FrameLayout.LayoutParams)}
            10->{z6_2.b(target as z6_2, arg1 as mj_2, arg2 as qg_2)}
            11->{zk.o(target as zk, arg1 as LevelPlayAdInfo, arg2 as LevelPlayAdError)}
            12->{
                // These three casts sit outside the try below, so a wrong type escapes run instead
                // of being logged.
                val myRunnable = this.target as Array<*>
                var activity = this.arg1 as GroupDetailsActivity
                var participantModel = this.arg2 as ParticipantModel
                try {
                    // Only the first array element is read. Its string form must be a JSON object
                    // holding a "location" object with numeric "latitude" and "longitude", or the
                    // lookup throws and the catch handles it.
                    val jsonObject = JSONObject(myRunnable[0].toString()).getJSONObject("location")
                    val lat = jsonObject.getDouble("latitude")
                    val lng = jsonObject.getDouble("longitude")
                    val mlatLng = LatLng(lat, lng)
                    val timestamp = Timestamp(System.currentTimeMillis())

                    // The first call always moves the marker and camera. Its time becomes the
                    // baseline that throttles later calls.
                    if (activity!!.isFirstTime) {
                        Log.e("TIME", "group onMemberClickListener: isFirstTime call")
                        activity.isFirstTime = false
                        activity.fixedTimeStamps = timestamp
                        // The safe call silently skips the marker when no marker is stored under
                        // this member code, but the camera still moves.
                        activity.markersMap[participantModel!!.memberCode]?.position = mlatLng
                        // A bounds built from a single point has that point as its center, so the
                        // camera centers on the member at zoom 16.
                        val builder = LatLngBounds.Builder()
                        builder.include(mlatLng)
                        val bounds = builder.build()
                        val cu = CameraUpdateFactory.newLatLngZoom(bounds.center, 16.0f)
                        // The camera is moved through the activity held statically by
                        // MyApplication, not through the activity passed in arg1.
                        MyApplication.groupDetailsActivity!!.fetchMMap()!!.animateCamera(cu)

                    } else if (activity!!.fixedTimeStamps != null) {
                        // Updates are throttled against the stored baseline. With a baseline of
                        // 100000 ms and a delay D, a call at 100000 + D ms or later updates and
                        // resets the baseline. An earlier call is only logged.
                        if (timestamp.time - activity.fixedTimeStamps!!.time >= MyApplication.GET_CURRENT_LOCATION_DELAY) {
                            activity.fixedTimeStamps = timestamp
                            Log.e("TIME", "onMemberClickListener: group 0.5 min call")
                            activity.markersMap[participantModel!!.memberCode]?.position = mlatLng
                            val builder = LatLngBounds.Builder()
                            builder.include(mlatLng)
                            val bounds = builder.build()
                            val cu = CameraUpdateFactory.newLatLngZoom(bounds.center, 16.0f)
                            MyApplication.groupDetailsActivity!!.fetchMMap()!!.animateCamera(cu)

                        } else {
                            Log.e("TIME", "onMemberClickListener: group 0.5 min not call")
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception in the parse or the update, such as a missing key or a null
                    // map, goes to d_2.n with a "run: " prefix and the "ReceiveOffer" tag instead
                    // of propagating.
                    d_2.n(e, StringBuilder("run: "), "ReceiveOffer")
                }
            }
            // Unlike most branches, arg1 is passed first and target second.
            13->{`WebViewGateway$saveParsedConfig$1`.a(arg1 as Context, target as String, arg2 as String)}
            // arg2 is forwarded without a cast, so it may be of any type or null. The same holds
            // in branch 15.
            14->{ib_2.a(target as ib_2, arg1 as AdPriorityFunction, arg2)}
            15->{w1_2.a(target as w1_2, arg1 as AdPriorityFunction, arg2)}
            16->{SmaatoSdkRepository.d(target as SmaatoSdkRepository, arg1 as String, arg2 as Consumer<Any>)}
            // Both Threads branches pass a result holder, a supplier and a synchronizer. Here the
            // synchronizer is an AtomicBoolean; in branch 18 it is a CountDownLatch.
            17->{Threads.a(target as AtomicReference<Any>, arg1 as Supplier<Any>, arg2 as AtomicBoolean)}
            18->{Threads.d(target as AtomicReference<Any>, arg1 as NullableSupplier<Any>, arg2 as CountDownLatch)}
            // The listener from arg1 comes first and the notifications object from target second.
            // Branch 21 uses the same swapped order.
            19->{EventListenerNotifications.e(arg1 as EventListener, target as EventListenerNotifications, arg2 as Throwable)}
            20->{NativeAdRepository.r(target as NativeAdRepository, arg1 as Uri, arg2 as ImageView)}
            21->{RewardedAdEventListenerNotifications.f(arg1 as com.smaato.sdk.rewarded.EventListener, target as RewardedAdEventListenerNotifications, arg2 as Throwable)}
            22->{MraidPresenterImpl.a(target as MraidPresenterImpl, arg1 as View, arg2 as Context)}
            23->{VideoAdResponseParser.a(target as VideoAdResponseParser, arg1 as InputStream, arg2 as BlockingQueue<Any>)}
            24->{VastEventTracker.b(target as VastEventTracker, arg1 as Tracking, arg2 as PlayerState)}
            25->{
                val notifications = target as VastClickHandler
                val releaser = arg1 as Runnable
                val url = arg2 as String
                // The handled flag is cleared before the releaser from arg1 is passed on and the
                // error is logged.
                notifications.handled.set(false)
                Objects.onNotNull(releaser, m_2(18))
                // The URL from arg2 is logged under the VAST log domain, with an empty array as
                // the extra arguments.
                notifications.logger.error(LogDomain.VAST, i_2.k("Seems to be an invalid URL: ", url), *arrayOfNulls<Any>(0))
            }
            26->{LoadOperationState.b(target as LoadOperationState, arg1 as UnityAds.UnityAdsLoadError, arg2 as String)}
            27->{SdkProperties.a(target as IUnityAdsInitializationListener, arg1 as UnityAds.UnityAdsInitializationError, arg2 as String)}
            28->{WebView.a(target as com.unity3d.services.core.webview.WebView, arg1 as String, arg2 as ValueCallback<Any>)}
            else->{AnalyticsClient.c(target as SDKError.Reason, arg1 as String, arg2 as j_2)}
        }
    }
}
