package unnamed

internal class OutVarianceTypeFixer : ohe() {
    override fun g(key: lhe): nie? {
        // Keys that aren't jb1 give null. When b().b() holds, OUT_VARIANCE is forced.
        val captured = key as? jb1 ?: return null
        if (captured.b().b()) {
            val variance = kue.OUT_VARIANCE
            val type = captured.b().type
            return pie(type, variance)
        }
        return captured.b()
    }
}
