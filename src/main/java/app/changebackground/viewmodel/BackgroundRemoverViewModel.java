/*
 * Sends a photo to the remove-background server through Retrofit and reports the decoded cut-out,
 * or an error code, to whatever ResultListener is set when the answer arrives. The chosen
 * background is kept in LiveData so the screen can observe it.
 */
package app.changebackground.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import remove.backgroundchanger.photoeditor.data.remote.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The editor screen's data: the cut-out that the remove-background server made of the photo, and
 * the background the user chose for it.
 */
public final class BackgroundRemoverViewModel extends ViewModel {
    /** No answer from the server: the request may be tried again. */
    public static final int ERROR_NETWORK = 989;
    /** The server answered, but not with a picture. */
    public static final int ERROR_SERVER = 999;
    /**
     * removeBackground never writes this field; the cut-out reaches only the listener.
     */
    public Bitmap resultBitmap;
    /**
     * Read when the answer arrives, not when the request is sent, so the listener set at that
     * moment is the one called; null drops the result.
     */
    public ResultListener resultListener;
    /** The chosen background: an image URL, NO_BACKGROUND or GALLERY. */
    public final MutableLiveData<String> backgroundChoice = new MutableLiveData<>();

    public interface ResultListener {
        void onSuccess(Bitmap bitmap);

        void onFailure(int errorCode);
    }

    /** Posts the photo to the server with the segmentation model; the listener gets the PNG cut-out. */
    public void removeBackground(Bitmap bitmap, String path, String model) {
        // The photo is re-encoded as PNG; the quality argument 100 has no effect on lossless PNG.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), out.toByteArray());
        // The upload's file name is the path's last segment: "/a/b/cat.jpg" gives "cat.jpg"; a
        // path without '/' gives -1 + 1 = 0, so the whole path.
        String name = path.substring(path.lastIndexOf('/') + 1);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", name, image);
        RetrofitClient.api().removeBgLocal(file, text(model), text("false"), text("240"), text("10"), text("10"),
                text("false"), text("false")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Bitmap cutOut = null;
                ResponseBody body = response.body();
                // An HTTP error status, an empty body, a read error or bytes that BitmapFactory
                // cannot decode all leave cutOut null and end as ERROR_SERVER.
                if (response.isSuccessful() && body != null) {
                    // try-with-resources closes the body's stream whether or not decoding works.
                    try (InputStream stream = body.byteStream()) {
                        cutOut = BitmapFactory.decodeStream(stream);
                    } catch (IOException e) {
                        cutOut = null;
                    }
                }
                if (resultListener == null) {
                    return;
                }
                if (cutOut == null) {
                    resultListener.onFailure(ERROR_SERVER);
                } else {
                    resultListener.onSuccess(cutOut);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (resultListener != null) {
                    resultListener.onFailure(ERROR_NETWORK);
                }
            }
        });
    }

    /**
     * Each extra form field is sent as a text/plain part holding the string as given.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
