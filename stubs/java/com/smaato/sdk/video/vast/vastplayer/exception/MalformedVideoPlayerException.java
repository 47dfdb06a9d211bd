// Stand-in for the Smaato SDK's video player error (not served).
package com.smaato.sdk.video.vast.vastplayer.exception;

public class MalformedVideoPlayerException extends Exception {
    public MalformedVideoPlayerException(String message) {
        super(message);
    }
}
