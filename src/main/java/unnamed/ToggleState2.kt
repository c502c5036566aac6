/*
 * A sealed toggle state whose subclasses all pass an enabled flag to the base. The On and Off
 * kinds offer shared Default instances, set to true and to false.
 */
package unnamed

sealed class ToggleState2(val enabled: Boolean ) {

    class OnState(enabled: Boolean) : ToggleState2( enabled ) {
        companion object {
            val Default = OnState(true)
        }
    }

    class OffState(enabled: Boolean) : ToggleState2( enabled ) {
        companion object {
            val Default = OffState(false)
        }
    }

    /**
     * Has no Default, so callers always choose its enabled value.
     */
    class UnknownState(enabled: Boolean) : ToggleState2( enabled )

}
