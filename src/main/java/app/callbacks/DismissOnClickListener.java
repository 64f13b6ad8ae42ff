/*
 * Holds no state, so the single INSTANCE can be shared by every dialog that only needs to close.
 */
package app.callbacks;

import android.content.DialogInterface;

/**
 * Shared stateless listener that dismisses the dialog, whichever button was pressed.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
  public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

  @Override
  public final void onClick(DialogInterface d, int which) {
    d.dismiss();
  }
}
