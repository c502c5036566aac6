/*
 * Describes a layout: duration, spacing, padding and gap default to zero and orientation to
 * vertical, while width, height, column count and items must be implemented.
 */
package unnamed

interface LayoutInfo {
    fun getDuration(): Long {
        return 0
    }
    fun getSpacing(): Int {
        return 0
    }

    fun getOrientation(): LayoutOrientation {
        return LayoutOrientation.Vertical
    }

    fun getPadding(): Int {
        return 0
    }

    fun getGap(): Int {
        return 0
    }

    fun getWidth2(): Int

    fun getHeight2(): Int

    fun getColumnCount(): Int

    fun getItems(): List<LayoutItem>
}
