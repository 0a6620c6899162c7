/*
 * Gives a plain TextView the shared Gothic A1 typeface, however the view is constructed.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A TextView in the Gothic A1 typeface that AppGuestMM loads.
 */
public class CustomTextViewGothicA1Regular extends TextView {

    /**
     * Applied after super reads the XML, so this typeface replaces any typeface the layout sets.
     * The other constructors repeat it.
     */
    public CustomTextViewGothicA1Regular(Context context) {
        super(context);
        setTypeface(AppGuestMM.gothicA1Regular);
    }

    public CustomTextViewGothicA1Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.gothicA1Regular);
    }

    public CustomTextViewGothicA1Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.gothicA1Regular);
    }
}
