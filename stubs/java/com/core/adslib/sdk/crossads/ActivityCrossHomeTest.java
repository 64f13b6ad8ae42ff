// Stand-in for the cross-promotion demo screen of the maker's unpublished ad library
// (com.core.adslib.sdk.crossads): the exit and popup dialogs that its buttons open.
package com.core.adslib.sdk.crossads;

import androidx.appcompat.app.AppCompatActivity;

import app.pridavan.ExitDialogHolder;
import app.pridavan.PopupDialogHolder;

public class ActivityCrossHomeTest extends AppCompatActivity {
    public ExitDialogHolder exitDialogHolder;
    public PopupDialogHolder popupDialogHolder;
}
