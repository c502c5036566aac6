package unnamed

class InspectorInfo {
    /**
     * Each holder gets its own sequence, created once with it.
     */
    val properties = ValueElementSequence()
}
