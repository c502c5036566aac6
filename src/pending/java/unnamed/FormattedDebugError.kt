package unnamed

class FormattedDebugError(private val sourceError: m34, private vararg val args: String) :
    lhe {
    /**
     * Built once at construction: args fill sourceError.debugMessage, and that result fills the
     * outer debugText template.
     */
    private val message = v24.ERROR_TYPE.debugText.format(
        sourceError.debugMessage.format(
            *args
        )
    )

    override fun getParameters(): List<eie> = emptyList()
    override fun d(): Collection<as6> = emptyList()
    override fun e() = false
    override fun c(): qt1 = n34.c
    override fun j(): pr6 = u23.f.value
    override fun toString() = message
}
