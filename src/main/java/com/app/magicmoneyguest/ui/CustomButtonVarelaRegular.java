/*
 * Gives a plain Button the shared Varela Round typeface, whether it is built in code or from a
 * layout.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A Button in the Varela Round typeface that AppGuestMM loads.
 */
public class CustomButtonVarelaRegular extends Button {

    /**
     * The typeface is set after super reads the attributes, so it overrides a typeface from XML or
     * a style. Each constructor repeats this.
     */
    public CustomButtonVarelaRegular(Context context) {
        super(context);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    public CustomButtonVarelaRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    public CustomButtonVarelaRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }
}
