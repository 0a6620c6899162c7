/*
 * Gives a plain Button the shared Century Gothic bold typeface, however the button is built.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A Button in the Century Gothic bold typeface that AppGuestMM loads.
 */
public class CustomButtonCenturyGothicBold extends Button {

    /**
     * The typeface is set after super reads the XML attributes, so it replaces any typeface the
     * layout names. The other two constructors do the same.
     */
    public CustomButtonCenturyGothicBold(Context context) {
        super(context);
        setTypeface(AppGuestMM.centuryGothicBold);
    }

    public CustomButtonCenturyGothicBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.centuryGothicBold);
    }

    public CustomButtonCenturyGothicBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.centuryGothicBold);
    }
}
