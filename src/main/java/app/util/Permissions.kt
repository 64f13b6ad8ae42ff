/*
 * Picks the photo-reading permission by API level and checks it: from API 33 (TIRAMISU) it is
 * READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** The permissions that reading the device's photos needs on this Android version. */
fun requiredPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
} else {
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/** Whether the app may read the device's photos. */
fun hasPermission(context: Context): Boolean = requiredPermissions().all {
    // all() passes only when every permission in the array is granted; on either API branch the
    // array holds one entry.
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}
