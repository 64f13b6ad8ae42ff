// Stand-in for internals of Material Components copied into the tree under this name; the
// published library keeps them private: only the members the copied pieces call.
package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** The drop-down end icon of a text field: a tap shows or hides the list. */
public class TouchScrollHandler {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;

    public void onEndIconClick() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
