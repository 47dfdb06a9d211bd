// Stand-in for the Smaato SDK's VAST parse result (not served): the parsed value and its errors.
package com.smaato.sdk.video.vast.buildlight;

import java.util.Collections;
import java.util.List;

public final class VastResult {
    public final Object value;
    public final List<Integer> errors;

    public VastResult(Object value, List<Integer> errors) {
        this.value = value;
        this.errors = errors == null ? Collections.emptyList() : errors;
    }
}
