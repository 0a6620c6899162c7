/*
 * Gives a plain TextView the shared Century Gothic regular typeface, whether it is created in code
 * or inflated.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A TextView in the Century Gothic regular typeface that AppGuestMM loads.
 */
public class CustomTextViewCenturyReg extends TextView {

    /**
     * The typeface is set after super has applied the attributes, so a layout's own typeface is
     * overridden. Each constructor does this.
     */
    public CustomTextViewCenturyReg(Context context) {
        super(context);
        setTypeface(AppGuestMM.centuryGothicReg);
    }

    public CustomTextViewCenturyReg(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.centuryGothicReg);
    }

    public CustomTextViewCenturyReg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.centuryGothicReg);
    }
}
