package listener;

/** The screen that a tap on a picker photo reports to. */
public interface PickerCallback {
}
