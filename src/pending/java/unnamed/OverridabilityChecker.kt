/*
 * Decides overridability only for pairs of PlaybackState values with equal names; any other pair,
 * or differing names, gives UNKNOWN. With equal names, both getters null gives OVERRIDABLE,
 * neither null gives UNKNOWN, and exactly one null gives INCOMPATIBLE.
 */
package unnamed

class OverridabilityChecker : OverridabilityRule {

    override fun contract() = OverridabilityRule.Contract.BOTH

    override fun getOverridability(first: CallableDescriptor, second: CallableDescriptor, extendable: Extendable): OverridabilityRule.Overridability {
        if (second is PlaybackState && first is PlaybackState) {
            if (second.name != first.name) return OverridabilityRule.Overridability.UNKNOWN
            if (second.isGetterNull && first.isGetterNull) return OverridabilityRule.Overridability.OVERRIDABLE
            return if (!second.isGetterNull && !first.isGetterNull) {
                OverridabilityRule.Overridability.UNKNOWN
            } else OverridabilityRule.Overridability.INCOMPATIBLE
        }
        return OverridabilityRule.Overridability.UNKNOWN
    }
}
