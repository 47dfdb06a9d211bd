/*
 * Shows a how-to screen whose title, step texts, images and visible steps are chosen from the
 * launching intent. onCreate inflates the view binding, tints the status bar, then reads string
 * extras and fills one of four variants. The variants are create group, security code, add friend,
 * and a fallback join-group guide. Each variant reuses the same step views and only changes their
 * content and visibility. The back icon and the system back action both end the activity through
 * the same onBackPressed path.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.GuideInfoQuestionBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity

/**
 * Holds no state besides the binding, so everything it shows is rebuilt from the intent each time
 * onCreate runs.
 */
class GuidelineInformationQuestion : BaseActivity() {
    companion object {
        const val DEFAULT_STEP_INDEX: Int = 0
    }
    /**
     * Assigned in onCreate before any view is touched, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GuideInfoQuestionBinding

    /**
     * Calls finish() after the default back handling so the screen closes even if the base
     * activity changes what back does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuideInfoQuestionBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        // Runs after setContentView and reads the colour from resources, so the status bar matches
        // the guide's card colour.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.card_mid_night_blue_color))
        // Each extra is compared with its own key name, so a caller selects a variant by passing
        // that key as both the name and the value. If several match, the first branch in the chain
        // below wins.
        val createGroupExtra: String? = intent.getStringExtra("CreateANewGroup")
        val securityCodeExtra: String? = intent.getStringExtra("MySecurityCode")
        val friendAccountExtra: String? = intent.getStringExtra("FriendAccount")
        intent.getStringExtra("HowToJoinGroup")
        // The nullable-receiver equals returns false when the extra is absent, so a missing value
        // falls through to the next check instead of throwing. This variant fills all four steps
        // and shows all four cards.
        if (createGroupExtra.equals("CreateANewGroup")) {
            binding.stepOne1QueViewDisplay.text = resources.getString(R.string.how_to_create_a_new_group)
            binding.stepOnetxtViewDisplay.text = getString(R.string.click_on_friends_list_button_in_home_screen)
            binding.step1ImgViewDisplay.setImageResource(R.drawable.image_user_list_alt1)
            binding.stepTwoTxtViewDisplay.text = getString(R.string.click_on_create_group_button_in_user_list_option)
            binding.step2ImgViewDisplay.setImageResource(R.drawable.image_create_group_alt2)
            binding.setp3TxtViewDisplay.text =
                getString(R.string.enter_group_name_and_click_on_create_group_button)
            binding.setp3ImgViewDisplay.setImageResource(R.drawable.image_create_group_alt3)
            binding.setp4TxtViewDisplay.text = getString(R.string.your_group_code_is_ready_to_share)
            binding.setp4ImgViewDisplay.setImageResource(R.drawable.image_create_group_alt4)
            binding.llSetp3ViewDisplay.visibility = View.VISIBLE
            binding.setp3ImgViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay2.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay3.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay4.visibility = View.VISIBLE
        } else if (securityCodeExtra.equals("MySecurityCode")) {
            binding.stepOne1QueViewDisplay.text = getString(R.string.how_to_get_my_security_code)
            binding.stepOnetxtViewDisplay.text =
                getString(R.string.click_on_share_my_security_code_option_of_home_screen)
            binding.step1ImgViewDisplay.setImageResource(R.drawable.image_security_code_alt1)
            binding.stepTwoTxtViewDisplay.text = getString(R.string.copy_the_code_and_click_on_share_code_button)
            binding.step2ImgViewDisplay.setImageResource(R.drawable.image_security_code_alt2)
            binding.llSetp3ViewDisplay.visibility = View.GONE
            binding.setp3ImgViewDisplay.visibility = View.GONE
            binding.llStep4ViewDisplay.visibility = View.GONE
            binding.setp4ImgViewDisplay.visibility = View.GONE
            binding.cvAddFriendAccountViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay2.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay3.visibility = View.GONE
            binding.cvAddFriendAccountViewDisplay4.visibility = View.GONE
        } else if (friendAccountExtra.equals("FriendAccount")) {
            binding.stepOne1QueViewDisplay.text = getString(R.string.how_to_add_friend_account)
            binding.stepOnetxtViewDisplay.text = getString(R.string.click_on_friends_list_button_in_home_screen)
            binding.step1ImgViewDisplay.setImageResource(R.drawable.image_user_list_alt1)
            binding.stepTwoTxtViewDisplay.text =
                getString(R.string.click_on_add_friend_button_in_user_list_option)
            binding.step2ImgViewDisplay.setImageResource(R.drawable.image_add_friend_alt2)
            binding.setp3TxtViewDisplay.text =
                getString(R.string.enter_the_code_of_your_friend_and_click_on_send_request)
            binding.setp3ImgViewDisplay.setImageResource(R.drawable.image_add_friend_alt3)
            binding.llStep4ViewDisplay.visibility = View.GONE
            binding.setp4ImgViewDisplay.visibility = View.GONE
            binding.llSetp3ViewDisplay.visibility = View.VISIBLE
            binding.setp3ImgViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay2.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay3.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay4.visibility = View.GONE
        } else {
            binding.stepOne1QueViewDisplay.text = getString(R.string.how_to_join_group)
            binding.stepOnetxtViewDisplay.text = getString(R.string.click_on_friends_list_button_in_home_screen)
            binding.step1ImgViewDisplay.setImageResource(R.drawable.image_user_list_alt1)
            binding.stepTwoTxtViewDisplay.text =
                getString(R.string.click_on_join_group_button_in_user_list_option)
            binding.step2ImgViewDisplay.setImageResource(R.drawable.image_join_group_alt2)
            binding.setp3TxtViewDisplay.text =
                getString(R.string.enter_the_code_of_your_friend_and_click_on_join_group)
            binding.setp3ImgViewDisplay.setImageResource(R.drawable.image_join_group_alt3)
            binding.llStep4ViewDisplay.visibility = View.GONE
            binding.setp4ImgViewDisplay.visibility = View.GONE
            binding.llSetp3ViewDisplay.visibility = View.VISIBLE
            binding.setp3ImgViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay2.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay3.visibility = View.VISIBLE
            binding.cvAddFriendAccountViewDisplay4.visibility = View.GONE
        }
        // Routes the toolbar back icon through onBackPressed, so it closes the screen exactly like
        // the system back button.
        binding.ivBackViewDisplay.setOnClickListener {
            onBackPressed()
        }
    }
}
