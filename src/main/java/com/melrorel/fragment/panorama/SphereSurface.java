/*
 * Shows a bitmap through SphereRenderer on an OpenGL surface that redraws continuously, and turns
 * the view either from rotation-vector sensor readings or from touch drags. Sensor readings become
 * a rotation matrix, are remapped for the display rotation read in the constructor, are smoothed
 * into mLastOrient and are passed to the renderer. Touch input drags only in manual mode, and a
 * two-finger pinch changes the field of view, kept between 40 and 120. While manualMethod is true,
 * sensor events are ignored, so the two input sources never both drive the rotation.
 */
package com.melrorel.fragment.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

public class SphereSurface extends GLSurfaceView implements SensorEventListener
{
    /**
     * Touch gesture states: NONE ignores moves, DRAG rotates (only in manual mode) and ZOOM scales
     * the field of view.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * When true, drags rotate the view and onSensorChanged returns at once.
     */
    private boolean manualMethod = false;
    private int mode = NONE;

    /**
     * Last touch position; it is reset after each drag step, so every move applies only the delta
     * since the previous event.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the pinch began; the ratio oldDist / current spacing scales fovy.
     */
    private float oldDist = 1f;

    /**
     * 16 floats, so getRotationMatrixFromVector and remapCoordinateSystem work on 4x4 matrices;
     * the remapped result lands in outOrientMatrix.
     */
    private float inOrientMatrix[] = new float[16];
    private float outOrientMatrix[] = new float[16];
    private SphereRenderer mRenderer;
    /**
     * Display rotation read once in the constructor and used to pick the axis remapping for sensor
     * data.
     */
    private int mRotoation = 0;

    /**
     * Vertical field of view in degrees; the touch handler clamps it to 40..120 before handing it
     * to the renderer.
     */
    private float fovy = 70f;
    /**
     * Rotation units per dragged pixel: 200 / screen width, so a drag across the full width turns
     * by 200 units. For example, 1080 px gives about 0.185 per pixel.
     */
    private float rotationAspect = 1f;

