package unnamed

// Maps each Variance constant to the branch number used when switching over it.
object VarianceSwitchMap {
    @JvmField
    val switchMap: IntArray = IntArray(Variance.values().size).also {
        it[Variance.INVARIANT.ordinal] = 1
        it[Variance.IN.ordinal] = 2
        it[Variance.OUT.ordinal] = 3
    }
}
