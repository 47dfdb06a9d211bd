/*
 * Hosts a screen whose content area swaps between four tab fragments, chosen through a bottom
 * navigation bar, with a floating create button that opens a dimmed pop-up menu. onCreate builds
 * the tab fragments once and wires the click listeners. It also hides the create button and clears
 * the banner when no connection is detected. Last, it picks the starting tab from the
 * "openFragment" extra, which also sets isClick. isClick then decides in onBackPressed which
 * interstitial placement runs before leaving, or whether the screen just finishes. toggleFabMenu
 * and the companion's fade helpers share the createMenuOpen flag, so opening and closing must
 * alternate through that method.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.friends.BookmarkedPlacesFragment
import app.friends.BuddyChatFragment
import app.friends.BuddyListFragment
import app.friends.ChatTabsFragment
import app.friends.FriendsTabsFragment
import app.friends.LiveLocationFragment
import app.friends.ZoneAlertFragment
import app.ui.binding.LiveLocationBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import ads2.AdHelper.CLICK_ON_CHAT
import ads2.AdHelper.EXPLORE_BANNER
import ads2.AdHelper.FRIEND_LIST_BACK_HOME
import ads2.AdHelper.REALTIME_LOCATION_BACK_HOME
import ads2.AdHelper.SAVED_PLACES_BACK_HOME
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.auth.c_2
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.CircleAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

class LiveLocationTrackingActivity : BaseActivity() {

    var groupList: ArrayList<FetchAllGroups>? = null
    var adapGroup: CircleAdapter? = null
    var friendList: ArrayList<FetchBuddy>? = null

    lateinit var binding: LiveLocationBinding

    /**
     * Each tab fragment is created once in onCreate and kept here; the read-only getters below
     * return these same instances rather than new ones.
     */
    var groupRepository: LiveLocationFragment? = null
    var buddyRepository: FriendsTabsFragment? = null
    var placeRepository: BookmarkedPlacesFragment? = null
    var chatRepository: ChatTabsFragment? = null
    val exploreFragment get() = groupRepository
    val userListFragment get() = buddyRepository
    val savedPlacesFragment get() = placeRepository
    val chatFragment get() = chatRepository
    var ivCreate: ImageView? = null

    /**
     * True while the pop-up create menu is shown; toggleFabMenu reads it to choose open or close
     * and flips it at the end of each call.
     */
    var createMenuOpen = false

    var myCode:String?=null
    var currentFragment: Fragment? = null
    /**
     * Alias of currentFragment: reading or writing either one touches the same field.
     */
    var selectedFragment: Fragment?
        get() = currentFragment
        set(value) { currentFragment = value }
    var progressDialog: Dialog? = null

    /**
     * The value passed to toggleFabMenu decides which menu group is used; that method's parameter
     * shadows this field, so the field itself is not read there.
     */
    var fabState = 0  // 0-> Friends, 1-> groups
    /**
     * Exposed as a plain field for Java callers; setFragmentLoading and isNavigating both read and
     * write this same value.
     */
    @JvmField
    var fragmentLoading = false
    fun setFragmentLoading(loading: Boolean) { fragmentLoading = loading }
    var isNavigating: Boolean
        get() = fragmentLoading
        set(value) { fragmentLoading = value }
    var isHomeSelected = false
    var firstLaunch = false

    /**
     * Holds one of the AdHelper back-home placement keys, set in onCreate from the opening extra;
     * if it matches none of them, onBackPressed just finishes. backHomeEvent is an alias for it.
     */
    var isClick: String = ""
    var backHomeEvent: String
        get() = isClick
        set(value) { isClick = value }

    /**
     * Puts a menu row in the same state fadeSlideIn starts from: gone, fully transparent and
     * pushed down by its own height. It also hides the dim layer.
     */
    fun hideCreateOption(involvedLayout: LinearLayout) {

        binding.llDarkBg.visibility = View.GONE
        involvedLayout.visibility = View.GONE
        involvedLayout.translationY = (involvedLayout.height).toFloat()
        involvedLayout.alpha=0f



    }



    /**
     * The fragment must be non-null, or the !! throws. No back stack entry is added, so Back never
     * steps between tabs and always reaches onBackPressed.
     */
    fun replaceFragment(fragment: Fragment?) {

        Log.e("TEST", "LiveLocationTrackingActivity fragment : $fragment")

        val fragmentManager = supportFragmentManager

        fragmentManager.beginTransaction()
            .replace(R.id.flFragment, fragment!!)
            .commit()
    }



    /**
     * Close with the same state used to open. For example, opening with 1 shows llFabGroup, create
     * and join, but closing with 0 hides only the friends rows and leaves the group rows on
     * screen. Any other state only toggles the dim layer and the icon.
     */
    fun toggleFabMenu(fabState: Int) {
        if (!createMenuOpen) {
            binding.llDarkBg.visibility = View.VISIBLE
            binding.ivCreate.setImageResource(R.drawable.icon_add_circle_white)

            when (fabState) {
                0 -> {
                    binding.llFabFriends.visibility = View.VISIBLE
                    fadeSlideIn(binding.llAddFriends)
                }
                1 -> {
                    binding.llFabGroup.visibility = View.VISIBLE
                    fadeSlideIn(binding.llCreateGroup)
                    fadeSlideIn(binding.llJoinGroup)
                }
            }
            createMenuOpen = true
        } else {
            // The generic icon set here stays only for states other than 0 and 1; those two states
            // replace it below with their own icon.
            binding.llDarkBg.visibility = View.GONE
            binding.ivCreate.setImageResource(R.drawable.ic_add_v2)
            when (fabState) {
                0 -> {
                    binding.llFabFriends.visibility = View.GONE
                    fadeSlideOut(binding.llAddFriends)
                    binding.ivCreate.setImageResource(R.drawable.icon_add_circle)
                }
                1 -> {
                    binding.llFabGroup.visibility = View.GONE
                    fadeSlideOut(binding.llCreateGroup)
                    fadeSlideOut(binding.llJoinGroup)
                    binding.ivCreate.setImageResource(R.drawable.ic_create_group_v2)

                }
            }
            createMenuOpen = false
        }
    }





    /**
     * Saves myCode to the application and clears fromNavigation before leaving. A socket shutdown
     * failure is only logged, so the back handling still goes on.
     */
    override fun onBackPressed() {
        MyApplication.instance!!.selectedUserCode = myCode
        MyApplication.instance!!.fromNavigation = false
        try {

            MyApplication.instance!!.socketRepository?.terminateSocketConnection(this)


        }
        catch (e:Exception){
            Log.e("TAG", "onBackPressed: $e")

        }
        // Keys are compared ignoring case and checked in this order. Each match passes its own
        // index, 0 to 3, to LiveTrackingBackAction. Only the no-match branch calls finish()
        // directly, and super.onBackPressed is never called.
        if (isClick.equals(REALTIME_LOCATION_BACK_HOME,ignoreCase = true))
        {
            Log.e("BackPress", "--> $REALTIME_LOCATION_BACK_HOME")
            showInterAds(interAd,REALTIME_LOCATION_BACK_HOME , LiveTrackingBackAction(this,0))

        }
        else if (isClick.equals(CLICK_ON_CHAT,ignoreCase = true))
        {
            Log.e("BackPress", "--> $CLICK_ON_CHAT")
            showInterAds(interAd,CLICK_ON_CHAT ,LiveTrackingBackAction(this,1))


        }
        else if (isClick.equals(SAVED_PLACES_BACK_HOME,ignoreCase = true))
        {
            Log.e("BackPress", "--> $SAVED_PLACES_BACK_HOME")
            showInterAds(interAd,SAVED_PLACES_BACK_HOME ,LiveTrackingBackAction(this,2))


        }
        else if (isClick.equals(FRIEND_LIST_BACK_HOME,ignoreCase = true))
        {
            Log.e("BackPress", "--> $FRIEND_LIST_BACK_HOME")
            showInterAds(interAd,FRIEND_LIST_BACK_HOME ,LiveTrackingBackAction(this,3))


        }
        else
        {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.hideNavigationbar(this)
        // The binding must be inflated before anything below touches its views, including the
        // hideCreateOption calls.
        binding = LiveLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ivCreate = findViewById(R.id.ivCreate)


        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Stores this activity in a static field on the application class, so it can be reached
        // from outside this screen.
        MyApplication.liveLocationTrackingActivity = this

        showWidgetAd(binding.adsViewBnner, EXPLORE_BANNER)

        window.statusBarColor =
            ContextCompat.getColor(this, R.color.card_mid_night_blue_color)

        intent.getStringExtra("SELECTED_USER_CODE")

        progressDialog = Dialog(this)
        progressDialog!!.setContentView(R.layout.dialog_progress_custom)
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        hideCreateOption(binding!!.llCreateGroup)
        hideCreateOption(binding!!.llJoinGroup)


        groupList = ArrayList()
        friendList = ArrayList()
        // Defaults to an empty string when no code is stored; onBackPressed later copies this
        // value into the application.
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")


        FirebaseDatabase.getInstance().getReference()
            .child("Users")
        FirebaseDatabase.getInstance().getReference().child("Circle")


        groupRepository = LiveLocationFragment.newInstance()

        buddyRepository = FriendsTabsFragment.newInstance()
        ZoneAlertFragment()
        placeRepository = BookmarkedPlacesFragment.newInstance()
        BuddyListFragment()
        BuddyChatFragment()
        chatRepository = ChatTabsFragment.newInstance()

        // The create button shows when Wi-Fi is connected and the network is available, or when
        // Wi-Fi is off but mobile data is enabled. In the other two cases it is hidden.
        if (NetworkUtils().isWifiConnected(this)) {
            if (NetworkUtils().isNetworkAvailable(this)) {
                // Wi-Fi connected and has internet access
                binding.ivCreate.visibility = View.VISIBLE
            } else {
                // Wi-Fi connected but no internet access
                binding.ivCreate.visibility = View.GONE
            }
        } else if (NetworkUtils().isMobileDataEnabled(this)) {
            // Mobile data is enabled but Wi-Fi is not connected
            binding.ivCreate.visibility = View.VISIBLE
        } else {
            // Neither Wi-Fi nor mobile data is connected
            binding.ivCreate.visibility = View.GONE
        }



        binding.ivBackViewDisplay.setOnClickListener ( LiveLocationClickListener(this, 0))
        binding.llDarkBg.setOnClickListener ( IntroClickListener(1))
        binding.ivCreate.setOnClickListener ( LiveLocationClickListener(this, 1))
        binding.llCreateGroup.setOnClickListener ( LiveLocationClickListener(this, 2))
        binding.llJoinGroup.setOnClickListener ( LiveLocationClickListener(this, 3))
        binding.llAddFriends.setOnClickListener ( LiveLocationClickListener(this, 4))
        binding!!.ivHelp.visibility = View.VISIBLE
        binding!!.ivHelp.setOnClickListener ( LiveLocationClickListener(this, 5))
        binding.bottomNavigationView.itemIconTintList = null

        binding.bottomNavigationView.setOnItemSelectedListener( c_2(this@LiveLocationTrackingActivity, 9))

        binding.llHandleDropdownClick.setOnClickListener ( LiveLocationClickListener(this, 6))

        // For example, "savePlaceFragment" sets isClick to SAVED_PLACES_BACK_HOME and selects
        // savesPlaceNav. A missing or unknown value falls back to the home tab. Setting
        // selectedItemId fires the item listener set above, so that listener must be attached
        // first.
        val openFragmentName = intent.getStringExtra("openFragment")

        when (openFragmentName) {
            "userDirectoryFragment" -> {
                isClick =FRIEND_LIST_BACK_HOME
                binding.bottomNavigationView.selectedItemId = R.id.userListNav
            }
            "savePlaceFragment" -> {
                isClick = SAVED_PLACES_BACK_HOME
                binding.bottomNavigationView.selectedItemId = R.id.savesPlaceNav
            }
            "chatFriendsFragment" -> {
                isClick = CLICK_ON_CHAT
                binding.bottomNavigationView.selectedItemId = R.id.chatNav
            }
            else -> {
                isClick =REALTIME_LOCATION_BACK_HOME
                binding.bottomNavigationView.selectedItemId = R.id.homeNav
            }
        }


        // Same connectivity test as the create button; in the two offline cases the banner
        // container is emptied.
        if (NetworkUtils().isWifiConnected(this)) {
            if (!NetworkUtils().isNetworkAvailable(this)) {
                // Wi-Fi connected but no internet access
                binding!!.frBannerViewDisplay.removeAllViews()
            }
        } else if (!NetworkUtils().isMobileDataEnabled(this)) {
            // Neither Wi-Fi nor mobile data is connected
            binding!!.frBannerViewDisplay.removeAllViews()
        }



    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request arrives with empty grantResults and is handled as a denial. If the
        // system still allows a rationale, the background location permission is asked for again
        // under code 103. Otherwise a dialog offers a settings button.
        if (requestCode == 103) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                        ),
                        103
                    )
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(getString(R.string.permission_denied))
                    builder.setMessage(getString(R.string.background_permission_denied_desc))
                    builder.setPositiveButton(
                        getString(com.ironsource.sdk.mediation.R.string.action_settings),
                        LiveLocationDialogClickListener(this, 0)
                    )
                    builder.setNegativeButton(getString(com.ironsource.sdk.mediation.R.string.cancel), null)
                    builder.show()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    fun setToolbarTitle(htmlString: String) {
        binding.toolbarText.text = htmlString
    }

    fun refreshToolBar(fragmentClass: Fragment?, title: String?, isBackVisible: Boolean?) {

        // Only title is written to the toolbar.
        binding.toolbarText.text = title

    }

    fun setFloatingImg(id: Int) {
        binding.ivCreate.setImageResource(id)
    }

    /**
     * Expects a View visibility constant (VISIBLE, INVISIBLE or GONE). It goes through the view
     * found by id in onCreate, and the safe call makes this do nothing while that view is null.
     */
    fun toggleCreateVisibility(visible: Int) {

        ivCreate?.setVisibility(
            visible
        )
    }

    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Starts the row one height below its place and transparent, then animates over 200 ms to
         * its place and full opacity. For example, a 120 px row starts at translationY 120.
         */
        @JvmStatic
        fun fadeSlideIn(view: LinearLayout) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.translationY = view.height.toFloat()
            view.animate()
                .setDuration(200L).translationY(0f)
                .setListener(DefaultAnimatorListener())
                .alpha(1f).start()
        }


        @JvmStatic
        fun fadeSlideOut(view: LinearLayout) {
            view.visibility = View.VISIBLE
            view.alpha = 1f
            view.translationY = 0f
            view.animate()
                .setDuration(200L)
                .translationY(view.height.toFloat())
                .setListener(HideViewAnimatorListener(view))
                .alpha(0f).start()
        }
    }
}
