/*
 * Builds its layout in code: one ImageView showing the guide image, with an accessibility
 * description, whose tap is handled by ActionClickListener with kind 7.
 */
package remove.backgroundchanger.photoeditor.ui.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.callbacks.ActionClickListener;
import remove.backgroundchanger.photoeditor.R;

/** A full-screen guide picture over the app; a tap closes it. */
public final class OverlayGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView guide = new ImageView(this);
        guide.setImageResource(R.drawable.img_three_finger);
        // The content description lets screen readers announce the tap hint.
        guide.setContentDescription(getString(R.string.text_tap_to_edit));
        guide.setOnClickListener(new ActionClickListener(this, 7));
        setContentView(guide);
    }
}
