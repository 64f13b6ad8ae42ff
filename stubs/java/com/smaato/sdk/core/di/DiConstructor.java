// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.di;

/** Makes the objects of the graph with the factories of its registry. */
public final class DiConstructor {
    public final DiRegistry registry;

    public DiConstructor(DiRegistry registry) {
        this.registry = registry;
    }

    public <T> T get(Class<T> type) {
        return type.cast(registry.factories.get(type).get(this));
    }
}
