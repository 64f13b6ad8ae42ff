/*
 * A settings screen whose rows open a language dialog, an email chooser for feedback, a share
 * sheet, store pages for more apps and for rating, and the privacy policy page. onCreate binds
 * nine views and throws if any is missing. It registers the activity itself as the click listener
 * for seven of them and fills in the version label and the name of the saved language. onClick
 * dispatches on the clicked view's id. Every external launch goes through the two static start
 * helpers, which log the call and ignore a null intent.
 */
package remove.backgroundchanger.photoeditor.ui.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import app.callbacks.CallbackAdapter;
import databinding.SettingsBinding;
import app.language.LanguageDialogFragment;
import app.language.LanguageHelper;

import remove.backgroundchanger.photoeditor.R;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Uptime in milliseconds of the last accepted share tap. Because it is static, all instances
     * share it, and it survives the activity being recreated within the same process.
     */
    public static long lastClickTime;

    public SettingsBinding binding;

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so the call does nothing.
        Integer id = view == null ? null : view.getId();
        if (id != null && id == binding.layoutLanguage.getId()) {
            LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment();
            languageDialogFragment.show(getSupportFragmentManager(), "");
            // The listener is a CallbackAdapter bound to this activity; what happens when a
            // language is picked is decided there.
            languageDialogFragment.listener = new CallbackAdapter(SettingsActivity.this);
            return;
        }
        if (id != null && id == binding.layoutFeedback.getId()) {
            String subject = getString(R.string.subject_feedback) + " : " + getString(R.string.app_name);
            // ACTION_SENDTO with a mailto URI limits matches to email apps. The subject is the
            // feedback label and the app name joined by " : ", and the body starts empty.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:support@app.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");

            try {
                startActivityFromContext(this, Intent.createChooser(emailIntent, getString(R.string.send_mail_via)));
            } catch (ActivityNotFoundException e) {
                // Shown only for ActivityNotFoundException; any other exception from the launch
                // propagates.
                Toast.makeText(SettingsActivity.this, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (id != null && id == binding.layoutShare.getId()) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsed = elapsedRealtime - lastClickTime;
            // Ignore repeated taps within 500 ms
            boolean isDoubleClick = false;
            // Example: a tap at 10,000 ms after one accepted at 9,700 gives 300, so it is dropped
            // and lastClickTime stays 9,700. A tap at 10,600 gives 900 and is accepted. A gap of 0
            // ms is not treated as a repeat. Because lastClickTime starts at 0 and uptime is
            // normally large, the first tap usually passes.
            if (1L <= elapsed && elapsed < 500L) {
                isDoubleClick = true;
            }
            if (isDoubleClick) return;
            // Updated only for accepted taps, so each tap in a quick burst is measured from the
            // last accepted one, not from the previous tap.
            lastClickTime = elapsedRealtime;
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The share text is the two share strings with the app name between them,
                // separated by spaces. Each trimIndent call drops the blank first and last lines
                // and the common leading spaces that its concatenation adds.
                String shareMessage = StringsKt.trimIndent("\n            " + StringsKt.trimIndent("\n            "
                        + new SpannableStringBuilder().append(getString(R.string.text_share_1)).append(" ")
                        .append(getString(R.string.app_name)).append(" ")
                        .append(getString(R.string.text_share_2)) + "\n            ")
                        + "https://play.google.com/store/apps/details?id=remove.backgroundchanger.photoeditor\n            ");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivityFromContext(this, Intent.createChooser(shareIntent, getString(R.string.share_app_via)));
            } catch (Exception e) {

            }
            return;
        }
        if (id != null && id == binding.layoutMoreApps.getId()) {
            try {
                // The web store search is tried first. The market scheme is used only when nothing
                // handles the web link; a failure there is only printed.
                startActivityFromContext(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example Studio")));
            } catch (ActivityNotFoundException e) {
                try {
                    startActivityFromContext(this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }
        if (id != null && id == binding.layoutRate.getId()) {
            try {
                // Same fallback order as the more-apps row: the web details page first, and the
                // market scheme only on ActivityNotFoundException, where a second failure is only
                // printed.
                startActivityFromContext(this, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=remove.backgroundchanger.photoeditor")));
            } catch (ActivityNotFoundException e) {
                try {
                    startActivityFromContext(this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=remove.backgroundchanger.photoeditor")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }
        if (id != null && id == binding.layoutPolicy.getId()) {
            try {
                // This row uses the activity-based helper, while the other rows pass this as a
                // Context.
                startActivityFromActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacypolicy")));
            } catch (ActivityNotFoundException e) {
                try {
                    startActivityFromActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacypolicy")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }
        if (id != null && id == binding.ivBack.getId()) {
            // The back icon shares this listener and is routed to onBackPressed, so it follows the
            // same handling as the system back button.
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Tracks the view id reported if a required child view is missing
        int missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            // As each lookup succeeds, missingId moves on to the next id, so the exception at the
            // end names the first view that was absent.
            missingId = R.id.layout_setting_1;
            LinearLayout layoutLanguage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_setting_1);
            if (layoutLanguage != null) {
                missingId = R.id.layout_setting_2;
                LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_setting_2);
                if (layoutFeedback != null) {
                    missingId = R.id.layout_setting_3;
                    LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_setting_3);
                    if (layoutShare != null) {
                        missingId = R.id.layout_setting_4;
                        LinearLayout layoutPolicy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_setting_4);
                        if (layoutPolicy != null) {
                            missingId = R.id.layout_setting_5;
                            LinearLayout layoutMoreApps = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_setting_5);
                            if (layoutMoreApps != null) {
                                missingId = R.id.layout_setting_6;
                                LinearLayout layoutRate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_setting_6);
                                if (layoutRate != null) {
                                    missingId = R.id.tv_language;
                                    TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language);
                                    if (tvLanguage != null) {
                                        missingId = R.id.tv_version;
                                        TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                        if (tvVersion != null) {
                                            // The root is cast to LinearLayout; any other root
                                            // type throws ClassCastException.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new SettingsBinding(root, ivBack, layoutLanguage, layoutFeedback,
                                                    layoutShare, layoutPolicy, layoutMoreApps, layoutRate, tvLanguage,
                                                    tvVersion);
                                            setContentView(root);
                                            // The activity handles every row itself, and onClick
                                            // tells the rows apart by view id.
                                            binding.layoutLanguage.setOnClickListener(this);
                                            binding.layoutFeedback.setOnClickListener(this);
                                            binding.layoutShare.setOnClickListener(this);
                                            binding.layoutMoreApps.setOnClickListener(this);
                                            binding.layoutRate.setOnClickListener(this);
                                            binding.layoutPolicy.setOnClickListener(this);
                                            binding.ivBack.setOnClickListener(this);

                                            TextView versionView = binding.tvVersion;
                                            // Arrays.copyOf with length 2 returns the same two
                                            // arguments. The label is the localized version
                                            // prefix, a space, then the fixed version text.
                                            String versionLabel = String.format("%s %s",
                                                    Arrays.copyOf(new Object[]{getString(R.string.text_version), "1.0.11_15032023"},
                                                    2));
                                            versionView.setText(versionLabel);

                                            TextView languageView = binding.tvLanguage;
                                            String savedLanguage = LanguageHelper.getSavedLanguage();
                                            // A saved tag such as pt-BR splits into language pt
                                            // and country BR, and a tag without a hyphen becomes a
                                            // locale with only a language. Any parts after the
                                            // second are ignored.
                                            String[] parts = savedLanguage.split("-");
                                            Locale locale;
                                            if (parts.length > 1) {
                                                String language = parts[0];
                                                String country = parts[1];
                                                locale = new Locale(language, country);
                                            } else {
                                                locale = new Locale(savedLanguage);
                                            }
                                            // getDisplayLanguage(locale) names the language in
                                            // that language itself, so pt-BR gives the Portuguese
                                            // word for Portuguese. The name is then passed to
                                            // LanguageHelper.capitalize.
                                            languageView.setText(LanguageHelper.capitalize(locale.getDisplayLanguage(locale)));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * A null intent is skipped without error. Otherwise any exception from startActivity, such as
     * ActivityNotFoundException, reaches the caller, and the fallbacks in onClick rely on this.
     */
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Works like startActivityFromActivity but through any Context. The log line is written before
     * the null check, so it appears even when nothing is started.
     */
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
