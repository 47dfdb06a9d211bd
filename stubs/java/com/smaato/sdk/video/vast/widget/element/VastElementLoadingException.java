// Stand-in for the Smaato SDK's VAST element error (not served).
package com.smaato.sdk.video.vast.widget.element;

public class VastElementLoadingException extends Exception {
    public VastElementLoadingException(String message) {
        super(message);
    }
}
