/*
 * Builds QualifiedId values that place simple names under fixed known packages, and inverts maps.
 */
package unnamed

object PathFactory {

    fun fromRoot(path: String) = QualifiedId(
        KnownPackages.rootPackage,
        SimpleName.of(path),
    )

    fun fromStorage(path: String) = QualifiedId(
        KnownPackages.storagePackage,
        SimpleName.of(path),
    )

    fun fromResources(path: String) = QualifiedId(
        KnownPackages.resourcesPackage,
        SimpleName.of(path),
    )

    /**
     * Only the short name is kept, prefixed with "U" and placed in the root package. For example,
     * an id with short name Foo becomes UFoo under the root package.
     */
    fun toUserPath(path: QualifiedId) = QualifiedId(
        KnownPackages.rootPackage,
        SimpleName.of("U" + path.shortName().asString()),
    )

    fun withSuffix(name: SimpleName): QualifiedId {
        // The result uses suffixId's package, and its name is the given name followed by
        // suffixId's short name.
        val suffixId = KnownPackages.suffixId
        return QualifiedId(
            suffixId.packagePath,
            SimpleName.of(name.asString() + suffixId.shortName().asString()),
        )
    }

    fun <K, V> invertMap(map: LinkedHashMap<K, V>): Map<V, K> {
        // If several keys share a value, associate keeps the last one, so {a=1, b=1} inverts to
        // {1=b}.
        return map.entries.associate { (k, v) -> v to k }
    }

}