    /**
     * Starts as the 4x4 identity; after the first sensor reading it holds the smoothed
     * orientation.
     */
    private float mLastOrient[] = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0,
            0, 0, 1 };
    /**
     * False until the first sensor matrix has been copied in unfiltered.
     */
    private boolean init = false;
    // Filter value. 1 - no filter. less value - more stable image.
    private float mAccOrient = 0.05f;

    public SphereSurface(Context context)
    {
        super(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mRotoation = wm.getDefaultDisplay().getRotation();
        mRenderer = new SphereRenderer();
        setRenderer(mRenderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Depends on widthPixels being non-zero, otherwise the ratio becomes infinite.
        rotationAspect = 200f / getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Layout-inflation constructor with the same setup as the code-only one.
     */
    public SphereSurface(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mRotoation = wm.getDefaultDisplay().getRotation();
        mRenderer = new SphereRenderer();
        setRenderer(mRenderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        rotationAspect = 200f / getResources().getDisplayMetrics().widthPixels;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Only a height that is not fixed by the parent is replaced: it becomes width + 20 dp.
            // For example, width 1080 at density 3 gives 1080 + 60 = 1140.
            if (heightMode != View.MeasureSpec.EXACTLY) {
                int desiredHeight = convertDpToPx(20f);
                // Height is the pixel width taken from the width spec plus the pixel offset.
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightSize = widthSize + desiredHeight;
                setMeasuredDimension(widthSize, heightSize);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private int convertDpToPx(float dp) {
        // Falls back to density 1 when resources or metrics are unavailable; adding 0.5 rounds to
        // the nearest pixel, so 20 dp at 2.625 gives 53.
        float metricsDensity = getResources() != null && getResources().getDisplayMetrics() != null ? getResources().getDisplayMetrics().density : 1f;
        return (int) (dp * metricsDensity + 0.5f);
    }

    public void setManualMethod(boolean manualMethod)
    {
        this.manualMethod = manualMethod;
        // Sets the renderer's rotation to null when entering manual mode, since sensor updates
        // stop from here on.
        if (manualMethod)
            mRenderer.setRotate(null);
    }

    public boolean isManualMethod()
    {
        return manualMethod;
    }

    public void setBitmap(Bitmap bitmap)
    {
        // The two steps are guarded separately, so a failure clearing the background still lets
        // the bitmap reach the renderer.
        try {
            setBackground(null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            mRenderer.setBitmap(bitmap);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private float spacing(MotionEvent event)
    {
        float x = 0;
        try {
            x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    private void midPoint(PointF point, MotionEvent event)
    {
        try {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Always returns true, so the view takes the whole gesture stream.
        try {
            // Masking drops the pointer index bits, so secondary-finger events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    start.set(event.getX(), event.getY());
                    mode = DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Only here is the pinch stored into fovy. Spreading fingers from 200 to 400
                    // px gives a scale of 0.5, so 70 becomes 35 and is clamped to 40. A spacing of
                    // 0 gives an infinite value, which is clamped to 120.
                    if (mode == ZOOM) {
                        float newDist = spacing(event);
                        float scale = oldDist / newDist;
                        fovy *= scale;
                        if (fovy > 120f) {
                            fovy = 120f;
                        } else if (fovy < 40f) {
                            fovy = 40f;
                        }
                        mRenderer.setFovy(fovy);
                    }
                    // Resets to NONE, so the remaining finger does not drag until a new
                    // ACTION_DOWN.
                    mode = NONE;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    // Finger spacing of 10 px or less does not start a zoom, and the mode stays as
                    // it was.
                    if (oldDist > 10f) {
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Previews the zoom from the stored fovy without changing it, so every move
                    // scales from the value at the start of the gesture.
                    if (mode == ZOOM) {
                        float newDist = spacing(event);
                        float scale = oldDist / newDist;
                        float newFovy = fovy * scale;
                        if (newFovy > 120f) {
                            newFovy = 120f;
                        } else if (newFovy < 40f) {
                            newFovy = 40f;
                        }
                        mRenderer.setFovy(newFovy);
                    } else if (mode == DRAG && manualMethod) {
                        // Vertical motion drives the first rotation argument and horizontal motion
                        // the second, each scaled by rotationAspect.
                        mRenderer.setRotate(
                                (start.y - event.getY()) * rotationAspect,
                                (start.x - event.getX()) * rotationAspect);
                        start.set(event.getX(), event.getY());
                    }
                    break;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        try {
            if (manualMethod) return;
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                // compute rotation matrix
                SensorManager.getRotationMatrixFromVector(inOrientMatrix,
                        event.values);
                // Remaps device axes to the current screen orientation so the view tilts the same
                // way the screen is held; unknown values use the portrait mapping.
                switch (mRotoation) {
                    case Surface.ROTATION_0:
                        SensorManager.remapCoordinateSystem(inOrientMatrix,
                                SensorManager.AXIS_X, SensorManager.AXIS_Y,
                                outOrientMatrix);
                        break;
                    case Surface.ROTATION_90:
                        SensorManager.remapCoordinateSystem(inOrientMatrix,
                                SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                                outOrientMatrix);
                        break;
                    case Surface.ROTATION_180:
                        SensorManager.remapCoordinateSystem(inOrientMatrix,
                                SensorManager.AXIS_MINUS_X,
                                SensorManager.AXIS_MINUS_Y, outOrientMatrix);
                        break;
                    case Surface.ROTATION_270:
                        SensorManager.remapCoordinateSystem(inOrientMatrix,
                                SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                                outOrientMatrix);
                        break;
                    default:
                        SensorManager.remapCoordinateSystem(inOrientMatrix,
                                SensorManager.AXIS_X, SensorManager.AXIS_Y,
                                outOrientMatrix);
                        break;
                }
                // compute filtered
                if (init) {
                    for (int i = 0; i < 16; i++) {
                        mLastOrient[i] = mLastOrient[i] * (1 - mAccOrient)
                                + outOrientMatrix[i] * mAccOrient;
                    }
                } else {
                    // The first reading is copied directly so the view does not slowly fade in
                    // from the identity matrix.
                    for (int i = 0; i < 16; i++) {
                        mLastOrient[i] = outOrientMatrix[i];
                    }
                    init = true;
                }
                mRenderer.setRotate(mLastOrient);
                float orientation[] = new float[3];
                SensorManager.getOrientation(outOrientMatrix, orientation);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
