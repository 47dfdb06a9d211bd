/*
 * Runs one of thirty deferred actions picked by an integer kind, with two untyped values cast only
 * when run() executes. Most cases pass both values unchanged to a static method of an SDK class.
 * Four cases act on this app's own screens: three take an array whose first element holds JSON for
 * a group chat message, a direct message or a friend's location, and one replaces a fragment. The
 * branch runs on whatever thread runs this Runnable, so the cases that touch views and adapters
 * must be run on the Android main thread.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.E0
import com.inmobi.media.Xb
import com.inmobi.media.m6_2
import com.inmobi.media.nc
import com.inmobi.media.p1_2
import com.inmobi.media.q1_2
import com.inmobi.media.rc
import com.inmobi.media.s0_2
import com.inmobi.media.v3_2
import com.inmobi.media.w0_2
import com.inmobi.media.w5_2
import com.inmobi.media.ya_2
import com.inmobi.media.z7_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupChatRoomActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.GroupConversationModel
import com.alteno.gpstracker.phonetracker.phonelocation.model.TextMessageModel
import com.ogury.cm.choiceManager.ClientConsentImpl
import com.ogury.ed.internal.ib_2
import com.ogury.ed.internal.l6_2
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.linkhandler.IntentLauncher
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.util.fi.Consumer
import app.friends.LiveLocationFragment
import java.sql.Timestamp
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject
import adsupport.AdPriorityFunction
import android.view.View

/**
 * As with the click dispatcher, kind decides how first and second are cast, and a type mismatch
 * only surfaces as a ClassCastException when run() executes.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // The nullable casts let null pass through to the target method.
            0 -> m6_2.a(
                first as m6_2?,
                second as Context?
            )
            1 -> nc.a(
                first as nc?,
                second
            )
            2 -> q1_2.a(
                first as q1_2?,
                second as RelativeLayout?
            )
            // Kinds 3 to 7 call methods that share one name, and the cast on second decides which
            // overload Kotlin picks; kind 3 casts to ByteArray, so the ByteArray overload runs.
            3 -> rc.a(
                first as rc?,
                second as ByteArray?
            )
            4 -> rc.a(
                first as rc?,
                second as String?
            )
            5 -> rc.a(
                first as rc?,
                second as p1_2?
            )
            6 -> rc.a(
                first as rc?,
                second as Xb?
            )
            7 -> rc.a(
                first as rc?,
                second as AdMetaInfo?
            )
            8 -> v3_2.b(
                first as WindowInsets?,
                second as Context?
            )
            // Kinds 9 and 10 also share a method name and are told apart by casting first to Int
            // or to Map.
            9 -> v3_2.a(
                first as Int?,
                second as Context?
            )
            10 -> v3_2.a(
                first as Map<*, *>?,
                second as Context?
            )
            // Here first is cast to a different class than the one whose method is called.
            11 -> w0_2.a(
                first as z7_2?,
                second as E0?
            )
            12 -> w5_2.a(
                first as w5_2?,
                second as s0_2?
            )
            13 -> ya_2.a(
                first as ya_2?,
                second as String?
            )
            14 -> InMobiSdk
                .c(
                    first as SdkInitializationListener?,
                    second as String?
                )
            15 -> IronSourceThreadManager.b(
                first as Runnable?,
                second as CountDownLatch?
            )
            16 -> LevelPlayNativeAd.b(
                first as LevelPlayNativeAd?,
                second as IronSourceError?
            )
            17 -> v.i(
                first as v?,
                second as String?
            )
            // This calls a nested class of v, not v itself as kind 17 does.
            18 -> v.r_2.a(
                first as v.r_2?,
                second as String?
            )
            19 -> {
                // The array must be non-null and hold at least one element; otherwise the
                // exception escapes run(), because only JSONException is caught.
                val args = first as Array<*>?
                val activity = second as GroupChatRoomActivity
                try {
                    // The first element's toString() is parsed as a JSON object, and a missing key
                    // makes getString throw JSONException, which drops the message after logging.
                    val messageJson = JSONObject(args!![0].toString())
                    Log.e("RetrofitResponce", "receiveMessage obj: $messageJson")
                    val message = messageJson.getString("message")
                    val sender = messageJson.getString("sender")
                    val senderName = messageJson.getString("senderName")
                    val groupCode = messageJson.getString("groupCode")
                    // Messages whose groupCode differs from the open group are ignored, and
                    // nothing is added or redrawn.
                    if (groupCode == activity.groupCode) {
                        val model = GroupConversationModel(
                            activity.groupCode,
                            message,
                            sender,
                            senderName
                        )
                        activity.groupMessageList.add(model)
                        if (!activity.groupMessageList.isEmpty()) {
                            activity.binding.llNoChatViewDisplay.setVisibility(
                                View.GONE
                            )
                        }
                        // The whole list is redrawn, and then the view scrolls to the last index;
                        // after the first message the size is 1, so it scrolls to position 0.
                        activity.adapter.notifyDataSetChanged()
                        activity.binding.rvChatViewDisplay.scrollToPosition(
                            activity.groupMessageList.size - 1
                        )
                        // The community chat fragment's last-message preview is updated only when
                        // groupPosition is not 0 and that fragment exists.
                        if (activity.groupPosition != 0) {
                            if (MyApplication.communityChatFragment != null) {
                                MyApplication.communityChatFragment!!
                                    .updateLastMessage(
                                        message,
                                        activity.groupPosition
                                    )
                            }
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("RetrofitResponce", "init: $e")
                }
            }
            20 -> {
                // Fragment transactions after the state is saved throw with a normal commit, so
                // the state is checked first.
                val activity = first as LiveLocationTrackingActivity
                val fragment = second as Fragment
                if (!activity.supportFragmentManager.isStateSaved) {
                    // It's safe to perform the fragment transaction
                    Log.e(
                        "TEST",
                        "LiveLocationTrackingActivity: Performing deferred fragment transaction"
                    )
                    activity.replaceFragment(fragment)
                } else {
                    // State is still saved, so commit allowing state loss
                    Log.e(
                        "TEST",
                        "LiveLocationTrackingActivity: State still saved, using fallback"
                    )
                    // This writes straight into R.id.flFragment and skips replaceFragment. The
                    // change can be lost if the activity is later restored from its saved state.
                    activity.supportFragmentManager.beginTransaction().replace(
                        R.id.flFragment,
                        fragment
                    ).commitAllowingStateLoss()
                }
            }
            21 -> {
                val args = first as Array<*>?
                val activity = second as MessagingActivity
                try {
                    // Unlike kind 19, this catch takes any Exception, so a null or empty array and
                    // a missing key are all logged rather than thrown.
                    val messageJson = JSONObject(args!![0].toString())
                    Log.e("RetrofitResponce", "receiveMessage obj: $messageJson")
                    val message = messageJson.getString("message")
                    val receiverCode = activity.receiverCode
                    // The model is built with the activity's receiverCode, not with a sender read
                    // from the JSON.
                    val model = TextMessageModel(message, receiverCode)
                    activity.chatMessageList.add(model)
                    // The empty-chat placeholder is hidden every time, since the list has just
                    // gained an entry.
                    activity.acChatMessageBinding.llNoChatViewDisplay.setVisibility(
                        View.GONE
                    )
                    activity.messageAdapter.notifyDataSetChanged()
                    activity.acChatMessageBinding.rvChatViewDisplay
                        .scrollToPosition(activity.chatMessageList.size - 1)
                    // When buddyId is not 0, a null buddyChatFragment makes the !! throw after the
                    // message is already shown, and the broad catch logs it.
                    if (activity.buddyId != 0) {
                        MyApplication.buddyChatFragment!!.updateLastMessage(
                            message,
                            activity.buddyId,
                            activity.receiverCode
                        )
                    }
                } catch (e: Exception) {
                    Log.e("RetrofitResponce", "Exception: $e")
                }
            }
            22 -> {
                val args = first as Array<*>?
                val fragment = second as LiveLocationFragment
                try {
                    // The coordinates are read from a nested "location" object; a missing key or a
                    // non-numeric value throws JSONException.
                    val location =
                        JSONObject(args!![0].toString()).getJSONObject("location")
                    val latitude = location.getDouble("latitude")
                    val longitude = location.getDouble("longitude")
                    val arrivalLocation = Location("")
                    // The Location is assigned before its coordinates are set, which is fine
                    // because the fragment holds the same object that is filled in below.
                    fragment.friendLocation = arrivalLocation
                    arrivalLocation.latitude = latitude
                    fragment.friendLocation!!.longitude = longitude
                    Log.e(
                        "ReceiveOffer",
                        "friendLocation: " + fragment.friendLocation
                    )

                    val latLng = LatLng(latitude, longitude)
                    val currentTime = Timestamp(System.currentTimeMillis())
                    // The first message always redraws and stores the time. friendLocation is
                    // updated on every message, even when the redraw is skipped.
                    if (fragment.firstTime) {
                        Log.e("TIME", "on onLocationChanged: isFirstTime call")
                        fragment.firstTime = false
                        fragment.fixedTimeStamps = currentTime
                        fragment.displayCurrentLocation(
                            latLng
                        )
                        fragment.updateDistance()
                    } else {
                        // The !! relies on fixedTimeStamps having been set by an earlier
                        // first-time pass. The stored time moves only when a redraw happens. With
                        // a delay of D ms, updates arriving D/2 and D ms after the last redraw are
                        // skipped and then drawn, because both are measured from that same redraw.
                        if (currentTime.getTime() - fragment.fixedTimeStamps!!.getTime() >= MyApplication.GET_CURRENT_LOCATION_DELAY) {
                            Log.e("TIME", "on 1 min: call")
                            fragment.fixedTimeStamps = currentTime
                            fragment.displayCurrentLocation(
                                latLng
                            )
                            fragment.updateDistance()
                        } else {
                            Log.e("TIME", "on 1 min: not call")
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("ReceiveOffer", "run: $e")
                }
            }
            // Kinds 23 to 28 resume the plain forwarding of both cast values.
            23 -> ClientConsentImpl.a(
                first as ClientConsentImpl?,
                second as Context?
            )
            24 -> ib_2.a(
                first as ib_2?,
                second as AdPriorityFunction?
            )
            // The argument order is reversed here, with the String passed before the instance.
            25 -> l6_2.a(
                first as String?,
                second as l6_2?
            )
            26 -> BannerViewModel.j(
                first as Consumer<*>?,
                second as BannerView?
            )
            27 -> AppBackgroundAwareHandler.a(
                first as AppBackgroundAwareHandler?,
                second as Runnable?
            )
            // Any kind above 28, or below 0, falls through to the else branch. Its List<String>
            // cast checks only that the value is a List, since element types are erased at
            // runtime.
            28 -> IntentLauncher.a(
                first as IntentLauncher?,
                second as Intent?
            )
            else -> LinkHandler.c(
                first as LinkHandler?,
                second as List<String>?
            )
        }
    }
}
