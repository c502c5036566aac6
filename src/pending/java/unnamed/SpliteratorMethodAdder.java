/*
 * Adds the type java/util/Spliterator to a function scope with two type qualifier slots, both set
 * to the default qualifiers.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SpliteratorMethodAdder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancement.ClassScope.FunctionScope scope = (SignatureEnhancement.ClassScope.FunctionScope) obj;
        String stringPlus = "java/util/".concat("Spliterator");
        TypeQualifiers[] qualifiersArr = new TypeQualifiers[2];
        // Chained assignment: slot 0 gets DEFAULT, then slot 1 gets the same value.
        qualifiersArr[1] = qualifiersArr[0] = TypeQualifierSets.DEFAULT;
        scope.addType(stringPlus, qualifiersArr);
        return Unit.INSTANCE;
    }
}
