package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

/** The web dialog whose close button cancels it. */
public class N_2 extends Dialog {
    public N_2(Context context) {
        super(context);
    }
}
