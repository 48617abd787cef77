/*
 * Draws an optional ring and then a filled disc centred in the view, sized by the smaller of width
 * and height. Each setter stores its value and redraws.
 */
package norlalio.newappy.media.bassbooster.plus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * A colour dot: a disc of centerColor inside a ring of ringColor, ringWidth wide, with a gap of
 * half the ring width between them. Java, since callers use both {@code centerColor = } and
 * {@code setCenterColor()}.
 */
public class ColorCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int centerColor;
    private int ringColor;
    private float ringWidth;

    public ColorCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorCircleView);
        // Without attributes the dot is a white disc with no ring, since a ring width of 0 skips
        // the ring.
        centerColor = typedArray.getColor(R.styleable.ColorCircleView_centerColor, Color.WHITE);
        ringColor = typedArray.getColor(R.styleable.ColorCircleView_ringColor, Color.TRANSPARENT);
        ringWidth = typedArray.getDimension(R.styleable.ColorCircleView_ringWidth, 0F);
        typedArray.recycle();
    }

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        invalidate();
    }

    public int getRingColor() {
        return ringColor;
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public float getRingWidth() {
        return ringWidth;
    }

    /**
     * @param ringWidth in pixels
     */
    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        float radius = Math.min(getWidth(), getHeight()) / 2F;
        float centerRadius = radius;
        // With no ring the disc fills the whole radius.
        if (ringWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            paint.setColor(ringColor);
            // A stroke is centred on its path, so radius - ringWidth / 2 puts the ring's outer
            // edge on the view's edge.
            canvas.drawCircle(cx, cy, radius - ringWidth / 2, paint);
            // E.g. radius 50 and ringWidth 8: the ring covers 42..50 and the disc gets 50 - 12 =
            // 38, leaving a 4 px gap.
            centerRadius = radius - ringWidth * 1.5F;
        }
        // The one paint serves both shapes, so style and colour are reset before the disc.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerColor);
        canvas.drawCircle(cx, cy, centerRadius, paint);
    }
}
