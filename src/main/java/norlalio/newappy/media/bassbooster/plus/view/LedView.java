package norlalio.newappy.media.bassbooster.plus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norlalio.newappy.media.bassbooster.plus.manager.MarqueeViewManager;

/**
 * The edge light: a border of the configured colours drawn around the screen edge, following the
 * screen shape (rounded corners, a water-drop or notch cut-out at the top centre, or a camera
 * hole), with the colours running around it at the configured speed. It starts with the saved
 * configuration of MarqueeViewManager; the setters change that configuration in place.
 */
public class LedView extends View {
    private static final long FRAME_MS = 16;

    private LedViewConfigData configuration;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Matrix matrix = new Matrix();
    private SweepGradient shader;
    private boolean pathDirty = true;
    /** Rotation of the colours around the centre, in degrees. */
    private float angle;
    /** 0..1 while music dance drives the border, negative otherwise. */
    private float musicDanceLevel = -1f;
    private boolean running;
    private long lastFrameTime;

    /**
     * Moves the colours on by the time since the last frame. A delayed post, not a frame
     * callback, so a paused main looper (tests) runs frames only as its clock advances.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float perimeter = 2f * (getWidth() + getHeight());
            if (perimeter > 0) {
                // borderSpeed pixels along the border per 16 ms.
                angle = (angle + 360f * configuration.getBorderSpeed() * (now - lastFrameTime) / FRAME_MS
                        / perimeter) % 360f;
                invalidate();
            }
            lastFrameTime = now;
            postDelayed(this, FRAME_MS);
        }
    };

    public LedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        configuration = MarqueeViewManager.INSTANCE.getConfigData();
    }

    public LedViewConfigData getConfiguration() {
        return configuration;
    }

    public void setConfiguration(LedViewConfigData configuration) {
        this.configuration = configuration;
        shader = null;
        changed();
    }

    public int[] getBorderColors() {
        return configuration.getBorderColors();
    }

    public void setBorderColors(int[] colors) {
        configuration.setBorderColors(colors);
        shader = null;
        invalidate();
    }

    public void setScreenShape(ScreenShape shape) {
        configuration.setScreenShape(shape);
        changed();
    }

    public void setBorderSpeed(int speed) {
        configuration.setBorderSpeed(speed);
    }

    public void setBorderWidth(int width) {
        configuration.setBorderWidth(width);
        changed();
    }

    public void setScreenTopRadius(int radius) {
        configuration.setScreenTopRadius(radius);
        changed();
    }

    public void setScreenBottomRadius(int radius) {
        configuration.setScreenBottomRadius(radius);
        changed();
    }

    public void setHoleCircleRadius(int radius) {
        configuration.setHoleCircleHoleRadius(radius);
        changed();
    }

    public void setHoleWidth(int width) {
        configuration.setHoleWidth(width);
        changed();
    }

    public void setHoleHeight(int height) {
        configuration.setHoleHeight(height);
        changed();
    }

    /**
     * Moves the hole centre: x from the middle of the view, y from its top; both are kept on the
     * view.
     */
    public void setHolePosition(float x, float y) {
        configuration.setHoleX(Math.max(-getWidth() / 2f, Math.min(getWidth() / 2f, x)));
        configuration.setHoleY(Math.max(0, Math.min(getHeight(), y)));
        changed();
    }

    /** Top width of the notch, and width of the water drop. */
    public void setWidthWaterDropAndBangs(int width) {
        configuration.setBangsWidth(width);
        changed();
    }

    public void setHeightWaterDropAndBangs(int height) {
        configuration.setBangsHeight(height);
        changed();
    }

    public void setTopRadiusWaterDropAndBangs(int radius) {
        configuration.setBangsTopRadius(radius);
        changed();
    }

    public void setBottomRadiusWaterDropAndBangs(int radius) {
        configuration.setBangsBottomRadius(radius);
        changed();
    }

    public void setBangsBottomWidthSetting(int width) {
        configuration.setBangsBottomWidth(width);
        changed();
    }

    /**
     * Loudness 0..1 from the music: the border gets wider and brighter with it. A negative value
     * draws the plain border.
     */
    public void setMusicDanceLevel(float level) {
        if (level == musicDanceLevel) return;
        musicDanceLevel = level;
        changed();
    }

    private void changed() {
        pathDirty = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shader = null;
        pathDirty = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimator();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateAnimator();
    }

    /** The colours run only while the view is on screen. */
    private void updateAnimator() {
        // View's constructor may report a visibility before this class's fields are set.
        if (frame == null) return;
        boolean run = isAttachedToWindow() && isShown() && getWindowVisibility() == VISIBLE;
        if (run == running) return;
        running = run;
        if (run) {
            lastFrameTime = SystemClock.uptimeMillis();
            postDelayed(frame, FRAME_MS);
        } else {
            removeCallbacks(frame);
        }
    }

    private float strokeWidth() {
        float width = configuration.getBorderWidth();
        return musicDanceLevel < 0 ? width : width * (0.3f + 1.2f * musicDanceLevel);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0 || configuration.getBorderColors().length == 0) return;
        if (pathDirty) {
            buildPath();
            pathDirty = false;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (shader == null) {
            // The first colour is repeated at the end so the colours join without a seam.
            int[] colors = configuration.getBorderColors();
            int[] loop = new int[colors.length + 1];
            System.arraycopy(colors, 0, loop, 0, colors.length);
            loop[colors.length] = colors[0];
            shader = new SweepGradient(cx, cy, loop, null);
        }
        matrix.setRotate(angle, cx, cy);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setStrokeWidth(strokeWidth());
        paint.setAlpha(musicDanceLevel < 0 ? 255 : (int) (80 + 175 * musicDanceLevel));
        canvas.drawPath(path, paint);
    }

