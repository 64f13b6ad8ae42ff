// Stand-in for internals of Material Components copied into the tree under this name; the
// published library keeps them private: only the members the copied pieces call.
package views;

import android.widget.EditText;

/** A text field with a clear-text end icon. */
public class SearchTextHolder {
    public EditText editText;
    public int clears;

    public void onTextCleared() {
        clears++;
    }
}
