// Stand-in for warkiz IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served here): a
// seek bar from isb_min to isb_max (attributes, default 0 and 100) with isb_ticks_count tick labels under
// the track. Dragging it moves the progress and calls the OnSeekChangeListener, as does setProgress.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public class IndicatorSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private CharSequence[] tickTexts;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        int ticks = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar, defStyleAttr, 0);
            min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, min);
            max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, max);
            ticks = a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 0);
            a.recycle();
        }
        // The first value is always isb_min: unlike the warkiz library, this stub reads no
        // isb_progress attribute, and it takes its colors from fixed values rather than from the
        // library's color attributes.
        progress = min;
        tickTexts = new CharSequence[ticks];
        track.setColor(Color.GRAY);
        track.setStrokeWidth(2 * density);
        thumb.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        text.setColor(Color.DKGRAY);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public synchronized void setProgress(float value) {
        moveTo(value, false);
    }

    /** The labels under the ticks, one a tick. */
    public void customTickTexts(String[] texts) {
        tickTexts = texts.clone();
        invalidate();
    }

    private void moveTo(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        if (clamped == progress) return;
        progress = clamped;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + 12 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the touch point is the first position
            case MotionEvent.ACTION_MOVE: {
                float span = Math.max(trackEnd() - trackStart(), 1f);
                float fraction = Math.max(0f, Math.min(1f, (event.getX() - trackStart()) / span));
                moveTo(min + fraction * (max - min), true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * This stub draws only the track, the tick dots, their labels and the thumb. The warkiz
     * library can also show a progress indicator above the thumb (isb_show_indicator), which this
     * stub never draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + 16 * density;
        float start = trackStart();
        float end = trackEnd();
        canvas.drawLine(start, y, end, y, track);
        for (int i = 0; i < tickTexts.length; i++) {
            float x = tickTexts.length == 1 ? start : start + i * (end - start) / (tickTexts.length - 1);
            canvas.drawCircle(x, y, 2 * density, track);
            if (tickTexts[i] != null) canvas.drawText(tickTexts[i].toString(), x, y + 24 * density, text);
        }
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        canvas.drawCircle(start + fraction * (end - start), y, 8 * density, thumb);
    }
}
