package unnamed

interface Releasable3 {
    /**
     * Implementers must provide dispose, while onReleased is optional.
     */
    fun onReleased() = Unit

    fun dispose()


}
