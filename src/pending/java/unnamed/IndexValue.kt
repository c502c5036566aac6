/*
 * A value whose equality depends only on index; its hash is index times 31.
 */
package unnamed

class IndexValue(
    val index: Int
): BaseBarcodeWriter() {

    override fun equals(other: Any?): Boolean = other is IndexValue && other.index == index

    override fun hashCode(): Int = index * 31
}
