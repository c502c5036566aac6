package unnamed

object OverridingEqualityChecker {
    // Follows fake overrides back to the single declaration they come from.
    @JvmStatic
    fun findSource(descriptor: b81): xtc? {
        var current: b81 = descriptor
        while (current is d81) {
            if (current.e() != d81.a.FAKE_OVERRIDE) {
                break
            }
            val overridden: Collection<*> = current.l()
            // A null from b0 ends the walk with no source.
            current = wy1.b0(overridden as Iterable<*>) as d81? ?: return null
        }
        return current.source
    }

    /**
     * Each declaration kind has its own rule; pairs of differing kinds fall back to plain
     * equality.
     */
    fun areEquivalent(first: xz2?, second: xz2?, allowSameContainer: Boolean): Boolean {
        if (first is us1 && second is us1) {
            val d1: qt1 = first
            val d2: qt1 = second
            return d1.h() == d2.h()
        }
        if (first is eie && second is eie) {
            return areTypeParametersEquivalent(first, second, allowSameContainer, ua3.a)
        }
        if (first is b81 && second is b81) {
            val d1: b81 = first
            val d2: b81 = second
            val refiner = hs6.a.d
            if (d1 == d2) return true
            // The same container counts only with allowSameContainer and a shared source found
            // through fake overrides.
            if (d1.name == d2.name &&
                (d1 !is h08 || d2 !is h08 || d1.g0() == d2.g0()) &&
                (d1.c_4() != d2.c_4() || allowSameContainer && findSource(d1) == findSource(d2)) &&
                !sb3.o(d1) && !sb3.o(d2)
            ) {
                val container1 = d1.c_4()
                val container2 = d2.c_4()
                // Declarations whose container is itself a d81 never match here.
                if (container1 !is d81 && container2 !is d81 && areEquivalent(container1, container2, allowSameContainer)) {
                    val pair = va3(d1, d2, allowSameContainer)
                    val overridingUtil = p79(pair, refiner, gs6.a.d)
                    val result1 = overridingUtil.m(d1, d2, null, true).b()
                    val overridable = p79.c.a.OVERRIDABLE
                    // Both descriptors must be overridable by each other.
                    if (result1 == overridable && overridingUtil.m(d2, d1, null, true).b() == overridable) {
                        return true
                    }
                }
            }
            return false
        }
        if (first is u89 && second is u89) {
            return first.f() == second.f()
        }
        return first == second
    }

    fun areTypeParametersEquivalent(
        first: eie,
        second: eie,
        allowSameContainer: Boolean,
        equivalentCallables: (xz2?, xz2?) -> Boolean
    ): Boolean {
        if (first == second) return true
        // Parameters with the same container match only when identical, as checked above.
        if (first.c_4() != second.c_4()) {
            val container1 = first.c_4()
            val container2 = second.c_4()
            val sameContainer = if (container1 !is d81 && container2 !is d81) {
                areEquivalent(container1, container2, allowSameContainer)
            } else {
                equivalentCallables(container1, container2)
            }
            // In different but equivalent containers, parameters match only at the same index.
            if (sameContainer && first.getIndex() == second.getIndex()) {
                return true
            }
        }
        return false
    }
}
