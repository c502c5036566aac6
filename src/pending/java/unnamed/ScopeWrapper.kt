package unnamed

class ScopeWrapper(val scope: t08) : q2() {
    override fun i(): t08 {
        return scope
    }

    override fun a(
        name: bl8,
        location: nu8
    ): Collection<wcc> {
        return t79.a(super.a(name, location)) { this }
    }

    override fun c(
        name: bl8,
        location: nu8
    ): Collection<lka> {
        return t79.a(super.c(name, location)) { this }
    }

    override fun f(
        kindFilter: ab3,
        nameFilter: (bl8) -> Boolean
    ): Collection<xz2> {
        // Only b81 elements are wrapped through t79.a; the others are appended unchanged.
        val (callableParts, others) = super.f(
            kindFilter,
            nameFilter
        ).partition { it is b81 }

        @Suppress("UNCHECKED_CAST")
        return t79.a(callableParts as Collection<b81>) { this } + others
    }

    companion object ScopeFactory {
        fun create(debugName: String, collection: Collection<as6>): t08 {
            val members = gib.b(collection.map { it.m() })
            // No members gives t08.b, one gives that scope itself, and several are combined in
            // de1.
            val scope = when (members.size) {
                0 -> t08.b
                1 -> members[0]
                else -> de1(debugName, members.toTypedArray())
            }
            // A single scope needs no wrapping.
            if (members.size <= 1) return scope
            // Reached only with two or more members.
            return ScopeWrapper(scope)
        }
    }
}
