package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Every member executes throw null, so calling any of them raises NullPointerException.
 */
public class CircularRevealView extends ov7 implements ls1 {
    @Override
    public final void a() {
        throw null;
    }

    @Override
    public final void b() {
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
    public ls1.d getRevealInfo() {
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
    public void setRevealInfo(ls1.d revealInfo) {
        throw null;
    }
}
