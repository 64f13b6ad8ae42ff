/*
 * Adapts one owner object to many single-method callback interfaces; each implemented method casts
 * owner to the one type it serves and forwards to it. Only the method matching how the instance
 * was registered should be called, since any other would cast the same owner to an unrelated type.
 * Behaviours include padding a dialog's decor view by system insets, recording cursor rows as
 * dropped events, building category tabs, and toggling a dropdown icon's accessibility. Others
 * bridge a Task into a TaskCompletionSource and capture a bitmap into a one-element array.
 */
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
import eventstore.EventStore;
import eventstore.StoreCleaner;
import metrics.DroppedEvent;
import editor.AddTextDialog;
import sync.SyncGuard;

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

import app.categories.DataItem;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.see_all.SeeAllActivity;
import remove.backgroundchanger.photoeditor.R;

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
     * Shared target of every callback. Its required type depends on which interface method is
     * invoked.
     */
    public final Object owner;

    public CallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View window, WindowInsetsCompat insetsCompat) {
        DialogFragment dialogFragment = (AddTextDialog) owner;
        // The left, right and bottom system insets are subtracted from the insets before they
        // reach the decor view, while the top is left as it is. The dialog content is therefore
        // offset from the side and bottom bars only.
        int systemLeft = insetsCompat.getSystemWindowInsetLeft();
        int systemRight = insetsCompat.getSystemWindowInsetRight();
        int systemBottom = insetsCompat.getSystemWindowInsetBottom();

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

    @Override
    public final Object apply(Object query) {
        EventStore store = (EventStore) owner;
        Cursor cursor = (Cursor) query;
        // Each row carries a count in column 0 and a log source in column 1. Every row is recorded
        // as dropped with reason MESSAGE_TOO_OLD, and an empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SeeAllActivity activity = (SeeAllActivity) owner;
        View tabView = LayoutInflater.from(activity).inflate(R.layout.item_tab_category, null);
        TextView titleView = (TextView) tabView.findViewById(R.id.tvTitleCategory);
        // Tab positions index straight into the app-wide category list. The mediator's tab count
        // must not exceed that list's size, or get throws.
        List<DataItem> categories = ChangeBackgroundApp.Companion.getInstance().getAppState().categories;
        Intrinsics.checkNotNull(categories);
        Object item = categories.get(position);
        Intrinsics.checkNotNull(item);
        titleView.setText(((DataItem) item).getCategoryName());
        // The first tab gets its own card colour
        if (position == 0) {
            MaterialCardView card = (MaterialCardView) tabView.findViewById(R.id.cardCategory);
            if (card != null) {
                card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorSelectedStroke));
            }
        }
        tab.setCustomView(tabView);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        TouchScrollHandler handler = (TouchScrollHandler) owner;
        AutoCompleteTextView autoCompleteEditText = handler.autoCompleteTextView;
        // Nothing changes when there is no text view or when it is editable. Only a non-editable
        // dropdown has its end icon hidden from accessibility while touch exploration is on, and
        // exposed again when it is off.
        if (autoCompleteEditText == null || DropdownHelper.isEditable(autoCompleteEditText)) {
            return;
        }
        ViewCompat.setImportantForAccessibility(handler.endIconView, touchExplorationEnabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;
        // Mirrors the finished task into the completion source: success passes the result and
        // failure passes the exception. requireNonNull throws if a failed task has no exception,
        // and the trySet calls do nothing if the source is already complete.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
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
        // Whatever the cleaner's clean call returns becomes the work result.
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
