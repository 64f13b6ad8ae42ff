/*
 * Base activity that, in onCreate, calls the subclass's initLayout and then builds a
 * non-cancelable loading dialog from dialog_loading_view at full-window size. showLoading sets the
 * message and shows the dialog; dismissLoading hides it only while it is showing. Both check for
 * null first, so calls made before the dialog exists do nothing.
 */
package ads;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import remove.backgroundchanger.photoeditor.R;

public abstract class BaseLoadingActivity extends AppCompatActivity {
    public AlertDialog loadingDialog;
    public AlertDialog.Builder dialogBuilder;
    public TextView messageView;

    /**
     * Runs at the start of onCreate, before loadingDialog and messageView exist, so showLoading
     * called from here changes nothing.
     */
    public abstract void initLayout();

    public final void dismissLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoading(String msg) {
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        }

        // Any exception from show is printed, not rethrown.
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();

        dialogBuilder = new AlertDialog.Builder(BaseLoadingActivity.this, R.style.loading_style);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_loading_view, null, false);
        dialogBuilder.setView(view);
        // Back presses do not close the dialog; only dismissLoading does.
        dialogBuilder.setCancelable(false);

        TextView titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);

        loadingDialog = dialogBuilder.create();
        // getWindow can return null, in which case the background and size are left as the style
        // sets them.
        Window window = loadingDialog.getWindow();
        if (window != null) {
            try {
                window.setBackgroundDrawableResource(R.drawable.ic_background_dialog_loading);

                try {
                    // Stretches the dialog window to fill the screen in both directions.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
