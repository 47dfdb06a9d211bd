/*
 * Runnable that applies one focus action to a SearchView, chosen by mode. The actions are: show
 * the keyboard for j_3, show the view, drop focus and hide the keyboard, or refocus when x is set.
 */
package ui.search;

import android.view.View;

import keyboard.KeyboardUtils;

import com.google.android.material.search.SearchView;

public final class SearchViewFocusRunnable implements Runnable {

    public final int mode;

    public final SearchView searchView;

    public SearchViewFocusRunnable(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Does the same as the default click action, but without clearing the text.
            default: {
                if (this.searchView.x) {
                    searchView.requestFocusAndShowKeyboard();
                }
            }
            break;
            case 0: {
                View view = searchView.j_3;
                // The accessibility event is sent only when focus was actually granted. The
                // keyboard is requested whether or not focus was granted.
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(8);
                }
                KeyboardUtils.showKeyboard(view, searchView.z);
            }
            break;
            case 1: {
                searchView.show();
            }
            break;
            case 2: {
                // Clear focus and hide keyboard.
                View view = searchView.j_3;
                view.clearFocus();
                // Move focus to the other view, if there is one.
                View dummyView = searchView.t;
                if (dummyView != null) {
                    dummyView.requestFocus();
                }
                KeyboardUtils.hideKeyboard(view, searchView.z);
            }
            break;
        }
    }
}
