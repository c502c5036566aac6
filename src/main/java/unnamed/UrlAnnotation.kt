/*
 * Annotation value holding a single URL string, with data-class equality.
 */
package unnamed

internal data class UrlAnnotation(val url: String) : Annotation
