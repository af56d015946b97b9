package com.client.Boxofficequiz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import app.util.collections.d_2;

/**
 * TextView that always renders in the bundled acme font from assets.
 */
public final class Archer extends TextView {

    private final void setType(Context context) {
        // Loads the font from assets each time a view is constructed; a missing asset file fails
        // construction.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/acme.ttf");
        this.setTypeface(tf);
    }

    public Archer(Context context) {
        super(context);
        d_2.b(context, "context");
        setType(context);
    }

    public Archer(Context context, AttributeSet attrs) {
        super(context, attrs);
        d_2.b(context, "context");
        // This constructor rejects a null attribute set, unlike the single-argument one.
        d_2.b(attrs, "attrs");
        setType(context);
    }

    public Archer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        d_2.b(context, "context");
        d_2.b(attrs, "attrs");
        setType(context);
    }
}
