/*
 * Holds mutable bounds, rotation, scale, packed color and stroke width; scales start at 1.
 */
package unnamed

class ShapeStyle {
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    var rotation = 0f
    var scaleX = 1f
    var scaleY = 1f
    var packedColor = PackedColor.Default
    var strokeWidth = 8f
}
