/*
 * Single shared PaintStyle instance adding no members of its own.
 */
package unnamed

object EmptyObject : PaintStyle()
