package unnamed;

import io.reactivex.functions.Predicate;

/**
 * For a() the held object must be a kce, and for test() a zm8. Otherwise the cast throws.
 */
public final class CurveFunctionPredicate implements jm3, Predicate {
    public final Object curve;

    //ctor
    public CurveFunctionPredicate(Object _curve) {
        super();
        curve = _curve;
    }

    @Override
    public double a(double x) {
        final kce kceLocal = (kce) curve;
        final double exponent = kceLocal.b;
        final double valueDivisor = kceLocal.c;
        final double linearSlope = kceLocal.d;
        final double valueCompare = kceLocal.e;
        final double offset = kceLocal.f;
        final double linearOffset = kceLocal.g;
        final double gamma = kceLocal.a;
        double y;
        // The split point is d times e. With d=2 and e=0.5, x=1 takes the power branch.
        if (x >= (linearSlope * valueCompare)) {
            y = (Math.pow((x - offset), (1 / gamma)) - valueDivisor) / exponent;
        } else {
            y = (x - linearOffset) / linearSlope;
        }
        return y;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean test(Object v) {
        zm8 function = (zm8) curve;
        int stableFlag = acf.z;
        return (Boolean) function.invoke(v);
    }
}
