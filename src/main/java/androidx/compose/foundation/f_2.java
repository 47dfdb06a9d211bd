package androidx.compose.foundation;

/**
 * String concatenation helper of the SDK (cache keys), kept in the package where its caller looks for it.
 */
public final class f_2 {
    private f_2() {
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }
}
