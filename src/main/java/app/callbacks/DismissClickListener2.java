package app.callbacks;

import android.content.DialogInterface;

/**
 * Shared stateless listener that dismisses the dialog, whichever button was pressed.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
  public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

  @Override
  public final void onClick(DialogInterface d, int which) {
    d.dismiss();
  }
}