    /** The screen outline inset by half the stroke, with the shape's cut-out or hole. */
    private void buildPath() {
        path.reset();
        LedViewConfigData c = configuration;
        float inset = strokeWidth() / 2f;
        float l = inset, t = inset, r = getWidth() - inset, b = getHeight() - inset;
        float maxRadius = Math.min(r - l, b - t) / 2f;
        float rt = Math.max(0, Math.min(c.getScreenTopRadius(), maxRadius));
        float rb = Math.max(0, Math.min(c.getScreenBottomRadius(), maxRadius));
        float cx = getWidth() / 2f;
        ScreenShape shape = c.getScreenShape();

        path.moveTo(l, t + rt);
        corner(l, t, rt, 180f);
        if (shape == ScreenShape.WATER_DROP || shape == ScreenShape.BANGS) {
            float topWidth = Math.min(c.getBangsWidth(), r - l - 2 * rt);
            float height = Math.min(c.getBangsHeight(), b - t - rb);
            // The water drop ends in a round bottom; the notch has its own bottom width.
            float bottomWidth = shape == ScreenShape.WATER_DROP
                    ? Math.min(2 * c.getBangsBottomRadius(), topWidth)
                    : Math.min(c.getBangsBottomWidth(), topWidth);
            float x1 = cx - topWidth / 2f, x2 = cx - bottomWidth / 2f;
            float x3 = cx + bottomWidth / 2f, x4 = cx + topWidth / 2f, y = t + height;
            fillet(l + rt, t, x1, t, x2, y, c.getBangsTopRadius());
            fillet(x1, t, x2, y, x3, y, c.getBangsBottomRadius());
            fillet(x2, y, x3, y, x4, t, c.getBangsBottomRadius());
            fillet(x3, y, x4, t, r - rt, t, c.getBangsTopRadius());
        }
        path.lineTo(r - rt, t);
        corner(r - 2 * rt, t, rt, 270f);
        path.lineTo(r, b - rb);
        corner(r - 2 * rb, b - 2 * rb, rb, 0f);
        path.lineTo(l + rb, b);
        corner(l, b - 2 * rb, rb, 90f);
        path.close();

        float holeX = cx + c.getHoleX(), holeY = c.getHoleY();
        if (shape == ScreenShape.HOLE_CIRCLE) {
            path.addCircle(holeX, holeY, c.getHoleCircleHoleRadius(), Path.Direction.CW);
        } else if (shape == ScreenShape.HOLE_OVAL) {
            float w = c.getHoleWidth() / 2f, h = c.getHoleHeight() / 2f;
            path.addOval(new RectF(holeX - w, holeY - h, holeX + w, holeY + h), Path.Direction.CW);
        }
    }

    /** A quarter circle of the given radius in the square at (left, top). */
    private void corner(float left, float top, float radius, float startAngle) {
        if (radius <= 0) {
            // No rounding: the corner of the square itself.
            float x = startAngle == 0f || startAngle == 270f ? left + 2 * radius : left;
            float y = startAngle == 0f || startAngle == 90f ? top + 2 * radius : top;
            path.lineTo(x, y);
            return;
        }
        path.arcTo(new RectF(left, top, left + 2 * radius, top + 2 * radius), startAngle, 90f);
    }

    /**
     * Draws up to the corner (px, py) between the edges from (ax, ay) and to (bx, by), rounded with
     * a circle of the given radius (smaller where the edges are too short).
     */
    private void fillet(float ax, float ay, float px, float py, float bx, float by, float radius) {
        float l1 = (float) Math.hypot(ax - px, ay - py);
        float l2 = (float) Math.hypot(bx - px, by - py);
        if (radius <= 0 || l1 == 0 || l2 == 0) {
            path.lineTo(px, py);
            return;
        }
        float u1x = (ax - px) / l1, u1y = (ay - py) / l1;
        float u2x = (bx - px) / l2, u2y = (by - py) / l2;
        double corner = Math.acos(Math.max(-1, Math.min(1, u1x * u2x + u1y * u2y)));
        if (corner < 1e-3 || corner > Math.PI - 1e-3) {
            path.lineTo(px, py);
            return;
        }
        double half = corner / 2;
        double d = Math.min(radius / Math.tan(half), Math.min(l1, l2) / 2);
        double rr = d * Math.tan(half);
        float t1x = (float) (px + u1x * d), t1y = (float) (py + u1y * d);
        float t2x = (float) (px + u2x * d), t2y = (float) (py + u2y * d);
        double bx0 = u1x + u2x, by0 = u1y + u2y, bl = Math.hypot(bx0, by0);
        double centre = rr / Math.sin(half);
        double ccx = px + bx0 / bl * centre, ccy = py + by0 / bl * centre;
        float start = (float) Math.toDegrees(Math.atan2(t1y - ccy, t1x - ccx));
        float end = (float) Math.toDegrees(Math.atan2(t2y - ccy, t2x - ccx));
        float sweep = end - start;
        if (sweep > 180f) sweep -= 360f;
        if (sweep < -180f) sweep += 360f;
        path.arcTo(new RectF((float) (ccx - rr), (float) (ccy - rr), (float) (ccx + rr), (float) (ccy + rr)),
                start, sweep);
    }
}
