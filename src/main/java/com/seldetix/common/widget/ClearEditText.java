/*
 * The clear control is the right compound drawable: showClear adds or removes it, onTextChanged
 * calls showClear as text comes and goes, and onTouchEvent empties the field when a release lands
 * on it. Emptying the field goes back through onTextChanged, which hides the control again.
 */
package com.seldetix.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An input field with a clear control at its right end: shown while the field has text, a tap on
 * it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with the bounds a drawable already has, so they are set here
        // once.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // onTextChanged skipped any text the super constructor set, so the control is matched to
        // that text here.
        showClear(length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets text before clearDrawable exists.
        if (clearDrawable != null) {
            showClear(text.length() > 0);
        }
    }

    private void showClear(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps whatever left, top and bottom drawables the field has; only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the control shows. The area starts at width minus
        // right padding minus control width: width 400, padding 10 and a 48-pixel control give x ≥
        // 342.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
        }
        // Still passed on, so the usual editing touch handling runs after clearing.
        return super.onTouchEvent(event);
    }
}
