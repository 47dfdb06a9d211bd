package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel

/**
 * Callbacks from area alert rows. Only deletion also passes the row position.
 */
interface AreaAlertListener {
    fun onNotificationOff(area: AreaAlertModel)
    fun onNotificationOn(area: AreaAlertModel)
    fun onZoneDelete(area: AreaAlertModel, position: Int)

    /** The delete confirmation's Yes: closes the dialog and deletes the zone. */
    fun onYesClick(area: AreaAlertModel, position: Int, dialog: android.app.Dialog) {
        dialog.dismiss()
        onZoneDelete(area, position)
    }
}
