package com.dx.myapplication.View.FileListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index letters beside a list. Touching or sliding over a letter tells the listener
 * and shows the letter large in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    private List<String> letters = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * The letter under the finger, -1 when none is touched.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter; it is hidden while no letter is touched.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * The letters to show, top to bottom.
     */
    public void setIndexText(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float rowHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.rgb(74, 197, 150) : Color.GRAY);
            float y = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        if (letters.isEmpty() || getHeight() == 0) {
            return true;
        }
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (index != choose && index >= 0 && index < letters.size()) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
            if (textView != null) {
                textView.setText(letters.get(index));
                textView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
