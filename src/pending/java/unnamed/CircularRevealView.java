/*
 * Declares a view type that meets Material's CircularRevealWidget interface (reveal cache, scrim
 * color, overlay drawable and reveal info) but keeps no state of its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Every member executes throw null, so calling any of them raises NullPointerException.
 */
public class CircularRevealView extends ov7 implements CircularRevealWidget {
    /**
     * Both cache methods are final, so a subclass cannot replace their behavior.
     */
    @Override
    public final void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public final void destroyCircularRevealCache() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        throw null;
    }

    @Override
    public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }
}
