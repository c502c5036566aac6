package unnamed

class ActionRunnable(
    val target: d54,
    val action: o91<Unit>
) : Runnable {
    /**
     * Passes the bound target and Unit to action on every run.
     */
    override fun run() {
        action.y(target, Unit)
    }
}
