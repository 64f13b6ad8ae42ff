/*
 * Builds its content in code as a single ImageView, whose click goes to an ActionClickListener2
 * with code 1; nothing here sets its picture.
 */
package collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.callbacks.ActionClickListener2;

/** Shows an edited photo of a collage; a tap puts it back into the collage. */
public final class CollageDialogFragment extends DialogFragment {
    public ImageView imageView;
    /** The collage screen that opened the dialog. */
    public Object listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is made each time the dialog creates one, so imageView is null before then
        // and replaced afterwards.
        imageView = new ImageView(requireContext());
        imageView.setOnClickListener(new ActionClickListener2(this, 1));
        return imageView;
    }
}
