// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

/** An HTTP request of the SDK. */
public final class Request {
    private Request() {
    }

    /** A request body, written out when the request is sent. */
    public interface Body {
        void writeTo(OutputStream outputStream) throws IOException;
    }
}
