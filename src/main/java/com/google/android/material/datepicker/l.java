package com.google.android.material.datepicker;

/** The date picker's year/day toggle: [e] switches the selector. */
public class l {
    public boolean yearView;

    public void e() {
        yearView = !yearView;
    }
}
