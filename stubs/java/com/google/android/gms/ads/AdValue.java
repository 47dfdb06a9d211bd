// Stand-in for Google Mobile Ads' AdValue (not served): paid events carry a fixed zero value.
package com.google.android.gms.ads;

/**
 * Defines only the unknown precision; Google Mobile Ads also has estimated, publisher-provided and
 * precise.
 */
public final class AdValue {
    public static final int PRECISION_TYPE_UNKNOWN = 0;
    static final AdValue ZERO = new AdValue(PRECISION_TYPE_UNKNOWN, "USD", 0L);

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
