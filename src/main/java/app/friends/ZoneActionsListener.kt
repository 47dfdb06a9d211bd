/*
 * Adapts adapter callbacks to ZoneAlertFragment. Turning notifications off or on both go to
 * handleZoneNotification, with false or true, and a delete passes the zone and its list position
 * to removeZone.
 */
package app.friends

import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAlertListener
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel

class ZoneActionsListener(val owner: ZoneAlertFragment): AreaAlertListener{
    override fun onNotificationOff(zone: AreaAlertModel) {
       owner.handleZoneNotification(zone, false)
    }

    override fun onNotificationOn(zone: AreaAlertModel) {
        owner.handleZoneNotification(zone, true)
    }

    override fun onZoneDelete(zoneAlert: AreaAlertModel, position: Int) {
        owner.removeZone(zoneAlert, position)
    }

}
