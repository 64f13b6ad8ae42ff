// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.network.interceptors;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Logs requests; a logged body is written out as it was. */
public final class LoggingInterceptor {
    private LoggingInterceptor() {
    }

    public static void a(byte[] body, OutputStream outputStream) {
        try {
            outputStream.write(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
