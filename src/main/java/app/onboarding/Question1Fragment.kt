/*
 * Shows the first onboarding question: init tracks the screen and loads a native ad into adsView,
 * and addListener wires Next and Skip to QuestionClickListener with kinds 0 and 1. The radio-group
 * listener keeps isSelected in step with whether an option is checked. That field is the state
 * other code can read, either through the selected property or directly.
 */
package app.onboarding

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import ads2.AdHelper
import analytics.AnalyticsTracker
import app.ui.binding.FragmentOnboardingQuestionBinding

/**
 * First onboarding question. Next (with an answer) replaces it in the host with question 2; Skip
 * goes to the new welcome.
 */
class Question1Fragment : BaseFragment<FragmentOnboardingQuestionBinding>() {

    @JvmField
    var isSelected = false
    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingQuestionBinding {
        return FragmentOnboardingQuestionBinding.inflate(inflater, container, false)
    }

    override fun init() {
        AnalyticsTracker.sendTracking(
            eventName = "screen_active",
            "action_type" to "screen",
            "action_name" to "question1"
        )
        loadNativeAd()
    }

    /**
     * The isAdded check returns early while the fragment is detached. Any exception, including a
     * NullPointerException from the !! on MyApplication.instance, is caught and ignored, so an ad
     * failure does not propagate out of init.
     */
    fun loadNativeAd() {
        try {
            if (!isAdded) return
            IKSdkController.preloadNativeAd(AdHelper.QUESTION_NATIVE_1, null)
            // The shimmer placeholder and the ad layout are both looked up from the same
            // native_question_1_layout setting.
            showIntroNativeAds(
                binding.adsView,
                AdHelper.QUESTION_NATIVE_1,
                MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_question_1_layout),
                MyApplication.instance!!.layoutget(MyApplication.instance!!.native_question_1_layout),
            )
        } catch (e: Exception) {

        }
    }

    override fun addListener() {
        binding.btnNextViewDisplay.setOnClickListener(QuestionClickListener(this, 0))
        binding.btnSkip.setOnClickListener(QuestionClickListener(this, 1))
        // isSelected is reset first and set true only when checkedId is a real id.
        binding.rgQuestionOptions.setOnCheckedChangeListener { group, checkedId ->
            isSelected = false
            // RadioGroup reports NO_ID when the check is cleared, meaning no option is selected.
            if (checkedId != View.NO_ID) {
                isSelected = true
                val transition = AutoTransition()
                // beginDelayedTransition animates the layout changes that follow under
                // parentHeading.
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
                // Only the cleared case touches indicator2, hiding it; checking an option does not
                // change it here.
                binding.indicator2.visibility = View.GONE

            }

        }
    }

    /**
     * The colour is set on the host activity's window, so it applies to the whole screen and not
     * only to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.statusBarColor =
            getColor(requireContext(), R.color.card_mid_night_blue_color)
    }
}
