/*
 * Function1 with three kinds, selected by the constructor argument. Kind 0 wraps a string in
 * double quotes. Kind 1 builds ProfileWeights from a three-element list. Any other kind prints a
 * Throwable and records it with Firebase Crashlytics, then returns Unit.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuoteAndParseFunction implements Function1 {
    public final int kind;

    public QuoteAndParseFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String p1 = (String) obj;
                // No escaping is done, so a"b becomes "a"b" with only the outer quotes added. A
                // null input yields "null" inside quotes.
                return "\"" + p1 + "\"";
            }
            case 1: {
                List list = (List) obj;
                Object companion = ProfileWeights.Companion;
                // The list needs at least three elements, or get throws IndexOutOfBoundsException.
                // Element 0 passes through floatTransform.second, element 1 through
                // intTransform.second and element 2 through smallIntTransform.second. Each
                // result's value becomes the matching ProfileWeights argument, in that order.
                Object first = list.get(0);
                float defaultValue = ProfileWeights.FloatSpec.defaultValue;
                TransformPair floatTransform = Transforms.floatTransform;
                Boolean falseValue = Boolean.FALSE;
                KotlinChecks.areEqual(first, falseValue);
                ProfileWeights.SmallIntSpec genderSpec = null;
                ProfileWeights.FloatSpec weightFloat;
                if (first != null) {
                    weightFloat = (ProfileWeights.FloatSpec) floatTransform.second.invoke(first);
                } else {
                    weightFloat = null;
                }
                float num = weightFloat.value;
                Object second = list.get(1);
                TransformPair intTransform = Transforms.intTransform;
                KotlinChecks.areEqual(second, falseValue);
                ProfileWeights.IntSpec ageSpec;
                if (second != null) {
                    ageSpec = (ProfileWeights.IntSpec) intTransform.second.invoke(second);
                } else {
                    ageSpec = null;
                }
                int num2 = ageSpec.value;
                Object third = list.get(2);
                TransformPair smallIntTransform = Transforms.smallIntTransform;
                KotlinChecks.areEqual(third, falseValue);
                if (third != null) {
                    genderSpec = (ProfileWeights.SmallIntSpec) smallIntTransform.second.invoke(third);
                }
                int num3 = genderSpec.value;
                return new ProfileWeights(num, num2, num3);
            }
            default: {
                Throwable e = (Throwable) obj;
                // The stack trace goes to standard error before recordException, so the failure is
                // printed locally and also sent as a non-fatal report.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                return Unit.INSTANCE;
            }
        }
    }
}
