/*
 * RecyclerView adapter that lists the members of one circle, marking the viewer's own row as "you"
 * and hiding its delete icon. onCreateViewHolder inflates a row and also reloads the viewer's code
 * from preferences into myCode, which onBindViewHolder then compares with each member's code. Each
 * bind installs fresh MemberRowClickListener objects. When clicked, these read the adapter's
 * adminCode, circleCode, context, listener and selectedPosition, so those fields are state shared
 * between the adapter and its click handlers.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel;

import java.util.ArrayList;

import adapter.MemberActionListener;

public final class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHolder> {
    public final String adminCode;
    public final String circleCode;
    public final Context context;
    /**
     * Filled in onCreateViewHolder, with "" when the preference is missing. Binding depends on it
     * being set, which holds because a holder is created before it is bound.
     */
    public String myCode;
    /**
     * Replaced by a new Dialog on every onCreateViewHolder call. Nothing in this class shows it.
     */
    public Dialog progressDialog;
    public final ArrayList<ParticipantModel> participants;
    /**
     * Index of the last row clicked, or -1 before any click. It is written by
     * MemberRowClickListener.
     */
    public int selectedPosition = -1;
    public final MemberActionListener listener;

    public static final class ParticipantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final Context context;
        public final ImageView deleteButton;
        public final TextView profileTextView;
        public final TextView titleView;

        public ParticipantViewHolder(@NonNull View view, Context context, ArrayList<ParticipantModel> list) {
            super(view);
            this.context = context;
            // onBindViewHolder later calls setOnClickListener on the same itemView, which replaces
            // this listener because a view holds one click listener. This toast therefore appears
            // only for a holder clicked before its first bind.
            view.setOnClickListener(this);
            FirebaseAuth.getInstance().getCurrentUser();
            this.titleView = (TextView) view.findViewById(R.id.item_titleViewDisplay);
            this.deleteButton = (ImageView) view.findViewById(R.id.ivDeleteViewDisplay);
            this.profileTextView = (TextView) view.findViewById(R.id.tvProfileTextDisplayView);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Toast.makeText(this.context, "you have clicked this user", Toast.LENGTH_SHORT).show();
        }
    }

    public ParticipantAdapter(ArrayList<ParticipantModel> participants, String adminCode, String circleCode, Context context, MemberActionListener memberActionListener) {
        this.participants = participants;
        this.context = context;
        this.adminCode = adminCode;
        this.circleCode = circleCode;
        this.listener = memberActionListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.participants.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull ParticipantViewHolder participantViewHolder, int position) {
        ParticipantModel participantModel = this.participants.get(position);
        // Matching is by member code, so the row whose code equals the viewer's is shown as "you"
        // whatever name it stores.
        if (participantModel.getMemberCode().equals(this.myCode)) {
            participantViewHolder.titleView.setText(R.string.you);
            // Both branches must set visibility because holders are recycled between the own row
            // and other rows.
            participantViewHolder.deleteButton.setVisibility(View.GONE);
            participantViewHolder.profileTextView.setText("Y");
        } else {
            participantViewHolder.titleView.setText(participantModel.getMemberName());
            participantViewHolder.deleteButton.setVisibility(View.VISIBLE);
            // Shows the first character of the name as an avatar letter. The name must be non-null
            // and non-empty, or this line throws.
            participantViewHolder.profileTextView.setText(String.valueOf(participantModel.getMemberName().charAt(0)));
        }
        // Both listeners are recreated on each bind, so the captured member and position match the
        // row's current data.
        participantViewHolder.deleteButton.setOnClickListener(new MemberRowClickListener(this, participantModel, position, 0));
        participantViewHolder.itemView.setOnClickListener(new MemberRowClickListener(this, participantModel, position, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final ParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_my_circle, viewGroup, false);
        ParticipantViewHolder participantViewHolder = new ParticipantViewHolder(inflate, this.context, this.participants);
        Dialog dialog = new Dialog(this.context);
        this.progressDialog = dialog;
        dialog.setContentView(R.layout.dialog_progress_custom);
        try {
            // Only the custom layout is visible. A null window is absorbed by the catch.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseDatabase.getInstance().getReference().child("Users");
        Context context = this.context;
        this.myCode = PrefsManager.getInstance(context).getString("MY_CODE", "");
        return participantViewHolder;
    }
}
