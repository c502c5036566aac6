/*
 * Snackbar visuals whose equality covers message, duration and type. toString reports a fixed null
 * action label and no dismiss action.
 */
package unnamed

class SnackbarVisualsData(
    val message: String,
    val duration: SnackbarDuration,
    val type: String?,
) {
    override fun equals(other: Any?): Boolean = this === other || (other is SnackbarVisualsData
            && message == other.message
            && duration == other.duration
            && type == other.type)

    /**
     * Folds message, duration and type together with factor 31, and a null type adds 0.
     */
    override fun hashCode() = (BooleanHashCombiner.combine(message.hashCode() * 961, 31, false)
            + duration.hashCode()) * 31 + (type?.hashCode() ?: 0)

    override fun toString(): String = StringFormatter.format(
        StringBuilder("DorvaLiaSnackbarVisuals(message=").append(message)
            .append(", actionLabel=null, withDismissAction=false, duration=").append(duration)
            .append(", type="),
        type,
        ")"
    )
}
