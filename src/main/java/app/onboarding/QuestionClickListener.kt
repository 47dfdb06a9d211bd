/*
 * Handles the next and skip buttons on the first onboarding question. clickType 0 is next: it logs
 * a question1_next event. If an option in rgQuestionOptions is checked, it swaps the host
 * activity's page to a new Question2Fragment; otherwise it shows a toast. Any other clickType is
 * skip: it logs question1_skip, starts NewWelcomeActivity and finishes the current activity.
 */
package app.onboarding

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewOnboardingQuestionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewWelcomeActivity
import analytics.AnalyticsTracker

class QuestionClickListener(
    private val owner: Question1Fragment,
    private val clickType: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Tracking is sent before the selection check, so a next tap with nothing chosen
                // still logs question1_next.
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    Pair("action_type", "action"),
                    Pair("action_name", "question1_next"),
                    Pair("feature_target", "no")
                )
                // The user must pick an option to move on. The cast assumes the host is NewOnboardingQuestionActivity and
                // throws for any other host.
                if (owner.binding.rgQuestionOptions.checkedRadioButtonId == View.NO_ID) {
                    Toast.makeText(
                        owner.requireContext(),
                        "Please select any option",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    (owner.requireActivity() as NewOnboardingQuestionActivity).setFragment(
                        Question2Fragment()
                    )
                }
            }

            else -> {
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    Pair("action_type", "action"),
                    Pair("action_name", "question1_skip"),
                    Pair("feature_target", "no")
                )
                owner.requireContext().startActivity(
                    Intent(
                        owner.requireContext(),
                        NewWelcomeActivity::class.java
                    )
                )
                // Finishing after starting the welcome screen removes the question activity from
                // the back stack, so back does not return to it.
                owner.requireActivity().finish()
            }

        }
    }
}
