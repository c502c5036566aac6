/*
 * Builds a new RenderNode named for the overscroll edge effect on each call.
 */
package unnamed;

import android.graphics.RenderNode;

public final class EdgeEffectNodeFactory {
    public static RenderNode create() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
