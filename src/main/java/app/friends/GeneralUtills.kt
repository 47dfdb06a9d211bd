package app.friends

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gps.locationtracker.phonetracker.phonefinder.location.R

/** Dialogs of the map tab. */
object GeneralUtills {

    /** Shows [fragment] as a dialog, once: a second tap while it is up does nothing. */
    fun showDialogFragment(fragmentManager: FragmentManager, tag: String, fragment: DialogFragment) {
        if (!fragment.isAdded && fragmentManager.findFragmentByTag(tag) == null) {
            fragment.show(fragmentManager, tag)
        }
    }

    /** Tells the user there is no connection; both buttons close it. */
    fun noInternetDialog(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(activity, R.layout.dialog_no_connection, null)
        dialog.setContentView(view)
        view.findViewById<AppCompatImageView>(R.id.ivCloseButtonViewDisplay).setOnClickListener { dialog.dismiss() }
        view.findViewById<AppCompatButton>(R.id.btnTryAgainViewDisplayAction).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
