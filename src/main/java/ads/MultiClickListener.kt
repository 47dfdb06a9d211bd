package ads

import analytics.AnalyticsTracker
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.TextView
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.activity.IkmASideLock
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import androidx.core.content.ContextCompat as ContextColorHelper
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.ui.PlayerControlView
import kotlin.jvm.internal.Ref
import app.util.PermissionDialog

/**
 * A click listener whose action depends on [type].
 *
 * @param first First captured value; its type depends on [type].
 * @param second Second captured value; its type depends on [type].
 * @param third Third captured value; its type depends on [type].
 * @param fourth Fourth captured value; its type depends on [type].
 * @param type The click action:
 *             - 0 forwards to a static click handler of [IkmASideLock]
 *             - 1 toggles the notification icon of a zone item in [AreaAdapter]
 *             - 2 accepts a permission in a [PermissionDialog]
 *             - any other value forwards to a static click handler in [PlayerControlView]
 */
class MultiClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val type: Int
) : View.OnClickListener {

    /**
     * The four values are cast only at click time. A listener built with values of the wrong types
     * for its type still constructs, but throws ClassCastException on the first click.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> IkmASideLock.a(
                first as Ref.BooleanRef,
                second as IkmASideLock,
                third as Ref.ObjectRef<*>,
                fourth as Ref.ObjectRef<*>,
                v
            )

            1 -> {
                val viewHolder = first as AreaAdapter.ZoneViewHolder
                val adapter = second as AreaAdapter
                val holder = third as AreaAdapter.ZoneViewHolder
                val zone = fourth as AreaAlertModel
                viewHolder.binding.ivNotificationViewDisplay.drawable
                val tag = viewHolder.binding.ivNotificationViewDisplay.tag
                // A null tag, as on an icon whose tag was never set, is not equal to the off icon.
                // That state counts as on, so the first click turns notifications off.
                val offIcon: Int = R.drawable.icon_zone_alert_off
                // The icon's tag tells whether notifications are currently on
                adapter.isNotificationOn = tag != offIcon
                val context = adapter.context
                val listener = adapter.listener
                // isNotificationOn holds the state before this click. Each branch switches the
                // icon, the tag and the listener call to the opposite state.
                if (adapter.isNotificationOn) {
                    viewHolder.binding.ivNotificationViewDisplay
                        .setImageDrawable(ContextColorHelper.getDrawable(context, R.drawable.icon_zone_alert_off))
                    // The next click reads this tag to decide the state, so it has to change
                    // together with the image.
                    holder.binding.ivNotificationViewDisplay.tag = offIcon
                    Log.e("notification", "off")
                    listener.onNotificationOff(zone)
                } else {
                    viewHolder.binding.ivNotificationViewDisplay
                        .setImageDrawable(ContextColorHelper.getDrawable(context, R.drawable.icon_zone_alert_notification))
                    holder.binding.ivNotificationViewDisplay.tag = R.drawable.icon_zone_alert_notification
                    Log.e("notification", "on")
                    listener.onNotificationOn(zone)
                }
            }

            2 -> {
                val permission = first as String
                val tvDialogTitleSecondViewDisplay = second as TextView
                val callback = third as PermissionDialog.PermissionDialogCallback
                val permissionDialog = fourth as Dialog
                // A permission string with no matching branch skips tracking and view changes but
                // still reaches onAccept below.
                when (permission) {
                    "location" -> {
                        Log.e("EVENT", "permissionDialog: location permission accept")
                        AnalyticsTracker.sendTracking(
                            "ft_permission",
                            "action_type" to "action",
                            "action_name" to "accept_location_permission",
                            "feature_target" to "no"
                        )
                    }

                    "backgroundLocation" -> {

                    }

                    "notification" -> {
                        Log.e("EVENT", "permissionDialog: notification permission accept")
                        AnalyticsTracker.sendTracking(
                            "ft_permission",
                            "action_type" to "action",
                            "action_name" to "accept_noti_permission",
                            "feature_target" to "no"
                        )
                        // Only the notification and overlay cases hide the second title line. For
                        // the other permissions it keeps its current visibility.
                        tvDialogTitleSecondViewDisplay.visibility = View.GONE
                    }

                    "draw_over_other_apps" -> {
                        tvDialogTitleSecondViewDisplay.visibility = View.GONE
                    }
                }
                // This runs for every permission value, after any tracking, so the callback always
                // receives the dialog last.
                callback.onAccept(permissionDialog)
            }

            else -> PlayerControlView.j_2.a(
                first as PlayerControlView.j_2,
                second as Player,
                third as TrackGroup,
                fourth as PlayerControlView.i_2,
                v
            )
        }
    }
}
