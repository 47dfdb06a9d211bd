/*
 * Handles taps on a zone row's action views. Action type 0 opens the zone editor with the zone
 * serialized to JSON, and any other value shows a delete confirmation dialog. The adapter supplies
 * the context and the row listener that does the deletion, so this class only routes the tap and
 * passes on the zone and its list position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneCreationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel

/**
 * actionType selects the behaviour, and position is the row index handed on to the editor or to
 * the deletion callback.
 */
class AreaItemClickListener(
    val adapter: AreaAdapter,
    val zone: AreaAlertModel,
    val position: Int,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // edit the zone
            0 -> {
                val context = adapter.context
                val prevIntent = Intent(context, ZoneCreationActivity::class.java)
                // The zone travels as a Gson JSON string, so the editor has to parse it back into
                // an AreaAlertModel; isCreateZone false marks this as an edit of the entry at
                // position.
                prevIntent.putExtra("zone", Gson().toJson(zone))
                prevIntent.putExtra("position", position)
                prevIntent.putExtra("isCreateZone", false)
                context.startActivity(prevIntent)
            }

            // ask before deleting the zone
            else ->{
                val dialog = Dialog(adapter.context, R.style.DialogWithRoundedCorners)
                dialog.setContentView(R.layout.dialog_layout_confirm_delete)
                // The dialog cannot be cancelled, so back presses and outside touches do nothing
                // and only the two buttons can end it.
                dialog.setCancelable(false)

                val title: TextView = dialog.findViewById(R.id.tvTitleViewDisplay)
                val description: TextView = dialog.findViewById(R.id.tvDescViewDisplay)
                val btnNo: Button = dialog.findViewById(R.id.btnYesViewDisplay)
                val btnYes: Button = dialog.findViewById(R.id.btnNoViewDisplay)
                description.text = dialog.context.getString(R.string.are_you_sure_you_want_to_delete_zone)
                title.text = dialog.context.getString(R.string.delete_zone)

                btnNo.setOnClickListener {
                    // The dialog is passed to the row listener instead of being dismissed here, so
                    // closing it after the delete is that listener's job.
                    adapter.rowClickListener.onYesClick(zone, position, dialog)
                }
                btnYes.setOnClickListener {
                    dialog.dismiss()
                }

                // Clearing the window's default background leaves only the layout's own drawn
                // shape visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        }
    }
}
