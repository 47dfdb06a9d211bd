/*
 * Copies the watched text, on every change, into the portrait layout's second call-to-action view;
 * the before and after hooks do nothing.
 */
package com.google.ik_sdk.applovin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dortalor.android.sdk.widgets.IkmWALF;

public final class PortraitCtaWatcher implements TextWatcher {
    /**
     * The view is looked up on this layout at each change rather than held, so a later-set view is
     * picked up.
     */
    public final IkmWALF walf;

    public PortraitCtaWatcher(IkmWALF ikmWALF) {
        this.walf = ikmWALF;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView callToActionViewPor2 = (TextView) this.walf.getCallToActionViewPor2();
        // Skips quietly while the layout has no such view.
        if (callToActionViewPor2 == null) {
            return;
        }
        callToActionViewPor2.setText(charSequence);
    }
}
