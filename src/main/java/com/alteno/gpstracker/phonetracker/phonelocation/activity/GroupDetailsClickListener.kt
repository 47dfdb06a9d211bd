/*
 * Handles clicks on the group details screen, with the action number passed in choosing what a
 * click does on the wrapped GroupDetailsActivity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import app.util.MapSettingsDialog
import app.util.PrefsManager

class GroupDetailsClickListener(private val groupActivity : GroupDetailsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // apply makes googleMap, deleteDialog, circle and startActivity resolve against
        // groupActivity. A null googleMap makes the zoom actions do nothing.
        groupActivity.apply {
            when (action) {
                0 -> {
                    googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
                }

                1 -> {
                    googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
                }

                2 -> {
                    deleteDialog.dismiss()
                }

                3 -> {
                    onBackPressed()
                }
                4 -> {
                    val intent = Intent(groupActivity, GroupIdentifierActivity::class.java)
                    intent.putExtra("CIRCLE_NAME", circle.getGroupName())
                    intent.putExtra("CIRCLE_CODE", circle.getCode())
                    startActivity(intent)
                }
                else -> {
                    // Any action other than 0 to 4 stores IS_CIRCLE_ACTIVITY under
                    // MEP_TYPE_CONTEXT first, so the value is already saved when the
                    // MapSettingsDialog is built and shown.
                    PrefsManager.getInstance(groupActivity)
                        .setString("MEP_TYPE_CONTEXT", "IS_CIRCLE_ACTIVITY")
                    MapSettingsDialog(groupActivity).displayPopup()
                }
            }
        }
    }
}
