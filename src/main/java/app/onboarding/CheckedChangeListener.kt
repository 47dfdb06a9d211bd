/*
 * Handles option changes on the onboarding question screens: checkType 0 casts the owner to
 * Question1Fragment, and any other value casts it to Question2Fragment, so a mismatched owner
 * throws ClassCastException. Only the first change sets the fragment's selected flag. When
 * newOnboardingQuestionReloadStatusGet returns "1", that first change also loads a native ad.
 */
package app.onboarding

import android.widget.RadioGroup
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment

class CheckedChangeListener(
    private val owner: BaseFragment<*>,
    private val checkType: Int
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkType) {
            0 -> {
                val fragment = owner as Question1Fragment
                // Because selected stays true after the first change, later option changes never
                // trigger another ad load. A null MyApplication.instance makes the comparison
                // false, so no ad loads.
                if (!fragment.selected) {
                    fragment.selected = true
                    if (MyApplication.instance?.newOnboardingQuestionReloadStatusGet() == "1") {
                        fragment.loadNativeAd()
                    }
                }


            }

            else -> {
                val fragment = owner as Question2Fragment
                if (!fragment.selected) {
                    fragment.selected = true
                    if (MyApplication.instance?.newOnboardingQuestionReloadStatusGet() == "1") {
                        fragment.loadNativeAd()
                    }
                }
            }
        }
    }
}
