package unnamed

/**
 * Each rule pairs one or more check modes with a descriptor sequence; only the q59.j, q59.d and
 * q59.n/q59.o entries also supply a filterRule.
 */
object FilterRuleRegistry: x1() {
    /**
     * First descriptor element of every rule except the q59.d one, which starts with r08.a.b
     * instead.
     */
    private val transform = r08.b.b

    /**
     * Entries keep their declaration order; q59.n and q59.o share a single entry rather than
     * having one each.
     */
    val rules = listOf(
        ol1(
            checkMode = q59.i,
            descriptor = *arrayOf(transform, bue.a(1))
        ),
        ol1(
            checkMode = q59.j,
            descriptor = *arrayOf(transform, bue.a(2)),
            filterRule = m59,
        ),
        ol1(
            checkMode = q59.a,
            descriptor = *arrayOf(transform, ku8, bue.a(2), ka6,)
        ),
        ol1(
            checkMode = q59.b,
            descriptor = *arrayOf(transform, ku8, bue.a(3), ka6,)
        ),
        ol1(
            checkMode = q59.c,
            descriptor = *arrayOf(transform, ku8, bue.b(), ka6,)
        ),
        ol1(
            checkMode = q59.g,
            descriptor = *arrayOf(transform)
        ),
        ol1(
            checkMode = q59.f,
            descriptor = *arrayOf(transform, bue.d.b, ku8, g6b.a.c,)
        ),
        ol1(
            checkMode = q59.h,
            descriptor = *arrayOf(transform, bue.c.b,)
        ),
        ol1(
            checkMode = q59.k,
            descriptor = *arrayOf(transform, bue.c.b,)
        ),
        ol1(
            checkMode = q59.l,
            descriptor = *arrayOf(transform, bue.c.b, g6b.a.c,)
        ),
        ol1(
            checkMode = q59.p,
            descriptor = *arrayOf(transform, bue.d.b, ku8,)
        ),
        ol1(
            checkMode = q59.q,
            descriptor = *arrayOf(transform, bue.d.b, ku8,)
        ),
        ol1(
            checkMode = q59.d,
            descriptor = *arrayOf(r08.a.b),
            filterRule = n59,
        ),
        ol1(
            checkMode = q59.e,
            descriptor = *arrayOf(transform, g6b.b.c, bue.d.b, ku8,)
        ),
        ol1(
            checkMode = q59.t,
            descriptor = *arrayOf(transform, bue.d.b, ku8,)
        ),
        ol1(
            checkMode = q59.s,
            descriptor = *arrayOf(transform, bue.c.b,)
        ),
        ol1(
            checkMode = listOf(q59.n, q59.o),
            descriptor = *arrayOf(transform),
            filterRule = o59,
        ),
        ol1(
            checkMode = q59.x,
            descriptor = *arrayOf(transform, g6b.c.c, bue.d.b, ku8,)
        ),
        ol1(
            checkMode = q59.m,
            descriptor = *arrayOf(transform, bue.c.b,)
        ),
    )
}
