/*
 * Draws its children rotated by a bearing around the screen centre. onMeasure sizes the layout to
 * a square as wide as the screen diagonal, and dispatchDraw shifts and rotates the canvas by the
 * stored bearing. setBearing only stores the value, so the new angle shows at the next draw.
 */
package com.alvedex.gpsairnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

public class RotatingLinearLayout extends LinearLayout {

    private final int mDiagonal;
    private float mBearing;
    private int screenWidth;
    private int screenHeight;
    private Matrix invertedMatrix = new Matrix();
    private float[] tempLocation = new float[2];

    public RotatingLinearLayout(final Context pContext, final AttributeSet pAttrs) {
        super(pContext, pAttrs);


        final DisplayMetrics dm =
                pContext.getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // measured as a square of the screen diagonal so any rotation stays covered
        mDiagonal = (int) Math.hypot(dm.widthPixels, dm.heightPixels);




    }

    public void setBearing(final float pBearing) {
        mBearing = pBearing;
    }

    @Override
    protected void dispatchDraw(final Canvas pCanvas) {

        // How far the square overhangs the screen on each side. A 1080 by 1920 screen gives
        // diagonal 2202, dx 561 and dy 141. Translating by minus these puts the square's centre on
        // the screen centre.
        int dx = mDiagonal/2-this.screenWidth/2;
        int dy = mDiagonal/2-this.screenHeight/2;

        pCanvas.translate(-dx, -dy);

        // A bearing of 90 turns the content 90 degrees counterclockwise.
        pCanvas.rotate(-mBearing, mDiagonal/2, mDiagonal/2);
        super.dispatchDraw(pCanvas);
    }

    @Override
    protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        final int modeWidth = MeasureSpec.getMode(pWidthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(pHeightMeasureSpec);

        final int width = MeasureSpec.makeMeasureSpec(mDiagonal, modeWidth);
        final int height = MeasureSpec.makeMeasureSpec(mDiagonal, modeHeight);
        super.onMeasure(width, height);
    }
}
