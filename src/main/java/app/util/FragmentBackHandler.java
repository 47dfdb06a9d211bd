/*
 * Adapts a fragment to the back-handling contract. A back press is offered first to the first
 * fragment in the wrapped fragment's child manager; if that child does not consume it, the top
 * child back-stack entry is popped. The result is true when the press was consumed here, and false
 * when the caller should handle it itself.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment;

public final class FragmentBackHandler implements BackHandler {
    public final Fragment fragment;

    public FragmentBackHandler(Fragment fragment){
        this.fragment=fragment;
    }

    @Override
    public BaseFragment getFragment() {
        // Throws ClassCastException unless the wrapped fragment is a BaseFragment.
        return (BaseFragment) fragment;
    }

    @Override
    public boolean onBackPressed() {
        Fragment _fragment=fragment;
        if(_fragment!=null) {
            // Child handling applies only while the child back stack has entries.
            if(_fragment.getChildFragmentManager().getBackStackEntryCount()!=0){
                FragmentManager childFragmentManager=_fragment.getChildFragmentManager();
                // The child at index 0 must implement BackHandler or a ClassCastException is
                // thrown; if it consumes the press, nothing is popped.
                if(((BackHandler)childFragmentManager.getFragments().get(0)).onBackPressed())
                    return true;
                // Pops synchronously, so the child stack has already shrunk by the time true is
                // returned.
                childFragmentManager.popBackStackImmediate();
                return true;
            }
        }
        // A null fragment or an empty child back stack leaves the press unhandled.
        return false;
    }
}
