package unnamed;

import android.view.Window;

public final class SystemBarsControllerImpl extends xgf {
    public SystemBarsControllerImpl(Window window, llc view) {
        super(window, view);
    }

    @Override
    public final boolean b() {
        // Reads the same bit that e() sets.
        return (this.a.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void d(boolean z) {
        // The mask argument limits the change to that one bit, leaving other appearance flags as
        // they are.
        this.a.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override
    public final void e(boolean z) {
        this.a.setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    @Override
    public final void f() {
        this.a.setSystemBarsBehavior(2);
    }
}
