package com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.onboarding.Question1Fragment
import app.ui.binding.NewOnboardingQuestionBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity

class NewOnboardingQuestionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NewOnboardingQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On a fresh start the first question is shown as soon as the layout is set, so the
        // container is never empty; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            setFragment(Question1Fragment())
        }


    }


    /**
     * replace removes whatever fragment is in the container, so only one question shows at a time;
     * commit runs asynchronously.
     */
    fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                fragment
            )
            .commit()
    }
}
