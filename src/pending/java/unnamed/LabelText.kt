/*
 * Carries one string value as a UiEvent.
 */
package unnamed

class LabelText(
    @JvmField val value: String
) : EventTypes.UiEvent()
