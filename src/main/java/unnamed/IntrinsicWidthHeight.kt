/*
 * Names the two intrinsic dimensions, width and height, as constants.
 */
package unnamed

enum class IntrinsicWidthHeight {
    Width, Height
}
