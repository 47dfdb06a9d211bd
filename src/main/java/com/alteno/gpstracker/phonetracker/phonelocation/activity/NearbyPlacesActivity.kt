/*
 * Builds a screen that lists nearby-place categories in four titled sections and can hand a search
 * text to the Google Maps app. onCreate inflates the view binding, logs a view event, styles the
 * window and checks location permissions, asking for them with request code 101 when they are
 * missing. It then builds NearbyLocationModel entries (a localized label and an icon) under
 * NearbyPlaceTypeModel headings and shows them through NearbyCategoryAdapter in a vertical
 * RecyclerView. Leaving the screen, by the system back action or the header arrow, shows an
 * interstitial ad before the activity finishes.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityNearbyLocationsBinding
import app.util.NetworkUtils
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.NearbyCategoryAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.NearbyLocationModel
import com.alteno.gpstracker.phonetracker.phonelocation.model.NearbyPlaceTypeModel
import java.util.ArrayList

class NearbyPlacesActivity : BaseActivity() {
  companion object {
    const val DEFAULT_REQUEST_CODE: Int = 0
  }

  /**
   * Set in onCreate before any view is touched; reading it earlier throws because it is lateinit.
   */
  lateinit var binding: ActivityNearbyLocationsBinding

  /**
   * True only when both fine and coarse location are granted, so a user who granted only
   * approximate location gets false.
   */
  val isLocationPermissionGranted: Boolean
    get() = ContextCompat.checkSelfPermission(
      this,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
      this,
      Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

  /**
   * The geo:0,0 URI carries no fixed coordinates, so the q parameter is what Maps searches for.
   * setPackage limits the intent to the Maps app. resolveActivity returns null when that app is
   * missing, and a toast is shown in that case instead of starting an activity that could not be
   * found.
   */
  fun openInGoogleMaps(location: String) {
    val gmmIntentUri =
      Uri.parse("geo:0,0?q=$location")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
      setPackage("com.google.android.apps.maps")

    }
    if (mapIntent.resolveActivity(packageManager) != null) {
      startActivity(mapIntent)
    } else {
      Toast.makeText(
        this,
        getString(R.string.google_maps_is_not_installed),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  /**
   * The current time is compared with the app's stored interAdTimeInterval plus 40000 ms. For
   * example, with a stored value of 1000000, the outer branch is taken only once currentTimeMillis
   * passes 1040000. Each branch, whatever the network checks return, ends in openInGoogleMaps with
   * the same query. The !! throws if MyApplication.instance is null.
   */
  fun launchGoogleMaps(query: String) {
    val isCurrentTime = System.currentTimeMillis()
    if (isCurrentTime > MyApplication.instance!!.interAdTimeInterval + 40000) {
      if (NetworkUtils().isWifiConnected(this)) {
        if (NetworkUtils().isNetworkAvailable(this)) {
          openInGoogleMaps(query)
        } else openInGoogleMaps(query)
      } else {
        if (NetworkUtils().isMobileDataEnabled(this)) {
          openInGoogleMaps(query)
        } else openInGoogleMaps(query)
      }
    } else openInGoogleMaps(query)
  }


  /**
   * The activity closes only when showInterAds runs its callback, so finish depends on that helper
   * calling back.
   */
  override fun onBackPressed() {
    showInterAds(interAd, AdHelper.NEARBY_BACK_HOME) {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must be inflated before setContentView so that binding.root exists as the
    // content view.
    binding = ActivityNearbyLocationsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The event is sent with an empty Bundle, so it carries no parameters.
    MyApplication.instance!!.EventRegister("location_near_by_view", Bundle())
    MyApplication.hideNavigationbar(this)
    // ADJUST_RESIZE shrinks the window when the soft keyboard opens instead of panning it.
    window.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )
    window.statusBarColor = ContextCompat.getColor(
      this,
      R.color.card_mid_night_blue_color
    )

    // This branch needs both location permissions. Any lack of either one leads to the request
    // path below.
    if (isLocationPermissionGranted) {
      val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
      if (ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        var location: Location? = null
        // getLastKnownLocation may return null when no GPS fix is cached, so location stays null
        // in that case.
        if (locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
          location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        }
        // LocationManager.isLocationEnabled exists only from API 28 (P), so this check is skipped
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          if (locationManager.isLocationEnabled) {
            val isGpsProviderEnabled =
              locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (isGpsProviderEnabled && location != null) {
              val longitude = location.longitude
              val latitude = location.latitude
            }
          }
        }
      }
    } else {
      // Permission requests are made only on API 28 and above; below that nothing is requested
      // here.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
          ) == PackageManager.PERMISSION_GRANTED
        ) {
          // This is reached when fine location is granted but coarse is not, and then only
          // FOREGROUND_SERVICE is requested.
          if (ContextCompat.checkSelfPermission(
              this,
              Manifest.permission.FOREGROUND_SERVICE
            ) != PackageManager.PERMISSION_GRANTED
          ) {
            ActivityCompat.requestPermissions(
              this,
              arrayOf(
                Manifest.permission.FOREGROUND_SERVICE
              ),
              101
            )
          }
        } else {
          // Results for this request and the one above come back under request code 101.
          ActivityCompat.requestPermissions(
            this,
            arrayOf(
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.FOREGROUND_SERVICE
            ),
            101
          )
        }
      }

    }

    // A default LinearLayoutManager lays the section rows out vertically.
    binding.rvNearByPlacesViewDisplay.layoutManager = LinearLayoutManager(this)
    // The section order comes from the add calls further down: food and drink, services, things to
    // do, places.
    val nearByPlaceTypes = ArrayList<NearbyPlaceTypeModel>()

    // Each entry pairs a localized string resource with a drawable, so labels follow the device
    // language.
    val foodAndDrinkLocation = ArrayList<NearbyLocationModel>()
    val restaurant = getString(R.string.restaurant)
    foodAndDrinkLocation.add(
      NearbyLocationModel(
        restaurant,
        R.drawable.icon_food_restaurant
      )
    )
    val bars = getString(R.string.bars)
    foodAndDrinkLocation.add(
      NearbyLocationModel(
        bars,
        R.drawable.icon_drinks_bars
      )
    )
    val cafe = getString(R.string.cafe)
    foodAndDrinkLocation.add(
      NearbyLocationModel(
        cafe,
        R.drawable.icon_coffee_shop
      )
    )
    val bakery = getString(R.string.bakery)
    foodAndDrinkLocation.add(
      NearbyLocationModel(
        bakery,
        R.drawable.icon_bakery_shop
      )
    )
    val foodAndDrink = getString(R.string.food_drink)
    val foodAndDrinkType = NearbyPlaceTypeModel(foodAndDrink, foodAndDrinkLocation)

    // The services section holds twelve entries, more than any other section.
    val services = ArrayList<NearbyLocationModel>()
    val atms = getString(R.string.atms)
    services.add(
      NearbyLocationModel(
        atms,
        R.drawable.icon_atm_machine
      )
    )
    val hotels = getString(R.string.hotels)
    services.add(
      NearbyLocationModel(
        hotels,
        R.drawable.icon_lodging_hotels
      )
    )
    val hospitals = getString(R.string.hospitals)
    services.add(
      NearbyLocationModel(
        hospitals,
        R.drawable.icon_medical_hospitals
      )
    )
    val dryCleaning = getString(R.string.dry_cleaning)
    services.add(
      NearbyLocationModel(
        dryCleaning,
        R.drawable.icon_laundry_service
      )
    )
    val gas = getString(R.string.gas)
    services.add(
      NearbyLocationModel(
        gas,
        R.drawable.icon_gas_station
      )
    )
    val busterminal = getString(R.string.bus_station)
    services.add(
      NearbyLocationModel(
        busterminal,
        R.drawable.icon_bus_terminal
      )
    )
    val airport = getString(R.string.airports)
    services.add(
      NearbyLocationModel(
        airport,
        R.drawable.icon_airport_location
      )
    )
    val parking = getString(R.string.parking)
    services.add(
      NearbyLocationModel(
        parking,
        R.drawable.icon_parking_lot
      )
    )
    val bank = getString(R.string.bank)
    services.add(
      NearbyLocationModel(
        bank,
        R.drawable.icon_bank_branch
      )
    )
    val pharmacies = getString(R.string.Pharmacies)
    services.add(
      NearbyLocationModel(
        pharmacies,
        R.drawable.icon_medical_pharmacies
      )
    )
    val beauty = getString(R.string.beauty_salon)
    services.add(
      NearbyLocationModel(
        beauty,
        R.drawable.icon_beauty_parlors
      )
    )
    val policeStation = getString(R.string.police_station)
    services.add(
      NearbyLocationModel(
        policeStation,
        R.drawable.icon_police_precinct
      )
    )
    val servicesTitle = getString(R.string.services)
    val servicesType = NearbyPlaceTypeModel(servicesTitle, services)

    // The things to do section holds four entries.
    val thingToDo = ArrayList<NearbyLocationModel>()
    val parks = getString(R.string.parks)
    thingToDo.add(
      NearbyLocationModel(
        parks,
        R.drawable.icon_nature_parks
      )
    )
    val nightClub = getString(R.string.night_club)
    thingToDo.add(
      NearbyLocationModel(
        nightClub,
        R.drawable.icon_nightlife_club
      )
    )
    val gym = getString(R.string.gym)
    thingToDo.add(
      NearbyLocationModel(
        gym,
        R.drawable.icon_fitness_gym
      )
    )
    val movieTheater = getString(R.string.movie_theater)
    thingToDo.add(
      NearbyLocationModel(
        movieTheater,
        R.drawable.icon_cinema_location
      )
    )
    val thingToDoString = getString(R.string.things_to_do)
    val thingToDoType = NearbyPlaceTypeModel(thingToDoString, thingToDo)

    // The places section holds four entries.
    val place = ArrayList<NearbyLocationModel>()
    val court = getString(R.string.court)
    place.add(
      NearbyLocationModel(
        court,
        R.drawable.icon_courthouse
      )
    )
    val stadium = getString(R.string.stadium)
    place.add(
      NearbyLocationModel(
        stadium,
        R.drawable.icon_sports_stadium
      )
    )
    val shoppingMallLocation = getString(R.string.shopping_mall)
    place.add(
      NearbyLocationModel(
        shoppingMallLocation,
        R.drawable.icon_shopping_mall_location
      )
    )
    val church = getString(R.string.church)
    place.add(
      NearbyLocationModel(
        church,
        R.drawable.icon_church_place
      )
    )
    val placesTitle = getString(R.string.places)
    val placeType = NearbyPlaceTypeModel(placesTitle, place)

    nearByPlaceTypes.add(foodAndDrinkType)
    nearByPlaceTypes.add(servicesType)
    nearByPlaceTypes.add(thingToDoType)
    nearByPlaceTypes.add(placeType)


    // The adapter receives the activity twice, once as the context and once as a further argument,
    // together with the four-section list.
    val nearByPlaceTypeAdapter = NearbyCategoryAdapter(
      this, nearByPlaceTypes, this
    )
    binding.rvNearByPlacesViewDisplay.adapter = nearByPlaceTypeAdapter

    // The values returned by these network checks are not stored or used.
    if (NetworkUtils().isWifiConnected(this)) {
      NetworkUtils().isNetworkAvailable(this)
    } else {
      NetworkUtils().isMobileDataEnabled(this)
    }


    // Sending the header arrow through onBackPressed makes it show the same interstitial ad as the
    // system back action.
    binding.ivBackViewDisplay.setOnClickListener {
      onBackPressed()
    }
    // Loads a banner ad into the layout's adsViewBnner container under the NEARBY_LOCATION_BANNER
    // key.
    showWidgetAd(binding.adsViewBnner, AdHelper.NEARBY_LOCATION_BANNER)
  }

  /**
   * Only calls super; the list is built once in onCreate and is not refreshed when the activity
   * resumes.
   */
  override fun onResume() {
    super.onResume()
  }

}
