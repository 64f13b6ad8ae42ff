/*
 * Base for picker adapters that hold a list of albums, the index of the album shown and the paths
 * the user picked.
 */
package picker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.Album;
import model.GalleryImage;

public abstract class PhotoAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public int pageIndex = 0;
    public List<Album> albums = new ArrayList();
    public ArrayList selectedPaths = new ArrayList();

    public final List<GalleryImage> currentPhotos() {
        // An index past the end is clamped to the last album: 3 albums with pageIndex 5 give 2.
        // With no albums the index becomes -1, so callers check for emptiness first.
        if(this.albums.size() <= this.pageIndex) {
            this.pageIndex = this.albums.size() - 1;
        }

        return this.albums.get(this.pageIndex).images;
    }
}
