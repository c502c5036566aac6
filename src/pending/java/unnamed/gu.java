package unnamed;

import android.graphics.PointF;

public final class gu implements hj2 {
    public final xt a;
    public final iu<PointF, PointF> b;
    public final au c;
    public final tt d;
    public final vt e;
    public final tt h;
    public final tt i;
    public final tt f;
    public final tt g;

    /**
     * h and i come before f and g in the parameter list; callers must pass them in that order.
     */
    public gu(xt a, iu<PointF, PointF> b, au c, tt d, vt e, tt h, tt i, tt f, tt g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
        this.i = i;
        this.f = f;
        this.g = g;
    }

    @Override
    public final pi2 a(om7 om7Var, nl7 nl7Var, tg0 layer) {
        // Always returns null, for every layer.
        return null;
    }
}
