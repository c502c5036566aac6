/*
 * Holds two map field schemas: the full one is loaded by reflection and is null when that class
 * cannot be found or instantiated, while the lite one is always created directly.
 */
package unnamed;

public final class SchemaRegistry {

    public static final com.google.protobuf.MapFieldSchema fullSchema = createFullSchema();

    public static final com.google.protobuf.MapFieldSchemaLite liteSchema = new com.google.protobuf.MapFieldSchemaLite();

    private static com.google.protobuf.MapFieldSchema createFullSchema() {
        try {
            return (com.google.protobuf.MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(null).newInstance(null);
        } catch (Exception unused) {
            return null;
        }
    }
}
