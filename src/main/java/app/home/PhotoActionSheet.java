/*
 * Shows a bottom sheet for one PhotoItem, with its image and close, delete, share and edit
 * buttons. onAttach keeps the context, onCreateView builds the binding, and onViewCreated loads
 * the image and sends the three button clicks to onClick, which tells them apart by view id.
 * Delete first asks for confirmation in a dialog. deletePhoto then removes the item's content URI,
 * falling back to the system's consent request when the resolver refuses, and finally closes both
 * windows and calls onDeleteListener. Share hands the URI to a chooser.
 */
package app.home;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import app.callbacks.DismissClickListener;
import app.changebackground.screen.DialogDismissListener;
import app.ui.clicks.ActionClickListener;
import databinding.PhotoSheetBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.PhotoItem;
import remove.backgroundchanger.photoeditor.R;

public final class PhotoActionSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach; deletePhoto uses it for the content resolver and casts it to Activity to
     * launch a consent request, so the host must be an Activity.
     */
    public Context context;

    /**
     * Optional callback run at the end of deletePhoto; when it is null, nothing is notified.
     */
    public Function1<? super Unit, Unit> onDeleteListener;
    public final PhotoItem photo;
    public PhotoSheetBinding binding;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    public PhotoActionSheet(PhotoItem photoItem) {
        super();
        this.photo = photoItem;

    }
    @Override
    public void onClick(View view) {
        // Stays null for a null view, so none of the id checks below match.
        Integer idBtn = null;
        if (view != null) {
            idBtn = view.getId();
        }

        if (idBtn != null && idBtn == binding.btnDelete.getId()) {
            // Confirmation dialog: both of its buttons receive the dialog instance, and the Delete
            // listener also receives this sheet.
            View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_layout_delete_photo, null, false);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext(), 0);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            ((MaterialButton) dialogView.findViewById(R.id.btnCancel)).setOnClickListener(new DialogDismissListener(alertDialog, 1));
            ((MaterialButton) dialogView.findViewById(R.id.buttonDelete)).setOnClickListener(new ActionClickListener(this, alertDialog, 3));
            return;
        }

        if (idBtn != null && idBtn == binding.btnShare.getId()) {
            Context context = requireContext();
            Uri uri = photo.uri;
            // Shares the photo's content URI as a PNG stream through a chooser titled with the
            // share_to string.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the chosen app read the shared content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityWithLog(context, Intent.createChooser(intent, context.getString(R.string.share_to)));
            return;
        }

        if (idBtn != null && idBtn == binding.btnEdit.getId()) {
        }
    }

    /**
     * Deletes the sheet's photo, then closes the confirmation dialog and the sheet and calls
     * onDeleteListener. Those last steps run after a direct delete and also right after a consent
     * request is launched, without waiting for its result.
     */
    public static void deletePhoto(PhotoActionSheet photoActionSheet, AlertDialog dialogDelete) {
        try {
            PendingIntent pendingIntent;

            Uri uri = photoActionSheet.photo.uri;
            try {
                Context context = photoActionSheet.context;
                // Throws SecurityException when the resolver refuses this app the URI.
                context.getContentResolver().delete(uri, null, null);
            } catch (SecurityException securityException) {
                // On API 30 and up, any SecurityException leads to a MediaStore delete request for
                // this single URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    Context context = photoActionSheet.context;
                    pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
                } else if (securityException instanceof RecoverableSecurityException) {
                    pendingIntent = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
                } else {
                    pendingIntent = null;
                }
                if (pendingIntent != null) {
                    // The sender is launched for result with request code 100 and no fill-in
                    // intent or flags.
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    ((Activity) photoActionSheet.context).startIntentSenderForResult(intentSender, 100, null, 0, 0, 0);
                }
            }
            dialogDelete.dismiss();
            photoActionSheet.dismiss();
            Function1<? super Unit, Unit> listener = photoActionSheet.onDeleteListener;
            if (listener != null) {
                listener.invoke(Unit.INSTANCE);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_sheet, container, false);
        // missingId follows the id being looked up, so the exception below names the first view
        // missing from the layout.
        int missingId = R.id.btnDelete;
        TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.btnEdit;
            TextView btnEdit = (TextView) ViewBindings.findChildViewById(view, R.id.btnEdit);
            if (btnEdit != null) {
                missingId = R.id.btnShare;
                TextView btnShare = (TextView) ViewBindings.findChildViewById(view, R.id.btnShare);
                if (btnShare != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        missingId = R.id.ivClose;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                        if (ivClose != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            // Views are kept only once all five are found, and the root must be
                            // the LinearLayout.
                            binding = new PhotoSheetBinding(linearLayout, btnDelete, btnEdit, btnShare, image, ivClose);
                            return linearLayout;
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message names the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Glide is bound to the host activity and loads the photo URI into the image view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(requireActivity()).load(photo.uri);
        requestBuilder.into(binding.image);

        binding.ivClose.setOnClickListener(new DismissClickListener(this, 6));

        // Delete, share and edit all use this sheet as their listener, and onClick tells them
        // apart by id.
        binding.btnDelete.setOnClickListener(this);

        binding.btnShare.setOnClickListener(this);

        binding.btnEdit.setOnClickListener(this);
    }

    /**
     * Logs a fixed line through Logger before starting; a null intent is only logged.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
