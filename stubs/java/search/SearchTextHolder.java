// Stand-in for internals of Material Components copied into the tree under this name; the
// published library keeps them private: only the members the copied pieces call.
package search;

/** A search field that can be made active. */
public class SearchTextHolder {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
