package listener

import android.widget.CompoundButton
import app.util.PrefsManager
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ConfigurationSettingsActivity

/**
 * The settings screen's notification switch: stores the choice (`IS_NOTIFICATION_SWITCH_ON`) and,
 * when it is turned on without the OS permission, asks for it through the settings dialog.
 */
class NotificationSwitchListener(
    private val activity: ConfigurationSettingsActivity,
    private val action: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) return
        PrefsManager.getInstance(activity).putBoolean("IS_NOTIFICATION_SWITCH_ON", isChecked)
        if (isChecked && !activity.isNotificationPermissionGranted()) activity.showPermissionDialog()
    }
}
