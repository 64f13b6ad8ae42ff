/*
 * Forwards clicks on the grid's camera cell to the owner's headerClickListener. The listener is
 * read at click time, and a null one means the click is ignored.
 */
package picker;

import android.view.View;

public final class PickerClickForwarder implements View.OnClickListener {
  public PickerClickForwarder(PhotoGridAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
      View.OnClickListener listener = this.owner.headerClickListener;

      if(listener != null){
          listener.onClick(view);
      }

  }

  public final PhotoGridAdapter owner;
}
