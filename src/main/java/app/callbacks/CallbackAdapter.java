package app.callbacks;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.DialogFragment;

import analytics.EventCallback;
import analytics.EventRelay;
import app.language.LanguageDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import dropdown.DropdownHelper;
import dropdown.TouchScrollHandler;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import eventstore.StoreCleaner;
import app.callbacks.BitmapCallback;
import metrics.DroppedEvent;
import progress.ProgressTracker;
import sync.SyncGuard;
import tasks.WorkerPool;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.inmobi.media.cw;
import com.smaato.sdk.banner.ad.BannerAdLoaderPlugin;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;
import com.smaato.sdk.core.util.fi.Predicate;

import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.categories.DataItem;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.see_all.SeeAllActivity;

/**
 * Routes a number of unrelated callback interfaces to the object it was created for.
 */
public final class CallbackAdapter implements BitmapCallback,
        OnApplyWindowInsetsListener,
        com.applovin.exoplayer2.c.i_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2,
        SyncGuard.Work,
        EventStore.Operation,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        EventCallback,
        Continuation,
        com.inmobi.media.x_2,
        Predicate, Request.Body, TabLayoutMediator.TabConfigurationStrategy, LanguageDialogFragment.Callback {

    /**
     * Each callback method casts owner to its own type, so an instance only works for the callback
     * it was built for. Calling any other method throws ClassCastException.
     */
    public final Object owner;

    public CallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View window, WindowInsetsCompat insetsCompat) {
        DialogFragment dialogFragment = (ProgressTracker) owner;
        int flag = ProgressTracker.DEFAULT_FLAG;
        int systemLeft = insetsCompat.getSystemWindowInsetLeft();
        int systemRight = insetsCompat.getSystemWindowInsetRight();
        int systemBottom = insetsCompat.getSystemWindowInsetBottom();

        // The dialog must already exist here, because getDialog() returns null before the
        // DialogFragment has created it.
        return ViewCompat.onApplyWindowInsets(dialogFragment.getDialog().getWindow().getDecorView(),
                insetsCompat.inset(systemLeft, 0, systemRight, systemBottom));
    }

    @Override
    public final void writeTo(OutputStream outputStream) {
        LoggingInterceptor.a((byte[]) owner, outputStream);
    }

    @Override
    public final boolean test(Object format) {
        return BannerAdLoaderPlugin.a((BannerAdLoaderPlugin) owner, (AdFormat) format);
    }

    /**
     * Every row counts as one event dropped for MESSAGE_TOO_OLD. Column 0 must be an int and
     * column 1 a string. An empty cursor records nothing.
     */
    @Override
    public final Object apply(Object query) {
        EventStore store = (EventStore) owner;
        Cursor cursor = (Cursor) query;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDropped(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SeeAllActivity activity = (SeeAllActivity) owner;
        int flag = SeeAllActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View tabView = LayoutInflater.from(activity).inflate(2131558578, null);
        TextView titleView = (TextView) tabView.findViewById(2131363344);
        List<DataItem> categories = ChangeBackgroundApp.Companion.getInstance().getAppState().categories;
        Intrinsics.checkNotNull(categories);
        Object item = categories.get(position);
        Intrinsics.checkNotNull(item);
        titleView.setText(((DataItem) item).getCategoryName());
        // The first tab gets its own card colour
        if (position == 0) {
            MaterialCardView card = (MaterialCardView) tabView.findViewById(2131362171);
            if (card != null) {
                card.setCardBackgroundColor(ContextCompat.getColor(activity, 2131099743));
            }
        }
        tab.setCustomView(tabView);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        TouchScrollHandler handler = (TouchScrollHandler) owner;
        AutoCompleteTextView autoCompleteEditText = handler.autoCompleteTextView;
        // Nothing changes when there is no text field or the field is editable. Otherwise the end
        // icon is hidden from accessibility while touch exploration is on, and shown again when it
        // is off.
        if (autoCompleteEditText == null || DropdownHelper.isEditable(autoCompleteEditText)) {
            return;
        }
        ViewCompat.setImportantForAccessibility(handler.endIconView, touchExplorationEnabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;
        ExecutorService executorService = WorkerPool.EXECUTOR;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            // A cancelled task is not successful but has no exception, so it fails the null check
            // below.
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) owner)[0] = bitmap;
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((EventRelay) owner).receiver.onEvent(bundle);
    }

    @Override
    public final Object execute() {
        StoreCleaner cleaner = (StoreCleaner) owner;
        return cleaner.clean();
    }

    @Override
    public final void finish() {
        cw.a((cw) owner);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) owner, display);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) owner).a((com.applovin.exoplayer2.i.k_2) buffer);
    }
}
