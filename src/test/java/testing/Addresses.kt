package testing

import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Reverse geocoding for tests (Robolectric's own geocoder knows no address): a test names the addresses
 * at some points, and a lookup answers the ones within 100 m of the point asked, nearest first.
 */
@Implements(Geocoder::class)
class Addresses {
    companion object {
        private val known = LinkedHashMap<Pair<Double, Double>, String>()

        fun at(latitude: Double, longitude: Double, line: String) {
            known[latitude to longitude] = line
        }

        fun clear() = known.clear()
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val metres = known.keys.associateWith { (lat, lng) ->
            FloatArray(1).also { Location.distanceBetween(latitude, longitude, lat, lng, it) }[0]
        }
        return metres.filterValues { it <= 100f }.entries.sortedBy { it.value }.take(maxResults).map { (point, _) ->
            Address(Locale.getDefault()).apply {
                setAddressLine(0, known[point]); this.latitude = point.first; this.longitude = point.second
            }
        }
    }
}
