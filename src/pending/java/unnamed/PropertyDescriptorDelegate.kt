package unnamed

import java.util.Collections

/**
 * Forwards most calls to one fixed delegate built from the error-property debug text.
 */
class PropertyDescriptorDelegate : lka {
    @JvmField
    val delegate: mka = mka.J0(
        n34.c,
        w68.OPEN,
        yb3.e_3,
        true,
        bl8.m(v24.ERROR_PROPERTY.getDebugText()),
        d81.a.DECLARATION,
        xtc.a_4
    ).apply {
        N0(n34.e, emptyList(), null, null, emptyList())
    }

    override fun A0(descriptors: Collection<d81>) {
        // Unchecked cast: elements that are not lka pass here and fail only when read.
        @Suppress("UNCHECKED_CAST")
        delegate.k = descriptors as Collection<lka>
    }

    override fun H(): gva? = delegate.t
    override fun J(): Boolean = delegate.f
    override fun K(): gva? = delegate.u
    override fun L(): re4? = delegate.z
    /**
     * An owner that is not xz2 or a visibility that is not zb3 throws ClassCastException.
     */
    override fun S(owner: us1, modality: w68, visibility: a93, kind: d81.a): d81 =
        delegate.S(owner as xz2, modality, visibility as zb3, kind)
    /**
     * Always false, whatever the delegate holds.
     */
    override fun V(): Boolean = false
    override fun a(): lka = delegate.a()
    override fun b(substitutor: vie): lka = delegate.b(substitutor)
    override fun c_4(): xz2 = delegate.c_4()
    override fun d(): wka? = delegate.x
    /**
     * Always false, whatever the delegate holds.
     */
    override fun d0(): Boolean = false
    override fun e(): d81.a = delegate.e()
    /**
     * delegate.g() still runs, but the result is always empty.
     */
    override fun g(): List<cue> {
        delegate.g()
        return Collections.emptyList()
    }
    override fun g0(): Boolean = delegate.p
    override fun getAnnotations(): ky = delegate.getAnnotations()
    override fun getGetter(): oka? = delegate.w
    override fun getName(): bl8 = delegate.getName()
    override fun getReturnType(): as6? = delegate.getReturnType()
    override fun getSource(): xtc = delegate.getSource()
    override fun getType(): as6 = delegate.getType()
    override fun getTypeParameters(): List<eie> = delegate.getTypeParameters()
    override fun getVisibility(): zb3 = delegate.getVisibility()
    /**
     * Always null for every key.
     */
    override fun <V> h0(key: b81.a<V>): V? = null
    override fun isConst(): Boolean = delegate.o
    override fun isExternal(): Boolean = delegate.isExternal()
    override fun k0(): ag2<*>? = delegate.k0()
    override fun l(): Collection<lka> = delegate.l()
    /**
     * The visitor receives the delegate, not this wrapper.
     */
    override fun <R, D> l0(visitor: b03<R, D>, data: D): R = visitor.l(delegate, data)
    override fun p(): w68 = delegate.p()
    override fun r(): ArrayList<*> = delegate.r()
    override fun t0(): re4? = delegate.y
    override fun u0(): List<gva> = delegate.u0()
    override fun v0(): Boolean = delegate.n
    override fun x(): Boolean = delegate.r
}
