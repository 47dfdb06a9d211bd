/*
 * Wraps one of two static checks on AppConfigChecker as a Predicate. The mode fixed at
 * construction chooses which check runs.
 */
package config.check;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

public final class AppConfigPredicate implements Predicate {
    public final int mode;
    public final AppConfigChecker checker;

    public AppConfigPredicate(AppConfigChecker checker, int mode) {
        this.mode = mode;
        this.checker = checker;
    }

    @Override
    public final boolean test(Object obj) {
        // Mode 0 casts the argument to String. Every other mode casts it to Class, so an argument
        // of the wrong type throws ClassCastException.
        switch (mode) {
            default: {
                return AppConfigChecker.b(checker, (Class) obj);
            }
            case 0: {
                return AppConfigChecker.a(checker, (String) obj);
            }
        }
    }
}
