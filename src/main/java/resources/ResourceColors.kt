package resources

import com.gps.locationtracker.phonetracker.phonefinder.location.R

/** The SDK's colour resources under the names its views read. */
object ResourceColors {
    @JvmField val color_ads = R.color.color_ads
}
