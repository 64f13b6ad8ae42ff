/*
 * Pages through full-screen previews of a list of image paths, loading each with Glide. Tapping a
 * page closes the screen.
 */
package picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;

import app.util.PermissionsKt;

import com.bumptech.glide.request.RequestOptions;
import remove.backgroundchanger.photoeditor.R;

public final class PreviewPagerAdapter extends PagerAdapter {
    public List<String> paths;
    public RequestManager requestManager;

    public PreviewPagerAdapter(RequestManager requestManager, List<String> paths) {
        super();
        this.paths = paths;
        this.requestManager = requestManager;
    }

    /**
     * Removes the page and cancels its Glide load; object is the root view that instantiateItem
     * returned.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
        requestManager.clear(view);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.picker_item_pager, container, false);
        ImageView imageView = (ImageView)rootView.findViewById(R.id.iv_pager);
        String path = this.paths.get(position);
        // Paths starting with "http" are parsed as web URIs and all others as local files, so
        // "/sdcard/a.png" becomes a file URI.
        Uri uri = path.startsWith("http")?Uri.parse(path):Uri.fromFile(new File(path));
        // Without permission the page is still added, only with no image.
        if(PermissionsKt.hasPermission(context)) {
            RequestOptions opts = new RequestOptions();
            opts.dontAnimate().centerCrop().override(800, 800);
            requestManager.setDefaultRequestOptions(opts);
            requestManager.load(uri).thumbnail(0.1F).into(imageView);
        }

        // Tapping the image acts as Back through CloseClickListener.
        imageView.setOnClickListener(new CloseClickListener(context));
        container.addView(rootView);
        return rootView;
    }

    @Override public int getCount() {
        return this.paths.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page's root view as its key.
        return view == object;
    }

    @Override public int getItemPosition(Object object) {
        // notifyDataSetChanged rebuilds every page.
        return POSITION_NONE;
    }
}
