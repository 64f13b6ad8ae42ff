// Stand-in for internals of Material Components copied into the tree under this name; the
// published library keeps them private: only the members the copied pieces call.
package views;

/** A scroll bar that can be dragged; a lift ends the drag and redraws. */
public class TouchScrollHandler {
    public boolean dragging;
    public int scrollUpdates;
    public int viewUpdates;

    public boolean isDragging() {
        return dragging;
    }

    public void updateScroll() {
        scrollUpdates++;
    }

    public void updateViews() {
        viewUpdates++;
    }
}
