/*
 * Class with two roles, each casting the stored source to a different type: call treats it as an
 * Intent and resolves it through BaseWebActivity, while inverse treats it as a TransferCurve.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.web.BaseWebActivity;

public final class WebLaunchCallable implements ResultCallable, DoubleOperator {
    public final Object source;

    public WebLaunchCallable(Object source) {
        this.source = source;
    }

    @Override
    public Object call() {
        Intent intent = (Intent) this.source;
        return BaseWebActivity.resolveIntent(intent);
    }

    @Override
    public double inverse(double d) {
        TransferCurve curve = (TransferCurve) this.source;

        double b = curve.b;
        double c = curve.c;
        double slope = curve.d;
        double e = curve.e;
        double exponent = curve.a;

        // Piecewise inverse with the threshold at e times slope. At or above it, the power segment
        // is undone as (d^(1/a) - c) / b; below it, the value is divided by slope. Example: with
        // a=2, b=1, c=0 and input 0.25 above the threshold, the result is 0.5.
        if (d >= e * slope) {
            return (Math.pow(d, 1.0 / exponent) - c) / b;
        }
        return d / slope;
    }
}
