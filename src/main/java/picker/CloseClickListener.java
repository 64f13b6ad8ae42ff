/*
 * Closes the hosting activity through onBackPressed when clicked, but only if the context is an
 * Activity that is not already finishing; other contexts are ignored.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final Context context;

    public CloseClickListener(Context context){
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        // Close the activity
        if (context instanceof Activity && !((Activity)context).isFinishing()) {
            ((Activity)context).onBackPressed();
        }
    }
}
