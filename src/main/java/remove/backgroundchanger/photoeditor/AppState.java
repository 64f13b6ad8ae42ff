package remove.backgroundchanger.photoeditor;

/** What the screens hand to each other through the Application. */
public final class AppState {
    /** Set to open MainActivity on its second tab (My project) at its next start. */
    public boolean navigateToSecondPage;
}
