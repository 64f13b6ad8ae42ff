/*
 * Passes the editor's tool choices straight to the drawing layer: the mode goes into its drawMode
 * field, and enabling decides whether it takes touch at all.
 */
package brush;

/** The editor's drawing tool: which brush mode the drawing layer uses, and whether it draws. */
public final class EditorToolState {
    public final BrushView brushView;

    public EditorToolState(BrushView brushView) {
        this.brushView = brushView;
    }

    public void setBrushMode(int mode) {
        brushView.drawMode = mode;
    }

    public void setBrushEnabled(boolean enabled) {
        brushView.setEnabled(enabled);
    }
}
