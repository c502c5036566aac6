/*
 * Kotlin callback that configures a function signature spec with three parameters of the stored
 * type name, each qualified with the shared notNull preset, and a boolean primitive return type,
 * then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanArgumentBinder implements Function1 {
    public final String name;

    public BooleanArgumentBinder(String str) {
        this.name = str;
    }

    @Override
    public final Object invoke(Object o) {
        SignatureEnhancementSpec.ClassSpec.FunctionSpec argument = (SignatureEnhancementSpec.ClassSpec.FunctionSpec) o;

        TypeQualifiers[] defaultArgument = new TypeQualifiers[1];

        TypeQualifiers[] nullableArgument = new TypeQualifiers[1];

        TypeQualifiers[] notNullArgument = new TypeQualifiers[1];

        TypeQualifiers notNull = QualifierPresets.notNull;
        notNullArgument[0] = notNull;
        nullableArgument[0] = notNull;

        String str = this.name;

        argument.parameter(str, notNullArgument);
        // defaultArgument is filled only here, after the first parameter call but before it is
        // passed on, so all three arrays end up holding the same notNull qualifiers.
        defaultArgument[0] = notNull;
        argument.parameter(str, nullableArgument);
        argument.parameter(str, defaultArgument);
        argument.returns(PrimitiveKind.BOOLEAN);

        return Unit.INSTANCE;
    }
}
