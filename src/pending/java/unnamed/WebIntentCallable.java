/*
 * One class with two roles for its target. As a Producer it evaluates a piecewise curve from
 * CurveParams. As a CallableTask it parses an Intent with BaseWebActivity.parseIntent.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.web.BaseWebActivity;

public final class WebIntentCallable implements Producer, CallableTask {
    public final Object target;

    public WebIntentCallable(Object obj) {
        this.target = obj;
    }

    @Override
    public double apply(double x) {
        CurveParams curveParams = (CurveParams) this.target;
        double scale = curveParams.scale;
        double offset = curveParams.offset;
        double linearSlope = curveParams.linearSlope;
        double threshold = curveParams.threshold;
        double exponent = curveParams.exponent;
        // Below the threshold the result is linear; at or above it, a power curve. With scale 2,
        // offset 1 and exponent 2, an x of 3 at or above the threshold gives (2*3+1)^2 = 49.
        return x >= threshold ? Math.pow((scale * x) + offset, exponent) : x * linearSlope;
    }

    @Override
    public Object call() {
        return BaseWebActivity.parseIntent((Intent) this.target);
    }
}
