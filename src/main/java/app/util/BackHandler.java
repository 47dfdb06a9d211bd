/*
 * Contract for an object that may consume a back press and exposes its fragment.
 */
package app.util;

import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment;

public interface BackHandler {
    boolean onBackPressed();
    BaseFragment getFragment();
}
