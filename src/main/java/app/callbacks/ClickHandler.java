/*
 * Dispatches a view click to one of ten branches picked by the kind given at construction, casting
 * owner to the type each branch serves. Branches open the text dialog on a collage, log and show
 * an interstitial on save, post a home event, show premium-status toasts and close a retry dialog.
 * The language branch is the heaviest: it maps the chosen display name back to a language code,
 * stores it in preferences and, when a listener is set, restarts from the splash screen and ends
 * the process. Every throwable, checked ones included, is rethrown unchanged.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;
import com.fenrofen.photosdk.activity.EditorPhotoActivity;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;

import java.util.Collection;
import java.util.Locale;

import app.changebackground.screen.AdEventListener;
import app.changebackground.screen.AdsCloseHandler;
import app.changebackground.screen.ChangeBackgroundFragment;
import app.connectivity.ConnectivityChecker;
import app.gallery.ui.PhotoPickerFragment;
import model.HomeViewModel;
import app.images.ImageViewHolder;
import app.language.LanguageAdapter;
import app.language.LanguageDialogFragment;
import app.language.LanguageHelper;
import app.network.NoInternetDialogs;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import editor.AddTextDialog;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.after_save_image.FullImageActivity;
import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.settings.SettingsActivity;
import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;
import remove.backgroundchanger.photoeditor.R;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Target of the chosen branch. It is cast on each click, so it must match the type its kind
     * expects.
     */
    public final Object owner;
    /**
     * Values 0 to 8 pick named branches. Every other value dismisses the try-again dialog of a
     * NoInternetDialogs owner.
     */
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (kind) {
                case 0:
                    CollagePhotoActivity collagePhotoActivity = (CollagePhotoActivity) owner;
                    // The current sticker selection is cleared before the text dialog opens. The
                    // new dialog is then stored on the activity and given a CollageTextListener
                    // bound to that activity.
                    collagePhotoActivity.stickerView.setHandlingSticker(null);
                    collagePhotoActivity.addTextDialog = AddTextDialog.show(collagePhotoActivity);
                    collagePhotoActivity.addTextDialog.listener = new CollageTextListener(collagePhotoActivity);
                    return;
                case 1:
                    EditorPhotoActivity editorPhotoActivity = (EditorPhotoActivity) owner;
                    editorPhotoActivity.onActionClick();
                    return;
                case 2:
                    PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) owner;
                    // Both callbacks are optional. The help callback runs before the event is
                    // logged.
                    Function1 helpCallback = photoPickerFragment.onHelpClick;
                    if (helpCallback != null) {
                        helpCallback.invoke(Unit.INSTANCE);
                    }
                    Function1 eventCallback = photoPickerFragment.onEvent;
                    if (eventCallback != null) {
                        eventCallback.invoke("scr_pick_image_click_see_dialog_guide");
                        return;
                    }
                    return;
                case 3:
                    RewardedInterstitialAdActivity.a((RewardedInterstitialAdActivity) owner, v);
                    return;
                case 4:
                    FullImageActivity fullImageActivity = (FullImageActivity) owner;
                    fullImageActivity.onBackPressed();
                    fullImageActivity.logEvent("scr_full_image_click_back");
                    return;
                case 5:
                    ChangeBackgroundFragment changeBackgroundFragment = (ChangeBackgroundFragment) owner;
                    // The save click is logged whether or not there is a connection. When offline,
                    // nothing more happens.
                    changeBackgroundFragment.logEvent("scr_change_bg_click_save");
                    if (ConnectivityChecker.isConnected(changeBackgroundFragment.getActivity())) {
                        // The flag chooses between the two ad managers. Each manager is handed a
                        // close or event handler bound to this fragment.
                        if (changeBackgroundFragment.isMaxAdsEnabled()) {
                            changeBackgroundFragment.getMaxAdsManager().showInterstitialAds(new AdsCloseHandler(changeBackgroundFragment));
                            return;
                        } else {
                            changeBackgroundFragment.getAdDisplayManager().showInterstitial(new AdEventListener(changeBackgroundFragment));
                            return;
                        }
                    }
                    return;
                case 6:
                    LanguageDialogFragment languageDialogFragment = (LanguageDialogFragment) owner;
                    // Only a language different from the stored one leads to saving and
                    // restarting. Picking the current language just dismisses the dialog.
                    if (!TextUtils.equals(languageDialogFragment.adapter.selectedLanguage, LanguageHelper.getSelectedLanguage(languageDialogFragment.context))) {
                        Context dialogContext = languageDialogFragment.context;
                        LanguageAdapter adapter = languageDialogFragment.adapter;
                        Collection allLanguages = adapter.allLanguages;
                        String language;
                        // A missing or empty language list makes the selection fall back to the
                        // literal Default.
                        if (allLanguages != null && !allLanguages.isEmpty()) {
                            language = adapter.selectedLanguage;
                        } else {
                            language = "Default";
                        }
                        // A selection equal to the default-language holder string, ignoring case,
                        // is stored as it is, without being mapped to a code.
                        if (!dialogContext.getString(R.string.holder_default_language).equalsIgnoreCase(language)) {
                            // Map the chosen display name back to its language code
                            String[] languagesShortForm = LanguageHelper.SUPPORTED_LANGUAGES;
                            int index = 0;
                            while (true) {
                                if (index >= languagesShortForm.length) {
                                    // Default to English if the translation didn't match any of the supported languages
                                    language = "en";
                                    break;
                                }
                                String code = languagesShortForm[index];
                                // A code with a hyphen, in the form xx-YY, is split into language
                                // and country for the Locale. A code without one builds a
                                // language-only Locale.
                                String[] parts = code.split("-");
                                Locale locale;
                                if (parts.length > 1) {
                                    locale = new Locale(parts[0], parts[1]);
                                } else {
                                    locale = new Locale(code);
                                }
                                // Each candidate's name in its own language is compared ignoring
                                // case, so a selection shown as that native name maps back to its
                                // code. The first match wins.
                                if (language.equalsIgnoreCase(locale.getDisplayName(locale))) {
                                    language = code;
                                    break;
                                }
                                index++;
                            }
                        }
                        Context ctxt = languageDialogFragment.context;
                        // Stores the mapped value under LANGUAGE_SELECTED, and the current
                        // default-language holder string under DEFAULT_LANG.
                        AppUtils.putStringPreference("LANGUAGE_SELECTED", language);
                        AppUtils.putStringPreference("DEFAULT_LANG", ctxt.getString(R.string.holder_default_language));
                        languageDialogFragment.dismiss();
                        LanguageDialogFragment.Callback callback = languageDialogFragment.listener;
                        if (callback != null) {
                            // The listener is expected to be a CallbackAdapter whose owner is a
                            // SettingsActivity; any other type fails the cast.
                            SettingsActivity activity = (SettingsActivity) ((CallbackAdapter) callback).owner;
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.language_changed), Toast.LENGTH_LONG).show();
                            // Restart from the splash screen so the new language is applied
                            Intent intent = new Intent(activity.getApplicationContext(), SplashActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts the splash screen in a
                            // fresh task, with earlier activities cleared.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity.getApplicationContext(), intent);
                            // All activities in the task are finished, and after a short pause the
                            // process exits, so the app comes back up from the splash screen with
                            // the new language.
                            activity.finishAffinity();
                            Thread.sleep(100L);
                            Runtime.getRuntime().exit(0);
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    languageDialogFragment.dismiss();
                    return;
                case 7:
                    MainActivity mainActivity = (MainActivity) owner;
                    HomeViewModel homeViewModel = mainActivity.viewModel;
                    // An unset viewModel raises the Kotlin uninitialized-property exception
                    // instead of posting the event.
                    if (homeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    homeViewModel.homeEvent.postValue(Unit.INSTANCE);
                    return;
                case 8:
                    ImageViewHolder viewHolder = (ImageViewHolder) owner;
                    // The toast text depends on premium status. In either case a missing context
                    // raises the uninitialized-property exception instead of showing anything.
                    if (!ChangeBackgroundApp.Companion.getStatus().isEnabled()) {
                        Context context = viewHolder.context;
                        if (context != null) {
                            Toast.makeText(context, context.getString(R.string.premium_only), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } else {
                        Context context2 = viewHolder.context;
                        if (context2 != null) {
                            Toast.makeText(context2, context2.getString(R.string.premium_active), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                default:
                    NoInternetDialogs dialogs = (NoInternetDialogs) owner;
                    dialogs.getTryAgainDialog().dismiss();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword only tells the compiler that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Logs the call, then starts the activity from the given context. A null intent returns early.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
