/*
 * Dismisses the exit dialog and then finishes the activity 300 ms later, so the dismissal runs
 * first.
 */
package app.pridavan;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

public class ExitDialogPositiveListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitDialogPositiveListener(Activity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // Handler() with no looper binds to the calling thread's looper, and dialog clicks arrive
        // on the main thread.
        new Handler().postDelayed(() -> activity.finish(), 300);
    }
}
