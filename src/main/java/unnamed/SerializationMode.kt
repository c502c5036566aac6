/*
 * Names three serialization modes as plain enum constants with no attached data.
 */
package unnamed

enum class SerializationMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
