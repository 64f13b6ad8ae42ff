package picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.k_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

import permissions.PermissionUtils;

import l2.g_2;

/**
 * Pager over image paths. Tapping an image closes the hosting activity.
 */
public final class PreviewPagerAdapter extends PagerAdapter {
    public List<String> paths;
    public k_2 requestManager;

    public PreviewPagerAdapter(k_2 requestManager, List<String> paths) {
        super();
        this.paths = paths;
        this.requestManager = requestManager;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
        k_2 requestManager = this.requestManager;

        Objects.requireNonNull(requestManager);
        requestManager.k(new k_2.b_2((View)view));
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View rootView = LayoutInflater.from(context).inflate(2131558406, container, false);
        ImageView imageView = (ImageView)rootView.findViewById(2131362400);
        String path = this.paths.get(position);
        // Paths starting with "http" are parsed as URLs. Anything else is treated as a local file.
        // A null entry throws.
        Uri uri = path.startsWith("http")?Uri.parse(path):Uri.fromFile(new File(path));
        // Without permission the page is still added, with no image, and still closes on tap.
        if(PermissionUtils.hasPermission(context)) {
            g_2 opts = new g_2();
            ((g_2) opts.f().g()).j(800, 800);
            k_2 requestManager = this.requestManager;
            requestManager.r(opts);
            requestManager.l(uri).F(0.1F).B(imageView);
        }

        View.OnClickListener clac = new CloseClickListener(context);
        imageView.setOnClickListener(clac);
        // The page is added before returning. isViewFromObject relies on the returned object being
        // this same view.
        container.addView(rootView);
        return rootView;
    }

    @Override public int getCount() {
        return this.paths.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged rebuilds every page.
        return -2;
    }
}
