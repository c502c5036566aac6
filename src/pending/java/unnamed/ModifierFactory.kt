/*
 * Creates a new modifier aligned by the content alignment on each call.
 */
package unnamed

class ModifierFactory : ModifierScope, ComposeWeight {
    override fun createModifier(): Modifier {
        return AlignedModifier(Alignment.contentAlignment)
    }
}
