/*
 * Passes the zone-alert list's callbacks on to ZoneNotificationActivity. Turning a zone's
 * notification on or off becomes one call with a boolean flag, and deletion passes the zone and
 * its adapter position through unchanged.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAlertListener
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel

class ZoneNotificationListener (
    private val activity: ZoneNotificationActivity,

 ) : AreaAlertListener {
     override fun onNotificationOff(zone: AreaAlertModel) {
         activity.processZoneNotification(zone, false)

     }
     override fun onNotificationOn(zone: AreaAlertModel) {
         activity.processZoneNotification(zone, true)
     }
     override fun onZoneDelete(zoneAlert: AreaAlertModel, position: Int) {
         activity.removeZone(zoneAlert, position)
     }


 }
