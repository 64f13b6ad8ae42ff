/*
 * Lets a camera launch work with any screen that can supply a target file and a request code.
 */
package app.gallery.ui;

import java.io.File;
import java.io.IOException;

/**
 * A screen that CameraLaunchAction takes a photo for: the new file that the camera writes into,
 * and the request code that the photo comes back under.
 */
public interface CameraHost {
    File createImageFile() throws IOException;

    int cameraRequestCode();
}
