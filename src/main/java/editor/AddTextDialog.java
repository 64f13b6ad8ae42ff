/*
 * Shows a dialog with one text field. Its done button dismisses the dialog and then reports to
 * listener: blank input calls onNoText, and any other input calls onTextTyped with a white
 * StickerInfo. show and getInstance both create and show a new dialog under the tag add_text.
 * listener is a public field that is never set here, so it must be set before done is pressed.
 * updateHeight pads the bottom of the view made in onCreateView.
 */
package editor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import app.callbacks.CallbackAdapter;
import remove.backgroundchanger.photoeditor.R;

/**
 * The add-text dialog of the photo editor: the typed text becomes a text sticker; closing it with
 * no text tells the listener that no sticker came.
 */
public final class AddTextDialog extends DialogFragment {
    public Listener listener;
    private View root;

    public interface Listener {
        void onNoText();

        void onTextTyped(StickerInfo sticker);
    }

    public static AddTextDialog show(AppCompatActivity activity) {
        AddTextDialog dialog = new AddTextDialog();
        dialog.show(activity.getSupportFragmentManager(), "add_text");
        return dialog;
    }

    public static AddTextDialog getInstance(AppCompatActivity activity) {
        // Same as show: every call builds and shows another dialog.
        return show(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.dialog_add_text, container, false);
        EditText text = root.findViewById(R.id.etAddText);
        root.findViewById(R.id.btnAddTextDone).setOnClickListener(view -> {
            // Trimmed first, so input of only spaces counts as no text.
            String typed = text.getText().toString().trim();
            dismiss();
            // With no listener the dialog still closes, and the input is dropped.
            if (listener == null) {
                return;
            }
            if (typed.isEmpty()) {
                listener.onNoText();
            } else {
                listener.onTextTyped(new StickerInfo(typed, Color.WHITE));
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(root, new CallbackAdapter(this));
        return root;
    }

    /** Keeps the text field above a keyboard of this height. */
    public void updateHeight(int height) {
        if (root != null) {
            // Only the bottom padding changes; a negative height becomes 0, and the call does
            // nothing before onCreateView has run.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), Math.max(0, height));
        }
    }
}
