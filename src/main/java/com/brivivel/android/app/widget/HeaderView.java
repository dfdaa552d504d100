/*
 * Shows an appearance's label as the text and, when the appearance has a colour, paints the
 * background with it.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivivel.android.app.model.config.AppConfigDetails;

/**
 * The head of the guide: the app's label on the app's colour.
 */
public class HeaderView extends TextView {

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApperence(AppConfigDetails.Appearance appearance) {
        setText(appearance.label);
        if (appearance.color != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse. A null colour leaves the
            // background as it was.
            setBackgroundColor(Color.parseColor(appearance.color));
        }
    }
}
