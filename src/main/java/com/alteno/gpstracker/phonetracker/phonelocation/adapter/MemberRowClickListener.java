/*
 * Click handler for one row of ParticipantAdapter, holding the adapter, the bound member and the
 * row position captured at bind time. The adapter attaches variant 0 to the row's delete icon and
 * variant 1 to the whole row. Variant 0 decides whether removal is allowed and forwards it to the
 * adapter's MemberActionListener. Variant 1 reports a selection and updates the adapter's shared
 * selectedPosition.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel;

public final class MemberRowClickListener implements View.OnClickListener {
    public final int variant;
    public final ParticipantAdapter adapter;
    public final ParticipantModel member;
    /**
     * This is the position as it was when the row was bound. It is passed on unchanged and is not
     * looked up again at click time.
     */
    public final int position;

    public MemberRowClickListener(ParticipantAdapter participantAdapter, ParticipantModel participantModel, int position, int variant) {
        this.variant = variant;
        this.adapter = participantAdapter;
        this.member = participantModel;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        int position = this.position;
        ParticipantModel participantModel = this.member;
        ParticipantAdapter participantAdapter = this.adapter;
        switch (variant) {
            case 0:
                String memberCode = participantModel.getMemberCode();
                String adminCode = participantAdapter.adminCode;
                Log.e("RetrofitResponce", "onClick: " + memberCode + "circle admin code : " + adminCode);
                Context context = participantAdapter.context;
                // Removal goes ahead only when the viewer's code equals the circle admin code and
                // the target is not the admin. Every other case ends in a toast and no listener
                // call.
                if (participantAdapter.myCode.equals(adminCode)) {
                    if (!participantModel.getMemberCode().equals(adminCode)) {
                        participantAdapter.listener.onMemberRemove(participantModel, participantAdapter.circleCode, position);
                        return;
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.you_can_not_remove_your_self), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(context, context.getResources().getString(R.string.only_admin_can_remove), Toast.LENGTH_SHORT).show();
                return;
            default:
                // The listener receives the previous selection before it is overwritten. For
                // example, a first click on row 2 passes -1 and then stores 2.
                participantAdapter.listener.onMemberClickListener(participantModel, participantAdapter.selectedPosition);
                participantAdapter.selectedPosition = position;
                return;
        }
    }
}
