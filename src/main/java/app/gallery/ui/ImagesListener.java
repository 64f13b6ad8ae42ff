/*
 * Receives a gallery scan's result: the albums found, or a failure.
 */
package app.gallery.ui;

import java.util.ArrayList;

import model.Album;

public interface ImagesListener {

    void onLoaded(ArrayList<Album> albums);

    void onError();
}
