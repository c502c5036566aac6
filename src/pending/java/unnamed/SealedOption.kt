/*
 * A closed set of nine singleton options built on OptionBase, so a when over SealedOption can be
 * exhaustive without an else branch.
 */
package unnamed

internal sealed class SealedOption : OptionBase() {
    object AlphaOption : SealedOption()
    object BetaOption : SealedOption()
    object GammaOption : SealedOption()
    object DeltaOption : SealedOption()
    object EpsilonOption : SealedOption()
    object ZetaOption : SealedOption()
    object EtaOption : SealedOption()
    object ThetaOption : SealedOption()
    object IotaOption : SealedOption()
}
