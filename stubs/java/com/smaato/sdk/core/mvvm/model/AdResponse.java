// Stand-in for the Smaato SDK's ad response (not served): the markup of one ad.
package com.smaato.sdk.core.mvvm.model;

public final class AdResponse {
    public final String markup;

    public AdResponse(String markup) {
        this.markup = markup;
    }
}
