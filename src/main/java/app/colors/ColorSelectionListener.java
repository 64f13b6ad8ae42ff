package app.colors;

/* loaded from: classes.dex */
public interface ColorSelectionListener {
    void onColorSelected(String str);
}
