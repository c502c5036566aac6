package unnamed

internal object DefaultFloatState {

    /**
     * A single TimedSpec created on first access and shared by all users.
     */
    val defaultFloatState = TimedSpec<Float>(15, SpecEasings.defaultEasing, 2)
}
