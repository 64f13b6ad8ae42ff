// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.configcheck;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Checks that the app declares what the SDK needs. */
public final class AppConfigChecker {
    private final Set<String> declared;

    public AppConfigChecker(Set<String> declared) {
        this.declared = Collections.unmodifiableSet(new HashSet<>(declared));
    }

    /** Whether name is declared by the app. */
    public static boolean b(AppConfigChecker checker, String name) {
        return checker.declared.contains(name);
    }
}
