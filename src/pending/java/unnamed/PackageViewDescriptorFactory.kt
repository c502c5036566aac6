/*
 * Creates PackageView instances from a nullable module, a name and storage; the companion key
 * names this factory type, and the default object passes all three arguments straight to
 * PackageView.
 */
package unnamed

interface PackageViewDescriptorFactory {
    fun createPackageView(module: ModuleDescriptor?, fqName: AccountType, storage: StorageHandle) : PackageView
    companion object {
        val key = TypedKey<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }

    object DefaultPackageViewFactory : PackageViewDescriptorFactory {
        override fun createPackageView(module: ModuleDescriptor?, fqName: AccountType, storage: StorageHandle) : PackageView {
            return PackageView(
                module,
                fqName,
                storage
            )
        }
    }
}
