/*
 * Gives a plain TextView the shared Varela Round typeface, whether it is created in code or from a
 * layout.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A TextView in the Varela Round typeface that AppGuestMM loads.
 */
public class CustomTextViewVarelaRegular extends TextView {

    /**
     * The typeface is set after super, so it overrides a typeface from XML or a style. All three
     * constructors do the same.
     */
    public CustomTextViewVarelaRegular(Context context) {
        super(context);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    public CustomTextViewVarelaRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    public CustomTextViewVarelaRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }
}
