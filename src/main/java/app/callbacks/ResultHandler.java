/*
 * Implements several callback interfaces over one owner, with kind consulted only by test.
 * onActivityResult turns a picked image into a square background preview, and test matches strings
 * or forwards to ad and config checks. accept ends an album's loading state as empty, apply clears
 * dropped-event rows and stamps the metrics upload time, and execute schedules every stored
 * delivery target. Each method casts owner to its own type, so an instance is usable only through
 * the interface it was built for.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import com.fenrofen.photosdk.features.puzzle.PuzzleView;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;

import java.io.InputStream;

import app.changebackground.screen.ChangeBackgroundFragment;
import app.databinding.ChangeBackgroundBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import eventstore.EventStore;
import com.bumptech.glide.request.RequestOptions;
import jobs.JobQueue;
import io.reactivex.functions.Consumer;
import scheduling.StartupScheduler;
import sync.SyncGuard;
import transport.DeliveryTarget;

public final class ResultHandler implements PuzzleView.Callback, Consumer, SyncGuard.Work, EventStore.Operation, Predicate, ActivityResultCallback, JobQueue.Job {

    public final Object owner;
    /**
     * Read only by test. Value 5 means string equality, 6 the config check, and any other value
     * the interstitial check.
     */
    public final int kind;

    public ResultHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        try {
            ChangeBackgroundFragment changeBackgroundFragment = (ChangeBackgroundFragment) owner;
            ActivityResult activityResult = (ActivityResult) result;
            // Cancelled results and results without data are ignored.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent data = activityResult.getData();
                if (data != null) {
                    ContentResolver contentResolver = changeBackgroundFragment.requireActivity().getContentResolver();
                    Uri uri = data.getData();
                    // A result without a content Uri throws here rather than decoding nothing.
                    Intrinsics.checkNotNull(uri);
                    Bitmap picked;
                    // The stream is closed even if decoding fails. A null decode result, as for an
                    // unreadable image, skips the preview entirely.
                    try (InputStream stream = contentResolver.openInputStream(uri)) {
                        picked = BitmapFactory.decodeStream(stream);
                    }
                    if (picked != null) {
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(changeBackgroundFragment);
                        // Scale the picked image to cover a 1000x1000 canvas, centred
                        float width = picked.getWidth();
                        float height = picked.getHeight();
                        float side = 1000;
                        // Taking the larger scale makes the image cover the whole square with no
                        // gaps. For example, a 2000x1000 image gets scale max(0.5, 1.0) = 1.0 and
                        // is drawn 2000x1000 at left -500, top 0, so the middle 1000 pixels are
                        // kept and the sides are cropped.
                        float scale = Math.max(side / width, side / height);
                        float scaledWidth = width * scale;
                        float scaledHeight = scale * height;
                        float left = (side - scaledWidth) / 2.0f;
                        float top = (side - scaledHeight) / 2.0f;
                        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
                        Bitmap background = Bitmap.createBitmap(1000, 1000, picked.getConfig());
                        new Canvas(background).drawBitmap(picked, null, rectF, null);
                        // Disk caching is turned off, so the composed bitmap is not written to
                        // Glide's disk cache.
                        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.asDrawable().load(background).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                        ChangeBackgroundBinding changeBackgroundBinding = changeBackgroundFragment.binding;
                        Intrinsics.checkNotNull(changeBackgroundBinding);
                        request.into(changeBackgroundBinding.backgroundPreview);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 5:
                // Plain equality against the owner string; a null argument gives false.
                return ((String) owner).equals(obj);
            case 6:
                return AppConfigChecker.b((AppConfigChecker) owner, (String) obj);
            default:
                return InterstitialAdLoaderPlugin.a((InterstitialAdLoaderPlugin) owner, (AdFormat) obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        MyPhotoAlbumActivity activity = (MyPhotoAlbumActivity) owner;
        activity.hideProgress();
        // Whatever value the consumer receives, the album hides its progress and shows the empty
        // state.
        activity.showEmpty();
    }

    @Override
    public final Object apply(Object query) {
        EventStore store = (EventStore) owner;
        SQLiteDatabase database = (SQLiteDatabase) query;
        // Dropped-event rows are deleted, then the last upload time is set to the store clock's
        // current value, which is written into the statement as a literal number.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final Object execute() {
        StartupScheduler initializer = (StartupScheduler) owner;
        for (DeliveryTarget target : initializer.store.loadTargets()) {
            // Each target loaded from the store is passed to the work scheduler with a second
            // argument of 1.
            initializer.workScheduler.schedule(target, 1);
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
