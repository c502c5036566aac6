package unnamed

class LaunchAction(
    @JvmField val handler: ky9,
    @JvmField val onDone: uz4<zme>,
    @JvmField val config: uy9,
    @JvmField val name: String,
    @JvmField val extra: au6
) : rs6(0), uz4<Any?>
{
    /**
     * Forwards the stored arguments to handler.n and always returns zme.a.
     */
    override fun invoke(): Any?
    {
        val name = this.name
        val extra = this.extra
        handler.n(onDone, config, name, extra)
        return zme.a
    }
}
