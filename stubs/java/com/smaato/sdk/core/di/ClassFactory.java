// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.di;

/** Makes one object of the graph from the others. */
public interface ClassFactory {
    Object get(DiConstructor constructor);
}
