/*
 * A plain Dialog whose only content is one ProgressBar. Callers show it before a request and
 * cancel it when the reply arrives.
 */
package com.pribezo.vehiclenumberplateinformation.PrgressBar;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog that shows a spinning progress bar while a search runs.
 */
public class CustomProgressBar extends Dialog {

    public CustomProgressBar(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
