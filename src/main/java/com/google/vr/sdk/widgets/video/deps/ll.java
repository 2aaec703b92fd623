/*
 * Holds one immutable item that carries either text with a layout alignment or a bitmap, plus
 * line, position and size values with their anchor and type codes. Every public constructor
 * forwards into the private twelve-argument constructor, which only assigns the final fields.
 * Values a caller leaves out get Float.MIN_VALUE or Integer.MIN_VALUE, the same values as
 * constants a and b. Text items get a null bitmap, and bitmap items get null text and alignment.
 */
package com.google.vr.sdk.widgets.video.deps;

import android.graphics.Bitmap;
import android.text.Layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ll {
    public static final int e = 2;
    public static final int d = 1;
    public static final int c = 0;
    public static final int f = 0;
    public static final int g = 1;
    public static final float a = Float.MIN_VALUE;
    public static final int b = Integer.MIN_VALUE;
    public final Bitmap j;
    public final float q;
    public final float k;
    public final int m;
    public final int l;
    public final float n;
    public final int o;
    public final float p;
    public final CharSequence h;
    public final Layout.Alignment i;
    public final int s;
    public final boolean r;

    /**
     * Both annotations have source retention, so they are dropped at compile time and mark nothing
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface b {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface a {
    }

    public ll(CharSequence text) {
        // Text only: every placement value gets its Float.MIN_VALUE or Integer.MIN_VALUE default.
        this(text, null, Float.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE);
    }

    public ll(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size) {
        this(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, false, -16777216);
    }

    public ll(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor) {
        this(text, textAlignment, null, line, lineType, lineAnchor, position, positionAnchor, size, Float.MIN_VALUE, windowColorSet, windowColor);
    }

    public ll(Bitmap bitmap, float position, int positionAnchor, float line, int lineAnchor, float size, float bitmapHeight) {
        // The arguments arrive in a different order from the private constructor's: position and
        // positionAnchor come first here and are moved after line, lineType is fixed at 0, and
        // windowColorSet is false.
        this(null, null, bitmap, line, 0, lineAnchor, position, positionAnchor, size, bitmapHeight, false, -16777216);
    }

    private ll(CharSequence text, Layout.Alignment textAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, float bitmapHeight, boolean windowColorSet, int windowColor) {
        this.h = text;
        this.i = textAlignment;
        this.j = bitmap;
        this.k = line;
        this.l = lineType;
        this.m = lineAnchor;
        this.n = position;
        this.o = positionAnchor;
        this.p = size;
        this.q = bitmapHeight;
        this.r = windowColorSet;
        this.s = windowColor;
    }
}
