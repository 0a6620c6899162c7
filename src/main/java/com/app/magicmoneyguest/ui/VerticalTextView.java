/*
 * Lays the text out as a normal TextView would with width and height swapped, then draws that
 * layout rotated.
 */
package com.app.magicmoneyguest.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;

/**
 * A TextView in the Varela Round typeface drawn turned a quarter turn, reading from bottom to top.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppGuestMM.varelaRoundRegular);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs exchanged lays the text out along the view's height. Swapping
        // the results back makes the view narrow and tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setColor(getCurrentTextColor());
        canvas.save();
        // Moving the origin to the bottom edge before the -90° rotation keeps the rotated text
        // inside the view. The next translate then offsets by padding in the rotated frame.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
