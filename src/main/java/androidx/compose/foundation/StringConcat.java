package androidx.compose.foundation;

/**
 * String concatenation helper of the SDK (cache keys), kept in the package where its caller looks for it.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
