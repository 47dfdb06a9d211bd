/*
 * Lets one update-listener class serve many animators: on each update, the kind fixed at
 * construction selects code that casts the target and applies either the animator's current value
 * or its elapsed fraction. The targets updated this way include alpha, corner radius, scrim
 * colour, progress, and overlay size and transparency. Kinds 7 and the fallback instead pass the
 * whole animation to a static helper of the target's class. Any kind outside 0–8 goes to the
 * time-bar helper.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.anim.Interpolation
import app.dialogs.ListDialogHolder
import app.drawer.DrawerScrim
import app.graphics.ColorHelper
import app.progress.ProgressTarget
import app.widget.ProgressDrawable
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.dortalor.android.sdk.widgets.CommonCircleLoading
import io.bidmachine.media3.ui.DefaultTimeBar

/**
 * Forwards animator updates to [target]; [kind] selects how the target is updated.
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val insertUserBillingAction: InsertUserBillingAction = target as InsertUserBillingAction
                // Kinds 0, 1, 4, 5 and 6 need an animator that produces Float values; an Int
                // animator would fail on this cast.
                val floatValue: Float = animation.animatedValue as Float
                // The value is scaled and truncated to a drawable alpha; for example, 0.5 gives
                // 127. The raw value is also kept in fadeProgress.
                insertUserBillingAction.drawable.setAlpha((255.0f * floatValue).toInt())
                insertUserBillingAction.fadeProgress = floatValue
            }

            1 -> (target as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)
            2 -> {
                val drawerLayout: DrawerLayout = target as DrawerLayout
                val animatedFraction = animation.animatedFraction
                // Fades the scrim alpha from its start value down to zero.
                drawerLayout.setScrimColor(
                    ColorHelper.setAlphaComponent(
                        -1728053248,
                        Interpolation.lerp(DrawerScrim.scrimAlpha, 0, animatedFraction),
                    ),
                )
            }

            // Ignores the animator's value entirely and sets alpha to zero on every update.
            3 -> (target as View).alpha = 0f
            4 -> (target as ProgressTarget).setProgress(animation.animatedValue as Float)
            5 -> (target as ProgressDrawable).setProgress(animation.animatedValue as Float)
            6 -> {
                val listDialogHolder: ListDialogHolder = target as ListDialogHolder
                val floatValue: Float = animation.animatedValue as Float
                listDialogHolder.contentView.setAlpha(floatValue)
            }

            7 -> CommonCircleLoading.a(target as CommonCircleLoading, animation)
            8 -> {
                val groundOverlay: GroundOverlay = target as GroundOverlay
                val animatedFraction = animation.animatedFraction
                // Unlike the other kinds, this one needs an Int animator. The overlay size follows
                // the animated value while its transparency follows the fraction, so the overlay
                // is opaque at the start and fully transparent by the end.
                val intValue: Int = animation.animatedValue as Int
                groundOverlay.setDimensions(intValue.toFloat())
                groundOverlay.setTransparency(animatedFraction)
            }

            else -> DefaultTimeBar.b(target as DefaultTimeBar, animation)
        }
    }
}
