/*
 * Single shared function that formats a classifier as its refined rendering, " | ", then its
 * label; "Foo" and "class" give "Foo | class".
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TypeLabelFormatter implements Function1 {
    public static final TypeLabelFormatter INSTANCE = new TypeLabelFormatter();

    @Override
    public final Object invoke(Object obj) {
        BaseController classifier = (BaseController) obj;
        PatternRegex patternRegex = Visibilities.PATTERN;
        classifier.getClass();
        return TypeRenderer.DEFAULT.refineRendered(classifier) + " | " + TypeLabels.get(classifier).label();
    }
}
