/*
 * Three mutually exclusive filter modes, declared with no data or behaviour.
 */
package unnamed

enum class SynthesizedFilterMode {
    ALL,

    ONLY_NON_SYNTHESIZED,

    NONE
}
