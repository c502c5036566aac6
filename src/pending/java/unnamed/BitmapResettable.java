package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapResettable extends BaseScope {
    public Bitmap bitmap;

    @Override // unnamed.BaseScope
    public final void clear() {
        // The bitmap reference is dropped before the base scope clears.
        this.bitmap = null;
        super.clear();
    }
}
