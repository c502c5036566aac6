/*
 * Three severity levels; their ordinals follow WARNING, ERROR, HIDDEN.
 */
package unnamed

enum class DiagnosticSeverity { WARNING, ERROR, HIDDEN }
