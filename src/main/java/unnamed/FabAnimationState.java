/*
 * Holds a floating action button together with its mutable visibility flag and animation step,
 * which start as false and zero.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationState {
    public final FloatingActionButton fab;
    public boolean isVisible = false;
    public int animationStep = 0;

    public FabAnimationState(FloatingActionButton fab) {
        this.fab = fab;
    }
}
