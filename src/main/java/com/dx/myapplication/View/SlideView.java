package com.dx.myapplication.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track, green when on and grey when off, with a white knob on the
 * right when on and on the left when off. A tap flips it and tells the listener; setChecked only
 * sets it, without telling the listener.
 */
public class SlideView extends View {

    private boolean checked = false;
    private OnCheckedChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF track = new RectF();

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChange(checked);
        }
        return super.performClick();
    }

    /**
     * Without a set size the switch is 50 by 28 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        paint.setColor(checked ? Color.rgb(74, 197, 150) : Color.rgb(221, 221, 221));
        track.set(0, 0, width, height);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobRadius = radius * 0.85f;
        canvas.drawCircle(checked ? width - radius : radius, radius, knobRadius, paint);
    }

    public interface OnCheckedChangedListener {
        void onCheckedChange(boolean checked);
    }
}
