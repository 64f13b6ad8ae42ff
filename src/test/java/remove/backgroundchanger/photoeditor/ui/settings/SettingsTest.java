/*
 * Each test builds a fresh settings screen and works it by clicks. One test picks a language
 * inside the dialog and checks the stored code directly and on a second screen. The other unwraps
 * the mail from the chooser it starts.
 */
package remove.backgroundchanger.photoeditor.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.language.LanguageDialogFragment;
import app.language.LanguageHelper;
import remove.backgroundchanger.photoeditor.R;

/** The language dialog stores the chosen language's code; feedback writes a mail. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void theChosenLanguageIsStoredByItsCode() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.layoutLanguage.performClick();
        // DialogFragment.show commits its transaction asynchronously, so the looper must run
        // before the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        LanguageDialogFragment dialog = (LanguageDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("");
        // Without the settings callback the choice is stored but the process is not restarted.
        dialog.listener = null;

        // Sets the selection by display name instead of tapping a row; confirming must turn
        // "Deutsch" into the code "de".
        dialog.adapter.selectedLanguage = "Deutsch";
        dialog.requireView().findViewById(R.id.layout_bottom_heading_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", LanguageHelper.getSelectedLanguage(settings));
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isAdded());
        // the next settings screen names the stored language in that language
        SettingsActivity next = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Deutsch", next.binding.tvLanguage.getText().toString());
    }

    @Test
    public void feedbackOpensAMailToSupport() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.layoutFeedback.performClick();
        // The start is recorded inside the click itself, so it can be read at once without
        // polling.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The chooser carries the mail intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app.example", mail.getDataString());
    }
}
