/*
 * Adds one schema field when invoked with a field builder: it registers the captured name with its
 * attributes, then sets the type, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SchemaCheckAction implements Function1 {
    public final String name;

    public SchemaCheckAction(String str) {
        this.name = str;
    }

    @Override
    public final Object invoke(Object p0) {

        Schema.Builder.FieldBuilder builder = (Schema.Builder.FieldBuilder) p0;
        // A null builder throws NullPointerException here, before any field is declared.
        builder.getClass();

        // Declares name as a BOOLEAN field whose only attribute is DEFAULT.
        FieldAttribute[] attributes = new FieldAttribute[]{FieldAttributes.DEFAULT};
        builder.field(this.name, attributes);
        builder.type(FieldType.BOOLEAN);
        return Unit.INSTANCE;
    }
}
