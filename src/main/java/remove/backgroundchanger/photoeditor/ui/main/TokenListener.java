/*
 * Handles the messaging-token task's completion. On success it stores the token in the shared Ref
 * and builds a BodyPostUser from the local IPv4 address, device id, token, platform string, app
 * version, model and language. It posts that with Retrofit and only logs the response. A failed
 * task is logged and nothing is sent.
 */
package remove.backgroundchanger.photoeditor.ui.main;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.content.pm.PackageManager;

import app.ads.AppContextHolder;
import remove.backgroundchanger.photoeditor.data.remote.RetrofitClient;
import remove.backgroundchanger.photoeditor.data.remote.remove_bg.request.BodyPostUser;
import remove.backgroundchanger.photoeditor.data.remote.remove_bg.respone.PostUserResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Registers the device with the user server once the messaging token is known. */
public final class TokenListener implements OnCompleteListener<String> {
    /**
     * A shared mutable box, so whoever created this listener can read the token after completion.
     */
    public final Ref.ObjectRef<String> token;
    public final String deviceId;
    public final String language;

    public TokenListener(Ref.ObjectRef<String> token, String deviceId, String language) {
        this.token = token;
        this.deviceId = deviceId;
        this.language = language;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("TokenListener", "no messaging token", task.getException());
            return;
        }
        // Stored before the request, so the Ref is filled even if the post fails.
        token.element = task.getResult();
        BodyPostUser body = new BodyPostUser(localIp(), deviceId, token.element, "android",
                versionName(), Build.MODEL, language);
        RetrofitClient.api().postUser(body).enqueue(new Callback<PostUserResponse>() {
            @Override
            public void onResponse(Call<PostUserResponse> call, Response<PostUserResponse> response) {
                // Every HTTP status, error codes included, arrives here and is only logged.
                Log.d("TokenListener", "device stored: " + response.code());
            }

            @Override
            public void onFailure(Call<PostUserResponse> call, Throwable t) {
                Log.w("TokenListener", "device not stored", t);
            }
        });
    }

    private static String versionName() {
        // Uses the context that ChangeBackgroundApp puts into AppContextHolder in onCreate.
        Context context = AppContextHolder.instance.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's first IPv4 address that is not loopback, or an empty string. */
    private static String localIp() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first
            // non-loopback IPv4 address; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, a null interface list included, ends the search with the empty
            // result.
            Log.w("TokenListener", "no address", e);
        }
        return "";
    }
}
