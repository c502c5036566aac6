package unnamed

/** An input [value] with its check; [error] is the check's verdict (null when valid), asked only while [enabled]. */
abstract class FieldValidator<T, E>(val value: T, val enabled: Boolean) {
    abstract fun validate(value: T): E?

    val error: E? get() = if (enabled) validate(value) else null
}
