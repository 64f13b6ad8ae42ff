/*
 * Turns a failed HttpURLConnection reply into a readable message and closes the connection.
 * readErrorBody returns null on success. Otherwise it returns a header naming the URL and status
 * code, followed by the error body text. close disconnects the connection.
 */
package net.dralafen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NetworkErrorReader implements ConnectionSource {

    @NonNull
    public final HttpURLConnection connection;

    public NetworkErrorReader(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise the status line and the error body
    @Nullable
    public String readErrorBody() {
        boolean success;
        try {
            // Integer division groups status codes by the hundred, so 200 through 299 give 2 and
            // count as success, while 404 gives 4. A failure to read the code counts as failure.
            success = (connection.getResponseCode() / 100 == 2);
        } catch (IOException e) {
            success = false;
        }

        if (!success) {
            try {

                // getResponseCode is called again here. If it throws, the catch below returns the
                // exception's message instead of a header.
                String header = "Unable to fetch " +
                        connection.getURL() +
                        ". Failed with " +
                        connection.getResponseCode() +
                        "\n";
                // A reply such as 304 has no error body.
                if (connection.getErrorStream() == null) {
                    return header;
                }
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getErrorStream()));
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    while (true) {
                        // Each line gets its newline back because readLine strips it.
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        stringBuilder.append(line);
                        stringBuilder.append('\n');
                    }
                } finally {
                    try {
                        // A failure while closing is ignored so it cannot replace the body already
                        // read.
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                return header +
                        stringBuilder.toString();
            } catch (IOException e) {
                Logger.error("get error failed ", e);
                return e.getMessage();
            }
        }

        return null;

    }

    @Override
    public void close() {
        connection.disconnect();
    }

}
