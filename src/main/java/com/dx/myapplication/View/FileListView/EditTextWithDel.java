/*
 * An EditText that manages its own right compound drawable as a clear button. Each text or focus
 * change calls updateClearIcon, which puts the icon in the right slot only while the field is
 * focused and non-empty, and keeps the left, top and bottom drawables. onTouchEvent treats a
 * finger lifted over the icon's width at the right edge as a request to clear the text.
 */
package com.dx.myapplication.View.FileListView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field with a clear icon at its right end, shown while it has focus and text. Tapping the
 * icon empties the field.
 */
public class EditTextWithDel extends EditText {

    /**
     * Created on the first update and then reused.
     */
    private Drawable clearIcon;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Only the lift is checked, and only by x. For example, with a width of 500, right padding
        // of 10 and an icon 48 wide, a lift at x of 442 or more clears the field.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // setText triggers onTextChanged, which hides the icon again because the length is now
            // 0.
            setText("");
            // Returning true skips the EditText's own handling of this touch.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // The TextView constructor reports text changes before this class's fields are set.
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_delete);
            // setCompoundDrawables draws with the bounds as set, so they are fixed here to the
            // icon's intrinsic size.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Any right drawable set elsewhere is replaced by the icon or by null.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }
}
