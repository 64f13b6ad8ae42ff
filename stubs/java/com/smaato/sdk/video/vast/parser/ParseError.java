// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

/** What went wrong while parsing one VAST element. */
public final class ParseError {
    public final String elementName;
    public final Exception exception;

    public ParseError(String elementName, Exception exception) {
        this.elementName = elementName;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return elementName + ": " + exception;
    }
}
