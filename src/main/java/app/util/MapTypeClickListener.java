/*
 * A shared click handler for MapSettingsDialog that applies a map type chosen by index. Index 0
 * selects default (MAP_TYPE_NORMAL), and every other index selects terrain. It reaches the
 * dialog's context and dialog through its owner, stores MAP_TYPE, dismisses the dialog, and then
 * updates the home or circle map named by MEP_TYPE_CONTEXT.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication;

import app.friends.LiveLocationFragment;

public final class MapTypeClickListener  implements View.OnClickListener{
    /**
     * 0 means default; any other value, such as 1, falls into the terrain branch.
     */
    public final int index;
    /**
     * Its dialog field must be assigned before a click arrives, because both branches call dismiss
     * on it.
     */
    public final MapSettingsDialog owner;

    public MapTypeClickListener(MapSettingsDialog owner,int index){
        this.index=index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
            {
                MapSettingsDialog c = this.owner;
                Context context = c.context;
                // Written before the dialog is dismissed and before any map update, so the stored
                // type changes even when neither map is available.
                PrefsManager.getInstance(context).putString("MAP_TYPE", "default");
                c.dialog.dismiss();
                // An unset context counts as the home map.
                if(PrefsManager.getInstance(context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
                if(PrefsManager.getInstance(context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    // Requires MyApplication.groupDetailsActivity to be set when the context is
                    // IS_CIRCLE_ACTIVITY.
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
                return;
            }
            default: {
                MapSettingsDialog c = this.owner;
                Context context = c.context;
                PrefsManager.getInstance(context).putString("MAP_TYPE", "terrain");
                c.dialog.dismiss();
                if(PrefsManager.getInstance(context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_HOME_MAP_FRAGMENT")){
                    GoogleMap map = LiveLocationFragment.mMap;
                    if(map != null){
                        map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    }
                }
                if(PrefsManager.getInstance(context).getString("MEP_TYPE_CONTEXT", "IS_HOME_MAP_FRAGMENT").equals("IS_CIRCLE_ACTIVITY")){
                    if(MyApplication.groupDetailsActivity.fetchMMap() != null){
                        MyApplication.groupDetailsActivity.fetchMMap().setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    }
                }
                return;
            }
        }
    }
}
