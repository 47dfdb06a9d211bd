package app.friends

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.util.MapSettingsDialog
import app.util.PrefsManager

/** The map tab's map-type picker: MapSettingsDialog's popup, applied to the home map. */
class MapTypeFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        PrefsManager.getInstance(requireContext()).setString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT")
        return MapSettingsDialog(requireContext()).apply { displayPopup() }.dialog
    }
}
