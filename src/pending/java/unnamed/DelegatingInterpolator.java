/*
 * Android Interpolator that passes each input fraction to a TimingCurve and narrows the result to
 * float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {
    public final TimingCurve curve;

    public DelegatingInterpolator(TimingCurve timingCurve) {
        this.curve = timingCurve;
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) this.curve.evaluate(f);
    }
}
