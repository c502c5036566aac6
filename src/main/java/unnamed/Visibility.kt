/*
 * Names four visibility levels a declaration can be given.
 */
package unnamed

internal enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
