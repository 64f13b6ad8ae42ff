/*
 * Builds a configuration request and turns encrypted configuration text into PendingAd objects.
 * fetchConfig derives a key through nested Base64 decoding with separator substitution, decrypts
 * the request address, appends package, version, time and language query parameters, and sends the
 * call asynchronously. The response is stored under DATA_ENC in CrossPrefs and decrypted with the
 * key from getDecryptKey. loadBundledConfig follows the same store-and-decrypt path with text read
 * from app resources, while getPlacementData parses whatever JSON is stored under DATA_PLA. Every
 * decoding helper turns a failure into an empty string instead of throwing.
 */
package app.pridavan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.dispatch.AppUtils;
import app.ads.AdConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CrossConfig {

    /**
     * Decodes with the platform default charset; any decoding error yields an empty string, so a
     * chain of decodes ends in an empty result rather than an exception.
     */
    public static String decodeBase64(String str) {
        try {
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            return new String(decode);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The key is the key string's raw bytes, so it must encode to 16, 24 or 32 bytes; a bad key,
     * bad padding or bad Base64 prints the exception and returns an empty string.
     */
    public static String decryptAes(String encryptedData, String keyStr) {
        try {
            SecretKey secretKey = new SecretKeySpec(keyStr.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));
            return new String(decryptedBytes);
        } catch (Exception e) {
            System.out.println(e.toString());
            return "";
        }
    }

    public static void fetchConfig(Context context, final ErrorCallback callback) {
        // Creates the shared preferences singleton with this context before any response arrives.
        CrossPrefs.getInstance(context);

        // Derive the AES key that decrypts the request address
        String encodedData = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

        String decodeDataOne = decodeBase64(decodeBase64(encodedData));

        // The replacements run in sequence, so each one works on the output of the previous one,
        // mapping SEPARATORS entries 0, 1 and 2 to entries 3, 4 and 5.
        decodeDataOne = decodeDataOne.replace(AppUtils.SEPARATORS[0], AppUtils.SEPARATORS[3]);
        decodeDataOne = decodeDataOne.replace(AppUtils.SEPARATORS[1], AppUtils.SEPARATORS[4])
                .replace(AppUtils.SEPARATORS[2], AppUtils.SEPARATORS[5]);

        String keyData = decodeBase64(decodeDataOne);

        encodedData = "A2MxeoDvgrSqJ/tMbX1HKzlvjutvtyvJCZBMQMprNN6QMnmqeoEgaimq4jEzjm9ysuma1QO5+CZsFCzfMn5952Wewn0fgORNV1zV79HK2/wegCfk5wTUx6eEd5/0NPXCuMIxWoJXxRxco6xFGTwg6nH5AREd2Rs6wiJHQkg0sONKutf7Fu3+KHgZblh0mCuv";
        // The ciphertext is AES-decrypted with the derived key and then Base64-decoded twice; a
        // failure at any stage leaves an empty base, and the query string is still appended to it.
        String decodedData = decodeBase64(decodeBase64(decryptAes(encodedData, keyData)));
        StringBuilder builder = new StringBuilder(decodedData);

        long time = System.currentTimeMillis() / 1000;
        // In test mode the package name is empty, which the blank check below treats as blank, so
        // vs stays 1.
        String packageName = (AdConfig.testMode) ? "" : context.getPackageName();
        // The version code stays 1 whenever the package is blank or the package manager cannot
        // find it.
        int vs = 1;

        // The package name counts as blank when null or only whitespace
        boolean blank = true;
        if (packageName != null) {
            int length = packageName.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(packageName.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        if (!blank) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) { vs = packageInfo.versionCode; }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Only the language code is sent, for example "en" for an English locale.
        String localeId = context.getResources().getConfiguration().locale.getLanguage();

        // Example: package com.example at version 7 in an English locale appends
        // "?id=com.example&vs=7&t=<seconds>&hl=en".
        String url = builder.append("?id=" + packageName).append("&vs=" + vs).append("&t=" + time).append("&hl=" + localeId).toString();
        // a GET tagged "cross" with a dated user agent; answers come back on the main thread
        Request request = new Request.Builder().url(url).tag("cross")
                .header("User-Agent", "Android" + new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(new Date(System.currentTimeMillis())))
                .build();
        // OkHttp delivers responses on a background thread; this handler moves the callback work
        // onto the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-success HTTP replies are routed through onFailure, so both kinds of failure
                // reach the caller the same way.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read on the network thread because string() blocks and consumes the
                // stream; only the resulting text is posted to the main thread.
                String data = response.body().string();
                main.post(() -> {
                Objects.requireNonNull(data);

                CrossPrefs.getInstance(context);
                // The raw encrypted response is stored before decryption, so it persists even if
                // decryption or parsing fails.
                CrossPrefs.saveString(context, "DATA_ENC", data);

                String decodedData = CrossConfig.decryptAes(data, CrossConfig.getDecryptKey());

                PendingAd pendingAd = app.util.AppUtils.getGson().fromJson(decodedData, PendingAd.class);

                // This path and onFailure both end in callback.onError, always on the main thread.
                callback.onError();
                });
            }

            @Override
            public void onFailure(Call call, IOException error) {
                main.post(callback::onError);
            }
        });

    }

    /**
     * Parses the JSON stored under DATA_PLA through a TypeToken type; when nothing is stored, the
     * default "{}" yields a PendingAd with default field values.
     */
    public static PendingAd getPlacementData(Context context) {
        Gson gson = new Gson();
        Type type = new TypeToken<PendingAd>(){}.getType();

        String dataEnc = CrossPrefs.getInstance(context).prefs.getString("DATA_PLA", "{}");

        PendingAd pendingAd = gson.fromJson(dataEnc, type);
        return pendingAd;
    }

    /**
     * Produces the response decryption key with one Base64 decode, the same separator substitution
     * as fetchConfig, and then two more decodes; a failing step yields an empty string.
     */
    public static String getDecryptKey() {
        String encodedData = "V1ZoT2EyVnVhR3BhTTFwcC1VZHdkV0V5TUhoTlp8MDk=";

        String decodeDataOne = decodeBase64(encodedData);

        decodeDataOne = decodeDataOne.replace(AppUtils.SEPARATORS[0], AppUtils.SEPARATORS[3])
                .replace(AppUtils.SEPARATORS[1], AppUtils.SEPARATORS[4])
                .replace(AppUtils.SEPARATORS[2], AppUtils.SEPARATORS[5]);

        String keyData = decodeBase64(decodeBase64(decodeDataOne));

        return keyData;
    }

    public static PendingAd loadBundledConfig(Context context) {
        // Reads bundled encrypted text from a string resource and stores it under DATA_ENC,
        // overwriting any response that was fetched earlier.
        String bundledData = context.getResources().getString(2131951758);

        CrossPrefs.getInstance(context);
        CrossPrefs.saveString(context, "DATA_ENC", bundledData);

        String decodedData = CrossConfig.decryptAes(bundledData, CrossConfig.getDecryptKey());

        PendingAd pendingAd = app.util.AppUtils.getGson().fromJson(decodedData, PendingAd.class);
        return new PendingAd();
    }
}
