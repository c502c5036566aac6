package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import io.reactivex.functions.Predicate;

/**
 * For invoke() the held object must be a TransferParameters, and for test() a zm8. Otherwise the cast throws.
 */
public final class CurveFunctionPredicate implements DoubleFunction, Predicate {
    public final Object curve;

    //ctor
    public CurveFunctionPredicate(Object _curve) {
        super();
        curve = _curve;
    }

    @Override
    public double invoke(double x) {
        final TransferParameters kceLocal = (TransferParameters) curve;
        final double exponent = kceLocal.getA();
        final double valueDivisor = kceLocal.getB();
        final double linearSlope = kceLocal.getC();
        final double valueCompare = kceLocal.getD();
        final double offset = kceLocal.getE();
        final double linearOffset = kceLocal.getF();
        final double gamma = kceLocal.getGamma();
        double y;
        // The split point is c times d. With c=2 and d=0.5, x=1 takes the power branch.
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
