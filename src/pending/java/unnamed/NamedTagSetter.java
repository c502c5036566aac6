/*
 * Fills a function signature on the FunctionBuilder it is given: two parameters typed by name,
 * qualified RECEIVER then ARGUMENT, one parameter typed by alias with four qualifiers, and a
 * return of name qualified RESULT.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NamedTagSetter implements Function1 {

    public final String name;
    public final String alias;

    public NamedTagSetter(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancements.ClassBuilder.FunctionBuilder builder =
                (SignatureEnhancements.ClassBuilder.FunctionBuilder) obj;
        // getClass throws NullPointerException when obj is null, acting as a null check before any
        // parameter is added.
        builder.getClass();

        builder.parameter(this.name, new TypeQualifiers[]{Qualifiers.RECEIVER});
        builder.parameter(this.name, new TypeQualifiers[]{Qualifiers.ARGUMENT});
        builder.parameter(this.alias, new TypeQualifiers[]{Qualifiers.RECEIVER, Qualifiers.ARGUMENT,
                Qualifiers.ARGUMENT, Qualifiers.RESULT});
        builder.returns(this.name, Qualifiers.RESULT);

        return Unit.INSTANCE;
    }
}
