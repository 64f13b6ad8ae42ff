/*
 * Builds two alert dialogs for one activity from two inflations of the same layout: a plain one
 * and a retry variant whose button text, image and title are replaced. The views and their click
 * listeners are set up eagerly in the constructor, while each dialog is created only the first
 * time its getter is called, through a Lazy holder. Factory keeps one shared instance in the
 * static field and hands it back while the requesting activity is the same object, so callers
 * should obtain dialogs through Factory.getOrCreate rather than constructing them per call.
 */
package app.network;

import kotlin.Lazy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import remove.backgroundchanger.photoeditor.R;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.callbacks.ActionClickListener;
import app.callbacks.ActionClickListener2;
import app.callbacks.ClickHandler;
import listeners.CloseClickListener;

public final class NoInternetDialogs {
    public final Activity activity;
    public final Lazy noInternetDialog;
    public View noInternetView;
    public final Lazy tryAgainDialog;
    public View tryAgainView;
    public static final Factory factory = new Factory();
    public static NoInternetDialogs instance = null;

    public static final class Factory {
        /**
         * The dialogs are kept for as long as the same activity asks for them; another activity
         * gets dialogs of its own.
         */
        public final NoInternetDialogs getOrCreate(Activity activity) {
            NoInternetDialogs noInternetDialogs;
            // Activities are compared by identity; passing a different activity replaces the
            // shared instance, and the earlier dialogs are no longer reachable through the
            // factory.
            if (NoInternetDialogs.instance == null || NoInternetDialogs.instance.activity != activity) {
                NoInternetDialogs.instance = new NoInternetDialogs(activity);
            }
            noInternetDialogs = NoInternetDialogs.instance;
            Intrinsics.checkNotNull(noInternetDialogs);
            return noInternetDialogs;
        }
    }

    public NoInternetDialogs(Activity activity) {
        this.activity = activity;
        // Inflating with a null parent gives a detached view tree, which the dialog builder later
        // adopts as its content.
        View noInternetRoot = LayoutInflater.from(activity).inflate(R.layout.item_no_internet, null, false);
        this.noInternetView = noInternetRoot;
        ((MaterialButton) noInternetRoot.findViewById(R.id.buttonLeft)).setOnClickListener(new ActionClickListener(this, 9));
        ((ImageView) noInternetRoot.findViewById(R.id.action_close)).setOnClickListener(new CloseClickListener(this, 8));
        // A second, separate inflation is needed because one view can have only one parent; this
        // copy is then restyled for the retry case.
        View tryAgainRoot = LayoutInflater.from(activity).inflate(R.layout.item_no_internet, null, false);
        this.tryAgainView = tryAgainRoot;
        MaterialButton materialButton = (MaterialButton) tryAgainRoot.findViewById(R.id.buttonLeft);
        // Only the retry copy gets new button text, image and title; the first copy keeps the
        // layout's defaults.
        materialButton.setText(activity.getString(R.string.retry));
        materialButton.setOnClickListener(new ClickHandler(this, 9));
        ((ImageView) tryAgainRoot.findViewById(R.id.action_close)).setOnClickListener(new ActionClickListener2(this, 7));
        ((ImageView) tryAgainRoot.findViewById(R.id.ivTerm)).setImageResource(R.drawable.ic_trying_again);
        ((TextView) tryAgainRoot.findViewById(R.id.tv_title_dialog_try_again)).setText(activity.getString(R.string.offline_try_again));
        // Builds the no-internet dialog on first access.
        final class NoInternetDialogInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(NoInternetDialogs.this.activity, 0);
                View noInternet = NoInternetDialogs.this.noInternetView;
                // The view field is assigned before this holder is created, so this throws only if
                // the public field is cleared before the first getter call.
                if (noInternet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewNoInternet");
                    throw null;
                }
                return builder.setView(noInternet).create();
            }

            public NoInternetDialogInitializer() {
                super(0);
            }
        }
        // The Lazy holder runs the initializer once and returns the same dialog on later calls.
        this.noInternetDialog = kotlin.LazyKt.lazy(new NoInternetDialogInitializer());
        // Builds the try-again dialog on first access.
        final class TryAgainDialogInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(NoInternetDialogs.this.activity, 0);
                View tryAgain = NoInternetDialogs.this.tryAgainView;
                if (tryAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewTryAgain");
                    throw null;
                }
                return builder.setView(tryAgain).create();
            }

            public TryAgainDialogInitializer() {
                super(0);
            }
        }
        this.tryAgainDialog = kotlin.LazyKt.lazy(new TryAgainDialogInitializer());
    }

    public final androidx.appcompat.app.AlertDialog getNoInternetDialog() {
        // The first call builds the dialog against the stored activity; later calls reuse it.
        return (androidx.appcompat.app.AlertDialog) this.noInternetDialog.getValue();
    }

    public final androidx.appcompat.app.AlertDialog getTryAgainDialog() {
        return (androidx.appcompat.app.AlertDialog) this.tryAgainDialog.getValue();
    }
}
