/*
 * A TextView that sets its typeface from the font asset fonts/acme.ttf in every constructor. Each
 * way of creating it, from code or from a layout with or without a default style, ends with that
 * font applied.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class Archer extends TextView {

    private final void setType(Context context) {
        // The font is loaded from the app's assets again for every view created; a missing asset
        // makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/acme.ttf");
        this.setTypeface(tf);
    }

    public Archer(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setType(context);
    }

    public Archer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout constructors reject a null attribute set through checkParameterIsNotNull
        // before applying the font.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        setType(context);
    }

    public Archer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        setType(context);
    }
}
