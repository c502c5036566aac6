/*
 * Holds the lite protobuf extension schema, plus a full-runtime schema that is created by
 * reflection only when that class can be loaded.
 */
package unnamed;

public final class ExtensionSchemaHolder {
    public static final com.google.protobuf.ExtensionSchemaLite REGISTRY = new com.google.protobuf.ExtensionSchemaLite();

    public static final com.google.protobuf.ExtensionSchema<?> FULL_SCHEMA = loadSchemaForFullRuntime();

    /**
     * Any exception from the lookup, the constructor lookup or the instantiation leads to null.
     * Users of FULL_SCHEMA must therefore handle a missing full runtime.
     */
    private static com.google.protobuf.ExtensionSchema<?> loadSchemaForFullRuntime() {
        try {
            Class<?> clz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (com.google.protobuf.ExtensionSchema<?>) clz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
