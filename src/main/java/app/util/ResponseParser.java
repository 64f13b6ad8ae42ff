/*
 * Helpers for the networking library's responses. One turns an HTTP body into a decoded bitmap or
 * a parse error. One marks an error as a server error with a given code. One posts a
 * ListenerNotifier to the library's callback executor.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.Objects;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ANResponse;
import com.androidnetworking.core.Core;
import com.androidnetworking.error.ANError;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

public final class ResponseParser {
    static public ANResponse decodeBitmapResponse(Response response) {
        byte[] responseBytes = new byte[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // The whole body is read into memory. On an IOException the array stays empty, so
            // decoding yields null and the parse error below is returned.
            BufferedSource bufferedResponse = Okio.buffer(response.body().source());
            responseBytes = bufferedResponse.readByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null preferred config leaves the choice of pixel format to the decoder.
        options.inPreferredConfig = null;
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length, options);
        if (decodedBitmap == null) {
            ANError errorResponse = new ANError(response);
            errorResponse.errorCode = 0;
            errorResponse.errorDetail = "parseError";
            return new ANResponse(errorResponse);
        }
        return new ANResponse(decodedBitmap);
    }

    static public ANError withErrorCode(ANError errorResponse, ANRequest request, int errorCode) {
        Objects.requireNonNull(request);

        try {
            // The body, if there is one, is read as UTF-8 text and discarded. Read failures are
            // only printed, and the error is returned with its new code either way.
            if (errorResponse.response != null && errorResponse.response.body() != null && errorResponse.response.body().source() != null) {
                BufferedSource bufferedResponse = Okio.buffer(errorResponse.response.body().source());
                bufferedResponse.readUtf8();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        errorResponse.errorCode = errorCode;
        errorResponse.errorDetail = "responseFromServerError";
        return errorResponse;
    }

    static public void scheduleNotify(final long delay,final long interval) {
        Core.getInstance().executors.callbackExecutor.execute(new ListenerNotifier(delay,interval));
    }
}
