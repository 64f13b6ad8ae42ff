// Stand-in for the ElegantNumberButton library view (com.cepheuen.elegantnumberbutton), which no
// registry here serves: "-", the number and "+", kept between the initial and the final number,
// each change told to the listener.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {
    public int initialNumber;
    public int finalNumber = 10;
    private int number;
    private final TextView text;
    private OnValueChangeListener listener;

    /**
     * Layout attributes such as the initial and final number are not read from attrs here, unlike
     * the library view, which takes them from XML.
     */
    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView minus = button(context, "-");
        text = button(context, "0");
        TextView plus = button(context, "+");
        minus.setOnClickListener(v -> change(-1));
        plus.setOnClickListener(v -> change(1));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private TextView button(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(24, 12, 24, 12);
        addView(view);
        return view;
    }

    private void change(int by) {
        int old = number;
        number = Math.max(initialNumber, Math.min(finalNumber, number + by));
        text.setText(String.valueOf(number));
        if (number != old && listener != null) {
            listener.onValueChange(this, old, number);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }
}
