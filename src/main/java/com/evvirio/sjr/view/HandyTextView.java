/*
 * A plain TextView subclass; it has only the two-argument constructor used when inflating from
 * XML.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HandyTextView extends TextView {

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
