package app.colors;

/** The screen that owns a brush or colour picker list; the editor. */
public interface PickerController {
}
