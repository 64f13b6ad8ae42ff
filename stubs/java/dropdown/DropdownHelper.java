// Stand-in for internals of Material Components copied into the tree under this name; the
// published library keeps them private: only the members the copied pieces call.
package dropdown;

import android.widget.EditText;

/** Whether a drop-down field takes typed text. */
public final class DropdownHelper {
    private DropdownHelper() {
    }

    public static boolean isEditable(EditText editText) {
        return editText.getKeyListener() != null;
    }
}
