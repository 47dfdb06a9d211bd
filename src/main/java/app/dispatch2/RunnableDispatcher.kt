/*
 * Packs many unrelated deferred tasks into one Runnable type: the integer kind fixed at
 * construction selects what run() does with the single target object. Most kinds cast the target
 * and either pass it to a static helper or call one method on it. Kind 13 instead parses a JSON
 * message and removes the named group from whichever of two app-wide fragments are present. Kinds
 * outside 0–28 go to the interstitial delegate helper.
 */
package app.dispatch2

import android.util.Log
import app.consumers.ConsumerDispatcher
import com.applovin.impl.mediation.ads.EventLog
import com.inmobi.media.d4_2
import com.inmobi.media.f1_2
import com.inmobi.media.j1_2
import com.inmobi.media.k_2
import com.inmobi.media.n0_2
import com.inmobi.media.o0_2
import com.inmobi.media.q1_2
import com.inmobi.media.s1_2
import com.inmobi.media.u2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.moloco.sdk.acm.eventprocessing.m_2
import com.ogury.ed.internal.l6_2
import com.ogury.ed.internal.r1_2
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

/**
 * Runs the task selected by [kind] on [target].
 */
class RunnableDispatcher(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Each branch casts target to the type its handler takes, so a target that does not match
        // the kind throws ClassCastException out of run().
        when (kind) {
            0 -> d4_2.a(target as d4_2)
            // Kinds 1 and 2 call the same f1_2.b and differ only by overload: kind 1 needs a k_2
            // target and kind 2 a String.
            1 -> f1_2.b(target as k_2)
            2 -> f1_2.b(target as String)
            3 -> j1_2.a(target as j1_2)
            4 -> n0_2.a(target as o0_2)
            5 -> q1_2.a(target as q1_2)
            6 -> s1_2.a(target as s1_2)
            // The cast only checks that target is a List; the types of its elements are not
            // checked here.
            7 -> u2_2.a(target as List<*>)
            8 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            9 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            10 -> IronSourceThreadManager.c(target as CountDownLatch)
            11 -> LevelPlayNativeAd.d(target as LevelPlayNativeAd)
            12 -> {
                // The activity's binding must already be set, because the popup is anchored to its
                // locate button view.
                val mainActivity = target as MainActivity
                mainActivity.showGuidePopup(mainActivity.binding.btnLocateView)
            }

            13 -> {
                // args[0] must hold JSON text with a "groupCode" string; its toString() is what
                // gets parsed.
                val args = target as Array<*>
                try {
                    // Reading args[0] inside the try means an empty array is caught as an
                    // exception rather than escaping run().
                    val messageJson = JSONObject(args[0].toString())
                    Log.e("TAG", "receiveMessage obj from error: $messageJson")
                    // getString throws when "groupCode" is missing, which jumps straight to the
                    // catch with neither fragment touched.
                    val groupCode = messageJson.getString("groupCode")
                    // Each fragment is checked separately, so when the groups fragment is absent
                    // the chat fragment is still updated.
                    if (MyApplication.communityGroupsFragment != null) {
                        MyApplication.communityGroupsFragment!!.removeGroupWithCode(
                            groupCode,
                        )
                    }
                    if (MyApplication.communityChatFragment != null) {
                        MyApplication.communityChatFragment!!.removeGroupWithCode(
                            groupCode,
                        )
                    }
                } catch (exception: Exception) {
                    // Besides parse errors, this also catches anything thrown by the two
                    // removeGroupWithCode calls; the exception is logged and not rethrown.
                    EventLog.logError(
                        exception,
                        StringBuilder("Exception from error : "),
                        "RetrofitResponce",
                    )
                }
            }

            14 -> m_2.b(target as m_2)
            15 -> l6_2.a(target as l6_2)
            16 -> r1_2.a(target as r1_2)
            17 -> AppBackgroundAwareHandler.b(target as AppBackgroundAwareHandler)
            18 -> (target as GoogleAdvertisingClientInfo).fetchGAIDandTrackingEnabled()
            19 -> ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            20 -> (target as LocationAwareGdprImpl).checkConsentCountry()
            21 -> (target as LocationAwareLgpdImpl).checkConsentCountry()
            22 -> ViewVisibilityObserver.c(target as ViewVisibilityObserver)
            23 -> OMWebViewViewabilityTracker.a(target as OMWebViewViewabilityTracker)
            24 -> AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
            25 -> (target as InterstitialCsmAdLoader).loadAd()
            26 -> (target as InterstitialAdActivity).finish()
            // Reaches the close button through this$0 and hands it to a ConsumerDispatcher of kind
            // 20.
            27 -> Objects.onNotNull(
                (target as InterstitialAdActivity.a).`this$0`.closeButton,
                ConsumerDispatcher(20),
            )
            // Unlike kind 27, this calls onCloseClicked directly on the object reached through
            // this$0.
            28 -> (target as InterstitialAdActivity.b).`this$0`.onCloseClicked()
            else -> InterstitialAdBaseDelegate.h(target as InterstitialAdBaseDelegate)
        }
    }
}
