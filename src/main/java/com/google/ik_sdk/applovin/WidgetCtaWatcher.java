/*
 * Copies the watched text, on every change, into the widget layout's call-to-action view; the
 * before and after hooks do nothing.
 */
package com.google.ik_sdk.applovin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class WidgetCtaWatcher implements TextWatcher {
    /**
     * The view is looked up on this layout at each change rather than held, so a later-set view is
     * picked up.
     */
    public final IkmWidgetAdLayout layout;

    public WidgetCtaWatcher(IkmWidgetAdLayout ikmWidgetAdLayout) {
        this.layout = ikmWidgetAdLayout;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView callToActionView = (TextView) this.layout.getCallToActionView();
        // Skips quietly while the layout has no call-to-action view yet.
        if (callToActionView == null) {
            return;
        }
        callToActionView.setText(charSequence);
    }
}
