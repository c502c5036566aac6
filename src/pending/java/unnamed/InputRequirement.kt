/*
 * An input requirement as required and optional flags plus a Presence2 value; position is taken by
 * the constructor but not kept. Construction with both flags true reports through
 * ChannelErrors.illegalArgument and then throws. The companion's DEFAULT is neither required nor
 * optional, with position -1 and PRESENT.
 */
package unnamed

internal open class InputRequirement(
    val required: Boolean,
    val optional: Boolean,
    position: Int,
    val presence: Presence2
) {
    init {
        if (required && optional) {
            ChannelErrors.illegalArgument("Failed requirement.")
            throw NullPointerException()
        }
    }

    enum class Presence2 { PRESENT, ABSENT, PRESENT_OPTIONAL, ABSENT_OPTIONAL }

    internal class DefaultRequirement(
        required: Boolean,
        optional: Boolean,
        position: Int,
        presence: Presence2
    ) : InputRequirement(required, optional, position, presence)

    companion object {
        val DEFAULT: DefaultRequirement =
            DefaultRequirement(false, false, -1, Presence2.PRESENT)

        init {
            InputRequirement(true, false, -1, Presence2.PRESENT)
            InputRequirement(false, true, 76, Presence2.PRESENT)
            InputRequirement(false, true, 64, Presence2.PRESENT)
        }
    }
}
