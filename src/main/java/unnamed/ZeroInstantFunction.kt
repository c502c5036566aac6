package unnamed

/**
 * Ignores its argument and always returns PackedSize(0); DEFAULT is shared.
 */
internal class ZeroInstantFunction : Function1<PackedSize, PackedSize> {
    companion object {
        val DEFAULT : ZeroInstantFunction = ZeroInstantFunction()
    }

    override fun invoke(size: PackedSize): PackedSize {
        return PackedSize(0L)
    }
}
