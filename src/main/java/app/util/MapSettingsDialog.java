/*
 * Shows a dialog half the screen wide in which the user picks one of four map types: default,
 * satellite, terrain or hybrid. The radio buttons start out checked from the stored MAP_TYPE
 * preference. Tapping either a row or its radio button stores the new type, dismisses the dialog,
 * and applies the matching GoogleMap type to whichever map the MEP_TYPE_CONTEXT preference names.
 * The home map is reached through a static field of LiveLocationFragment, and the circle map
 * through the application's group details activity. The default row and the terrain radio button
 * use MapTypeClickListener; the other handlers are inline.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.gms.maps.GoogleMap;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication;

import app.friends.LiveLocationFragment;

public final class MapSettingsDialog {
    /**
     * Used for inflation, screen metrics and every preference lookup; MapTypeClickListener also
     * reads it through its owner.
     */
    public final Context context;
    /**
     * Assigned in displayPopup before the dialog is shown, so by the time any click handler runs
     * and calls dismiss on it, it holds the dialog that was clicked.
     */
    public AlertDialog dialog;

    public MapSettingsDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh view and dialog and replaces the dialog field. Handlers are wired
     * before create, and size and background are set before show.
     */
    public void displayPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setCancelable(true);
        // Inflated with a null parent; the view is attached to the dialog later through setView.
        View simpleCustomView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_map_settings_layout, null);
        LinearLayout llDefaultMapViewDisplay = (LinearLayout) simpleCustomView.findViewById(R.id.llDefaultMapViewDisplay);
        LinearLayout llSatelliteMapViewDisplay = (LinearLayout) simpleCustomView.findViewById(R.id.llSatelliteMapViewDisplay);
        LinearLayout llTerrainMapViewDisplay = (LinearLayout) simpleCustomView.findViewById(R.id.llTerrainMapViewDisplay);
        LinearLayout llHybridMapViewDisplay = (LinearLayout) simpleCustomView.findViewById(R.id.llHybridMapViewDisplay);
        RadioButton rbDefaultMapViewDisplay = (RadioButton) simpleCustomView.findViewById(R.id.rbDefaultMapViewDisplay);
        RadioButton rbSatelliteMapViewDisplay = (RadioButton) simpleCustomView.findViewById(R.id.rbSatelliteMapViewDisplay);
        RadioButton rbTerrainMapViewDisplay = (RadioButton) simpleCustomView.findViewById(R.id.rbTerrainMapViewDisplay);
        RadioButton rbHybridMapViewDisplay = (RadioButton) simpleCustomView.findViewById(R.id.rbHybridMapViewDisplay);
        // The preference is read again in each branch. Every branch sets all four buttons
        // explicitly, so exactly one ends up checked whatever the layout's initial state. For
        // example, a stored "terrain" fails the satellite test and checks only the terrain button.
        if(PrefsManager.getInstance(this.context).getString("MAP_TYPE", "default").equals("satellite")){
            rbDefaultMapViewDisplay.setChecked(false);
            rbSatelliteMapViewDisplay.setChecked(true);
            rbTerrainMapViewDisplay.setChecked(false);
            rbHybridMapViewDisplay.setChecked(false);
        }else if(PrefsManager.getInstance(this.context).getString("MAP_TYPE", "default").equals("terrain")){
            rbDefaultMapViewDisplay.setChecked(false);
            rbSatelliteMapViewDisplay.setChecked(false);
            rbTerrainMapViewDisplay.setChecked(true);
            rbHybridMapViewDisplay.setChecked(false);
        }else if(PrefsManager.getInstance(this.context).getString("MAP_TYPE", "default").equals("hybrid")){
            rbDefaultMapViewDisplay.setChecked(false);
            rbSatelliteMapViewDisplay.setChecked(false);
            rbTerrainMapViewDisplay.setChecked(false);
            rbHybridMapViewDisplay.setChecked(true);
        }else{
            rbDefaultMapViewDisplay.setChecked(true);
            rbSatelliteMapViewDisplay.setChecked(false);
            rbTerrainMapViewDisplay.setChecked(false);
            rbHybridMapViewDisplay.setChecked(false);
        }
        // Index 0 makes the shared listener store "default" and apply MAP_TYPE_NORMAL.
        llDefaultMapViewDisplay.setOnClickListener(new MapTypeClickListener(this,0));
        llSatelliteMapViewDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The choice is persisted before the dialog is dismissed or any map is touched, so
                // the stored type is updated even when no live map is available.
                PrefsManager.getInstance(MapSettingsDialog.this.context).putString("MAP_TYPE", "satellite");
                MapSettingsDialog.this.dialog.dismiss();
                // MEP_TYPE_CONTEXT falls back to IS_HOME_MAP_FRAGMENT when unset, so with no
                // stored context the home map is the one updated.
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    // Static reference to the home map; while it is null, only the stored
                    // preference changes.
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                }
                // The two context tests are separate ifs, but one stored value can match at most
                // one of them.
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    // This branch dereferences MyApplication.groupDetailsActivity directly, so it
                    // requires that activity to be set whenever the context is IS_CIRCLE_ACTIVITY.
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                }
            }
        });
        // Terrain row: the same sequence, storing "terrain" and applying MAP_TYPE_TERRAIN.
        llTerrainMapViewDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PrefsManager.getInstance(MapSettingsDialog.this.context).putString("MAP_TYPE", "terrain");
                MapSettingsDialog.this.dialog.dismiss();
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    }
                }
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    }
                }
            }
        });
        // Hybrid row: the same sequence, storing "hybrid" and applying MAP_TYPE_HYBRID.
        llHybridMapViewDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PrefsManager.getInstance(MapSettingsDialog.this.context).putString("MAP_TYPE", "hybrid");
                MapSettingsDialog.this.dialog.dismiss();
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    }
                }
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    }
                }
            }
        });
        // The radio buttons repeat their rows' behaviour, so tapping either a row or its button
        // gives the same stored value and map type.
        rbDefaultMapViewDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PrefsManager.getInstance(MapSettingsDialog.this.context).putString("MAP_TYPE", "default");
                MapSettingsDialog.this.dialog.dismiss();
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
            }
        });
        rbSatelliteMapViewDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PrefsManager.getInstance(MapSettingsDialog.this.context).putString("MAP_TYPE", "satellite");
                MapSettingsDialog.this.dialog.dismiss();
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                }
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                }
            }
        });
        // Index 1 takes the shared listener's non-zero branch, which stores "terrain" and applies
        // MAP_TYPE_TERRAIN.
        rbTerrainMapViewDisplay.setOnClickListener(new MapTypeClickListener(this,1));
        rbHybridMapViewDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PrefsManager.getInstance(MapSettingsDialog.this.context).putString("MAP_TYPE", "hybrid");
                MapSettingsDialog.this.dialog.dismiss();
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    }
                }
                if(PrefsManager.getInstance(MapSettingsDialog.this.context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    }
                }
            }
        });
        builder.setView(simpleCustomView);
        // Created after setView so the custom layout becomes the dialog's content.
        this.dialog = builder.create();
        if (this.dialog.getWindow() != null) {
            // Only the inflated layout's own background is drawn.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
            // Half the screen width in pixels, truncated toward zero; for example, 1080 px becomes
            // 540 and 1081 px becomes 540.
            lp.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.5d);
            // Writes the modified params back so the window takes the new width.
            this.dialog.getWindow().setAttributes(lp);
        }
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.dialog.show();
    }
}
