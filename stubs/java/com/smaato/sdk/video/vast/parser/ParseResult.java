// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

/** A parsed value and the errors met while parsing it. */
public final class ParseResult<T> {
    public final T value;
    public final List<Exception> errors;

    public ParseResult(T value, List<Exception> errors) {
        this.value = value;
        this.errors = errors == null ? new ArrayList<>() : errors;
    }
}
