// Stand-in for material's date-picker dialog under the name that R8 gave it in the app's build
// (com.google.android.material.datepicker.m_2; the served material names it otherwise): the input-mode
// toggle (z), its confirm button (B), the selection (b()) and the input mode (o: 0 calendar, 1 text).
package com.google.android.material.datepicker;

import android.view.View;
import com.google.android.material.internal.CheckableImageButton;

public class m_2 {
    public View B;
    public CheckableImageButton z;
    public int o;
    public DateSelector<?> selector;
    public View calendarView;
    public View textInputView;

    public DateSelector<?> b() {
        return selector;
    }

    public void f(CheckableImageButton toggle) {
        toggle.setContentDescription(o == 1 ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    public void e() {
        if (calendarView != null) calendarView.setVisibility(o == 0 ? View.VISIBLE : View.GONE);
        if (textInputView != null) textInputView.setVisibility(o == 1 ? View.VISIBLE : View.GONE);
    }
}
