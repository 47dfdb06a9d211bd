/*
 * Stores base left and right margins at construction, then adds the current system window insets
 * to them on each dispatch.
 */
package ui.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

// Updates view margins according to the system window insets.
public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams params;
    public final int right;
    public final int left;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams params, int left, int right) {
        this.params = params;
        this.left = left;
        this.right = right;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int ignored = SearchView.D;
        // Each dispatch rebuilds the margin from the stored base, so repeated dispatches never
        // accumulate: a base of 16 with an inset of 24 gives 40 every time.
        params.leftMargin = insets.getSystemWindowInsetLeft() + left;
        params.rightMargin = insets.getSystemWindowInsetRight() + right;
        // The insets are returned unconsumed, so they travel on unchanged.
        return insets;
    }
}
