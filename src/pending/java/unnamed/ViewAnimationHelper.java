/*
 * Base for animating a view. It keeps the view, a cubic path interpolator and three durations
 * resolved once from the view's context at construction, plus a mutable backEvent that starts out
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.DorvaLia.R;

public abstract class ViewAnimationHelper<V extends View> {
    public BackEventCompat backEvent;
    public final PathInterpolator interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
    public final int mediumDuration;
    public final int shortDuration;
    public final int shortestDuration;
    public final V view;

    public ViewAnimationHelper(V v) {
        this.view = v;
        Context context = v.getContext();
        // 300, 150 and 100 are passed to resolveDuration along with each theme attribute.
        this.mediumDuration = MotionUtils.resolveDuration(context, R.attr.motionDurationMedium2, 300);
        this.shortDuration = MotionUtils.resolveDuration(context, R.attr.motionDurationShort3, 150);
        this.shortestDuration = MotionUtils.resolveDuration(context, R.attr.motionDurationShort2, 100);
    }
}
