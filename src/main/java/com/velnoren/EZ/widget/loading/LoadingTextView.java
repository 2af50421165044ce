/*
 * A TextView subclass that adds no behaviour. Its three constructors pass straight to TextView's,
 * so it can be built in code or inflated from XML with or without a style.
 */
package com.velnoren.EZ.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text shown while the live view loads.
 */
public class LoadingTextView extends TextView {
    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
