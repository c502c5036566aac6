package unnamed

class PackageVisibility(name: String, isPublic: Boolean) :
    Visibility(name, isPublic) {
    override fun displayName(): String {
        return "public/*package*/"
    }

    override fun normalize(): Visibility {
        return StandardVisibilities.Protected.INSTANCE
    }

    /**
     * Only Private and PrivateToThis rank below this; every other non-identical visibility ranks
     * higher, including a different PackageVisibility instance.
     */
    override fun compareTo(other: Visibility): Int? {
        if (this === other) {
            return 0
        }
        if (other === StandardVisibilities.Private.INSTANCE || other === StandardVisibilities.PrivateToThis.INSTANCE) {
            return 1
        }
        return -1
    }

    companion object {
        val PACKAGE: PackageVisibility = PackageVisibility("package", false)
    }
}
