/*
 * Gives an editable field the shared Varela Round typeface, for text the user types as well as
 * hints.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A EditText in the Varela Round typeface that AppGuestMM loads.
 */
public class CustomEditTextVarelaRegular extends EditText {

    /**
     * The typeface is applied after super, so a typeface set in the layout or a style is replaced.
     * All three constructors do this.
     */
    public CustomEditTextVarelaRegular(Context context) {
        super(context);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    public CustomEditTextVarelaRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    public CustomEditTextVarelaRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }
}
