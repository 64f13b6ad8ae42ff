/*
 * Stores Lottie network downloads as files in a lottie_network_cache folder under the app cache
 * directory. cacheKey builds a file name from the URL and the file extension. cacheDir makes sure
 * the folder exists, and saveStream copies a download into a file named with the temporary key
 * inside it.
 */
package net.dralafen;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ads.AppContextHolder;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NetworkCache {

    @NonNull
    public final LottieNetworkCacheProvider provider;

    public NetworkCache(@NonNull LottieNetworkCacheProvider provider) {
        this.provider = provider;
    }

    public static String cacheKey(String url, FileExtension content, boolean isTempKey) {
        StringBuilder filename = new StringBuilder("lottie_cache_");
        filename.append(url.replaceAll("\\W+", ""));
        if (isTempKey) {
            // With the .json extension, the temporary name for that URL is
            // lottie_cache_httpsabcjson.temp.json.
            Objects.requireNonNull(content);
            String tempKey = ".temp" + content.extension;
            filename.append(tempKey);
        } else {
            filename.append(content.extension);
        }
        return filename.toString();
    }

    public File cacheDir() {
        // The provider must be an AppContextHolder, or this cast throws ClassCastException.
        AppContextHolder holder = (AppContextHolder) provider;
        Objects.requireNonNull(holder);
        File cacheDir = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the folder path is deleted so the directory can be created in
        // its place.
        if (cacheDir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public File saveStream(String url, InputStream stream,
                           FileExtension content)
            throws IOException {

        String fileName = cacheKey(url, content, true);
        File file = new File(cacheDir(), fileName);
        try {
            // FileOutputStream truncates an earlier file with the same name, so a repeated
            // download overwrites it.
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;

                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The input stream is closed even when writing fails, so the caller cannot read from
            // it afterwards.
            stream.close();
        }
        return file;
    }
}
