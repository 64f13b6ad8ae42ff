/*
 * Holds the settings screen's back icon, the language, feedback, share, policy, more-apps and rate
 * rows, and the text views for language and version, each set once.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout activity_settings that its screen uses. */
public final class SettingsBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final LinearLayout layoutLanguage;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutPolicy;
    public final LinearLayout layoutMoreApps;
    public final LinearLayout layoutRate;
    public final TextView tvLanguage;
    public final TextView tvVersion;

    /**
     * Six LinearLayout rows follow ivBack, so argument order alone decides which row is which
     * click target; nothing is checked for null.
     */
    public SettingsBinding(LinearLayout root, ImageView ivBack, LinearLayout layoutLanguage, LinearLayout layoutFeedback, LinearLayout layoutShare, LinearLayout layoutPolicy, LinearLayout layoutMoreApps, LinearLayout layoutRate, TextView tvLanguage, TextView tvVersion) {
        this.root = root;
        this.ivBack = ivBack;
        this.layoutLanguage = layoutLanguage;
        this.layoutFeedback = layoutFeedback;
        this.layoutShare = layoutShare;
        this.layoutPolicy = layoutPolicy;
        this.layoutMoreApps = layoutMoreApps;
        this.layoutRate = layoutRate;
        this.tvLanguage = tvLanguage;
        this.tvVersion = tvVersion;
    }
}
