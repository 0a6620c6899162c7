/*
 * Gives a plain TextView the shared Century Gothic bold typeface, however it is created.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A TextView in the Century Gothic bold typeface that AppGuestMM loads.
 */
public class CustomTextViewCenturyBold extends TextView {

    /**
     * Setting the typeface after super means it wins over any typeface from XML attributes. The
     * two other constructors follow the same order.
     */
    public CustomTextViewCenturyBold(Context context) {
        super(context);
        setTypeface(AppGuestMM.centuryGothicBold);
    }

    public CustomTextViewCenturyBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.centuryGothicBold);
    }

    public CustomTextViewCenturyBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.centuryGothicBold);
    }
}
