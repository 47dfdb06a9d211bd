/*
 * Routes a click to one of several handlers chosen by the integer kind fixed at construction, so
 * one listener class can serve many different views. Kind 0 runs the question-2 Next logic in this
 * class. Kinds 1 to 9, and every other value, call a static handler on another class, passing the
 * target cast to that class's type and usually the clicked view.
 */
package app.onboarding

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewWelcomeActivity
import com.ogury.ed.internal.r1_2
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.ClosableView
import io.bidmachine.media3.ui.PlayerControlView
import analytics.AnalyticsTracker

/**
 * target must have the type that kind expects; a mismatch throws ClassCastException only when the
 * view is clicked, not when the listener is built.
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0 to 9, negatives included, falls to the last branch.
        when (kind) {
            0 -> Question2Click(target as Question2Fragment, view)
            1 -> r1_2.a(target as r1_2, view)
            2 -> SmaatoSdkViewDelegate.b(target as SmaatoSdkViewDelegate, view)
            3 -> WatermarkImageButton.a(target as WatermarkImageButton, view)
            4 -> InterstitialAdActivity.a(target as InterstitialAdActivity, view)
            5 -> NativeAdRendererImpl.a(target as NativeAdRendererImpl, view)
            // Unlike the other branches, kind 6 passes the view first and casts the target to
            // Runnable.
            6 -> RendererHelper.b(view, target as Runnable)
            7 -> ClosableView.a(target as ClosableView, view)
            8 -> PlayerControlView.b_2.b(target as PlayerControlView.b_2, view)
            9 -> PlayerControlView.e_2.a(target as PlayerControlView.e_2, view)
            else -> PlayerControlView.h_2.b(target as PlayerControlView.h_2, view)
        }
    }

    /**
     * Mirrors the Next handler in Question2Fragment.addListener: with nothing checked it shows a
     * toast and returns before tracking; otherwise it tracks, starts the welcome activity and
     * finishes the host activity.
     */
    private fun Question2Click(question2Fragment: Question2Fragment, view: View) {
        if (question2Fragment.binding.rgQuestionOptions.checkedRadioButtonId == View.NO_ID) {
            Toast.makeText(question2Fragment.requireContext(), "Please select any option", Toast.LENGTH_SHORT)
                .show()
            return
        }

        AnalyticsTracker.sendTracking(
            eventName = "ft_onboarding",
            "action_type" to "action",
            "action_name" to "question2_next",
            "feature_target" to "no"
        )
        question2Fragment.requireContext().startActivity(Intent(question2Fragment.requireContext(), NewWelcomeActivity::class.java))
        // Finishing after startActivity means the host activity is not left under the welcome
        // screen on the back stack.
        question2Fragment.requireActivity().finish()
    }
}
