// Stand-in for the Smaato SDK's functional interface (com.smaato.sdk.video.fi, not served).
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T t);
}
