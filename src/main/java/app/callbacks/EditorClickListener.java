/*
 * Editor button listener chosen by action: 0 acts as the back key, and any other value hides the
 * main menu and slides the sub-menu up in its place.
 */
package app.callbacks;

import android.view.View;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

public final class EditorClickListener implements View.OnClickListener {
  public final int action;
  public final EditorPhotoActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        activity.onBackPressed();
        break;
      }
      default: {
        activity.mainMenuLayout.setVisibility(View.GONE);
        activity.slideUp(activity.subMenuLayout);
        break;
      }
    }
  }

  public EditorClickListener(EditorPhotoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
