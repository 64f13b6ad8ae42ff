/*
 * Lazily builds one shared Retrofit under a class lock on first use and creates service proxies
 * for both API interfaces from it; both use one OkHttp client with 30 s connect and 60 s read
 * timeouts.
 */
package remove.backgroundchanger.photoeditor.data.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import remove.backgroundchanger.photoeditor.data.remote.category.APICategories;
import remove.backgroundchanger.photoeditor.data.remote.remove_bg.API;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit clients of the two servers; their interfaces give whole URLs. */
public final class RetrofitClient {
    private static Retrofit retrofit;

    private RetrofitClient() {
    }

    /**
     * synchronized so that two threads arriving first cannot both build an instance.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            // The base URL is REMOVE_BG_GET_USER cut just after the slash before /v1/: for
            // host/v1/user it keeps host/. Without /v1/, indexOf gives -1 and the base URL is
            // empty, which Retrofit rejects.
            retrofit = new Retrofit.Builder()
                    .baseUrl(API.REMOVE_BG_GET_USER.substring(0, API.REMOVE_BG_GET_USER.indexOf("/v1/") + 1))
                    .client(client)
                    // answers arrive on the main thread, as Retrofit does on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static API api() {
        // create runs on every call, so each caller gets a new proxy over the shared instance.
        return retrofit().create(API.class);
    }

    public static APICategories categories() {
        return retrofit().create(APICategories.class);
    }
}
