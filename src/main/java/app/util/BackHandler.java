package app.util;

import app.friends.BaseFragment2;

/**
 * Implementations return true when they consumed the back press.
 */
public interface BackHandler {
    boolean onBackPressed();
    BaseFragment2 getFragment();
}
