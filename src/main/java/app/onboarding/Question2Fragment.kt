/*
 * Shows the second onboarding question, whose Next button leaves the question screens. With an
 * answer checked, Next tracks the step, starts NewWelcomeActivity and finishes the host activity.
 * init tracks the screen and loads the second question's native ad. The checked-change listener
 * keeps isSelected and the heading transition in step with the radio group. Next reads
 * checkedRadioButtonId rather than isSelected, so the gate holds even if isSelected is set from
 * elsewhere through selected.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat.getColor
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewWelcomeActivity
import ads2.AdHelper
import analytics.AnalyticsTracker
import app.ui.binding.OnboardingQuestion2Binding

class Question2Fragment : BaseFragment<OnboardingQuestion2Binding>() {

    @JvmField
    var isSelected = false
    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnboardingQuestion2Binding {
        return OnboardingQuestion2Binding.inflate(inflater, container, false)
    }

    override fun init() {
        AnalyticsTracker.sendTracking(
            eventName = "screen_active",
            "action_type" to "screen",
            "action_name" to "question2"
        )
        loadNativeAd()
    }

    /**
     * Returns early when detached; any exception from the preload, the !! lookups or the display
     * is caught and ignored.
     */
    fun loadNativeAd() {
        try{
            if (!isAdded) return
            IKSdkController.preloadNativeAd(AdHelper.QUESTION_NATIVE_2, null)
            // Shimmer and ad layouts both come from the native_question_2_layout setting.
            showIntroNativeAds(
                binding.adsView, AdHelper.QUESTION_NATIVE_2,
                MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_question_2_layout),
                MyApplication.instance!!.layoutget(MyApplication.instance!!.native_question_2_layout),
            )
        }catch (e:Exception){

        }
    }

    override fun addListener() {
        // This has the same logic as DispatchingClickListener.Question2Click for kind 0, so the
        // two must be changed together to stay in agreement.
        binding.btnNextViewDisplay.setOnClickListener {
            // With no option checked, show a toast and stay on this screen; nothing is tracked or
            // started.
            if (binding.rgQuestionOptions.checkedRadioButtonId == View.NO_ID) {
                Toast.makeText(requireContext(), "Please select any option", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Tracking runs only after the check passes, so every question2_next event here
            // follows an accepted answer.
            AnalyticsTracker.sendTracking(
                eventName = "ft_onboarding",
                "action_type" to "action",
                "action_name" to "question2_next",
                "feature_target" to "no"
            )
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    NewWelcomeActivity::class.java
                )
            )
            // Finishing the host activity removes the question screens from under the welcome
            // screen.
            requireActivity().finish()
        }

        // isSelected is written here, but Next above reads the radio group instead.
        binding.rgQuestionOptions.setOnCheckedChangeListener { group, checkedId ->
            isSelected = false
            if (checkedId != View.NO_ID) {
                isSelected = true
                val transition = AutoTransition()
                TransitionManager.beginDelayedTransition(
                    binding.parentHeading,
                    transition
                )

            } else {
                isSelected = false
                val transition = AutoTransition()
                TransitionManager.beginDelayedTransition(
                    binding.parentHeading,
                    transition
                )
                // Only the cleared case changes indicator2, hiding it.
                binding.indicator2.visibility = View.GONE

            }
        }
    }

    /**
     * The status bar colour is set on the host activity's window, so it covers the whole screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.statusBarColor =
            getColor(requireContext(), R.color.card_mid_night_blue_color)
    }

}
