/*
 * Mutable holder of three flags, an Options object and an index; flags start false, every index at
 * -1.
 */
package unnamed

class ConfigHolder5 {
    @JvmField var enabled: Boolean = false
    @JvmField var active: Boolean = false
    @JvmField var dirty: Boolean = false
    @JvmField val options = ConfigSpec.Options().apply {
        startIndex = -1
        endIndex = -1
        selectedIndex = -1
    }
    @JvmField var index: Int = -1
}
