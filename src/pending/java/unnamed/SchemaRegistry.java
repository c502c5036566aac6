package unnamed;

public final class SchemaRegistry {

    public static final com.google.protobuf.c0 fullSchema = createFullSchema();

    public static final com.google.protobuf.d0 liteSchema = new com.google.protobuf.d0();

    private static com.google.protobuf.c0 createFullSchema() {
        // If the class cannot be loaded or constructed, fullSchema stays null and callers must
        // handle that.
        try {
            return (com.google.protobuf.c0) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(null).newInstance(null);
        } catch (Exception unused) {
            return null;
        }
    }
}
