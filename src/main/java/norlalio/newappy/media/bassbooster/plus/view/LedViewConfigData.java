/*
 * Holds the drawing settings of the LED edge light as plain mutable fields, each with a getter and
 * a setter that stores the given value unchanged, with no range or null check. Each default size
 * is written in dp and turned into pixels when an instance is built, so a new object fits the
 * screen density of that moment. The colour array is the only reference-typed setting besides the
 * shape, and it is shared rather than copied on get and set.
 */
package norlalio.newappy.media.bassbooster.plus.view;

import android.content.res.Resources;

import norlalio.newappy.media.bassbooster.plus.manager.CustomizeColorManagerKt;

/**
 * What a {@link LedView} draws. Sizes are pixels, as the setting sliders give them (their maxima
 * are dimens read with getDimensionPixelSize); the speed is the pixels the colours move along the
 * border per frame. Water drop and notch share width, height and both radii. MarqueeViewManager
 * stores this object as JSON.
 */
public class LedViewConfigData {
    /**
     * The clone gives this instance its own array, so writing into it leaves the array returned by
     * getDefaultColors untouched.
     */
    private int[] borderColors = CustomizeColorManagerKt.getDefaultColors().clone();
    /**
     * At a density of 3.0 this default is 30 pixels per frame.
     */
    private float borderSpeed = dp(10);
    /**
     * At a density of 2.0, dp(6) gives a 12-pixel border.
     */
    private float borderWidth = dp(6);
    private float screenTopRadius = dp(30);
    private float screenBottomRadius = dp(30);
    private ScreenShape screenShape = ScreenShape.FULL;
    private float holeCircleHoleRadius = dp(10);
    private float holeWidth = dp(30);
    private float holeHeight = dp(16);
    /** Hole centre, horizontally from the middle of the view (0 = centred). */
    private float holeX = 0;
    /** Hole centre, from the top of the view. */
    private float holeY = dp(20);
    private float bangsWidth = dp(80);
    /**
     * With these defaults the bottom edge is 20 dp narrower than bangsWidth.
     */
    private float bangsBottomWidth = dp(60);
    private float bangsHeight = dp(24);
    private float bangsTopRadius = dp(10);
    private float bangsBottomRadius = dp(12);

    /**
     * Uses the system display metrics rather than an app context, so the field initialisers can
     * call it before any Context exists; for example, dp(30) at a density of 2.5 gives 75 pixels.
     */
    private static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this config.
     */
    public int[] getBorderColors() {
        return borderColors;
    }

    /**
     * Keeps the caller's array without copying it, so the caller's later writes show up here.
     */
    public void setBorderColors(int[] borderColors) {
        this.borderColors = borderColors;
    }

    public float getBorderSpeed() {
        return borderSpeed;
    }

    public void setBorderSpeed(float borderSpeed) {
        this.borderSpeed = borderSpeed;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float getScreenTopRadius() {
        return screenTopRadius;
    }

    public void setScreenTopRadius(float screenTopRadius) {
        this.screenTopRadius = screenTopRadius;
    }

    public float getScreenBottomRadius() {
        return screenBottomRadius;
    }

    public void setScreenBottomRadius(float screenBottomRadius) {
        this.screenBottomRadius = screenBottomRadius;
    }

    public ScreenShape getScreenShape() {
        return screenShape;
    }

    public void setScreenShape(ScreenShape screenShape) {
        this.screenShape = screenShape;
    }

    public float getHoleCircleHoleRadius() {
        return holeCircleHoleRadius;
    }

    public void setHoleCircleHoleRadius(float holeCircleHoleRadius) {
        this.holeCircleHoleRadius = holeCircleHoleRadius;
    }

    public float getHoleWidth() {
        return holeWidth;
    }

    public void setHoleWidth(float holeWidth) {
        this.holeWidth = holeWidth;
    }

    public float getHoleHeight() {
        return holeHeight;
    }

    public void setHoleHeight(float holeHeight) {
        this.holeHeight = holeHeight;
    }

    public float getHoleX() {
        return holeX;
    }

    public void setHoleX(float holeX) {
        this.holeX = holeX;
    }

    public float getHoleY() {
        return holeY;
    }

    public void setHoleY(float holeY) {
        this.holeY = holeY;
    }

    public float getBangsWidth() {
        return bangsWidth;
    }

    public void setBangsWidth(float bangsWidth) {
        this.bangsWidth = bangsWidth;
    }

    public float getBangsBottomWidth() {
        return bangsBottomWidth;
    }

    public void setBangsBottomWidth(float bangsBottomWidth) {
        this.bangsBottomWidth = bangsBottomWidth;
    }

    public float getBangsHeight() {
        return bangsHeight;
    }

    public void setBangsHeight(float bangsHeight) {
        this.bangsHeight = bangsHeight;
    }

    public float getBangsTopRadius() {
        return bangsTopRadius;
    }

    public void setBangsTopRadius(float bangsTopRadius) {
        this.bangsTopRadius = bangsTopRadius;
    }

    public float getBangsBottomRadius() {
        return bangsBottomRadius;
    }

    public void setBangsBottomRadius(float bangsBottomRadius) {
        this.bangsBottomRadius = bangsBottomRadius;
    }
}
