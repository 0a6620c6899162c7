/*
 * Keeps one line of text within the view's width by stepping the text size down one pixel at a
 * time. Each step starts again from the size the view was inflated with, and a resize runs
 * whenever the width or the text changes.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A one-line TextView in the Century Gothic bold typeface whose text size shrinks, down to a
 * minimum, until its text fits the view's width.
 */
public class AutoResizeTextView extends TextView {

    /**
     * This floor is in sp and is converted to pixels on each resize, so it follows the display
     * density and the user's font scale.
     */
    private static final float MIN_TEXT_SIZE_SP = 10;

    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once from the inflated attributes. Each resize restarts from this size, so text
        // that becomes shorter grows back.
        maxTextSize = getTextSize();
        setSingleLine(true);
        setTypeface(AppGuestMM.centuryGothicBold);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText(getWidth());
    }

    private void resizeText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Skips the pass before layout, when the width is 0, and when padding leaves no room for
        // text.
        if (available <= 0 || maxTextSize == 0) {
            return;
        }
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        getPaint().setTextSize(size);
        while (size > minTextSize && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        // Set in pixels because the loop measured in pixels. The result is the first size whose
        // measured width fits, or the floor if nothing fits.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
