// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

/** The factories of the object graph, by the type they make. */
public final class DiRegistry {
    public final Map<Class<?>, ClassFactory> factories = new HashMap<>();

    public void registerFactory(Class<?> type, ClassFactory factory) {
        factories.put(type, factory);
    }
}
