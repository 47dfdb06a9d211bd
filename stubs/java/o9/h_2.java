// Stand-in for an outside library's one-argument transform (obfuscated name, not served): the
// Firebase sessions event logger's encoder is one.
package o9;

public interface h_2<T, R> {
    R apply(T input);
}
