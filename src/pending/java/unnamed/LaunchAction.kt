package unnamed

class LaunchAction(
    @JvmField val handler: ky9,
    @JvmField val onDone: Function0<Unit>,
    @JvmField val config: uy9,
    @JvmField val name: String,
    @JvmField val extra: au6
) : rs6(0), Function0<Any?>
{
    /**
     * Forwards the stored arguments to handler.n and always returns Unit.
     */
    override fun invoke(): Any?
    {
        val name = this.name
        val extra = this.extra
        handler.n(onDone, config, name, extra)
        return Unit
    }
}
