/*
 * Composes an input field laid out with constraint references: an optional prefix and an optional
 * placeholder, each with animated visibility, plus the field itself drawn in a shadowed surface.
 * Each call follows the composer protocol: the changed flags decide between emitting and skipping,
 * and groups and remembered values are then read in a fixed order so that every slot matches the
 * one stored by the previous composition. The prefix and the placeholder are positioned against
 * the field's reference, so their constraints are rebuilt whenever that reference changes.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

class InputFieldLambda(
    val valueState: WeightConstants,
    val layoutHelper: MultiValueState,
    val trailingContent: ComposableAction,
    val prefix: ComposableSlot?,
    val placeholder: String?,
    val valueContent: ComposableAction,
    val onValueChange: Function1<Any?, Any?>
) : IntArgLambdaBase(2), Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = p2 as Number
        // When the low two bits of changed equal 2 and the composer is skipping, skipToGroupEnd
        // keeps the previous output; any other bit pattern, or a composer that is not skipping,
        // recomposes.
        if ((changed.toInt() and 3) != 2 || !composer.skipping)
        {
            valueState.setValue(Unit)
            val helper = this.layoutHelper
            helper.reset()
            composer.startReplaceableGroup(-1521578669)
            var references = helper.references
            // References are created once and cached on the helper, so later compositions reuse
            // the same owner.
            if (references == null)
            {
                references = helper.References()
                helper.references = references
            }
            val owner = references.owner
            // Three references are created: the field's, which the other two are constrained
            // against, and one each for the prefix and the placeholder.
            val fieldRef = owner.createRef()
            val prefixRef = owner.createRef()
            val placeholderRef = owner.createRef()
            val modifier = Modifier.Companion
            val prefix = this.prefix
            val empty = Composer.Empty
            // Each branch opens a group with its own key, so the composer can tell a composition
            // with a prefix from one without it and keep the slots that follow aligned.
            if (prefix != null)
            {
                composer.startReplaceableGroup(-1521581026)
                // rememberedValue returns Composer.Empty on the first composition, so the producer
                // is created and stored only once.
                var producer = composer.rememberedValue()
                if (producer === empty)
                {
                    producer = PrefixVisibilityProducer(2, null)
                    composer.updateRememberedValue(producer)
                }
                // The prefix starts hidden, and its visibility changes only when the producer
                // updates the state.
                val visible = androidx.compose.runtime.produceState(false, producer as Function2<*, *, *>, composer, 0)
                val refChanged = composer.changed(fieldRef)
                var constraints = composer.rememberedValue()
                // The constraints capture fieldRef, so they are rebuilt when composer.changed
                // reports a different reference, as well as on the first composition.
                if (refChanged || constraints === empty)
                {
                    constraints = PrefixConstraints(fieldRef)
                    composer.updateRememberedValue(constraints)
                }
                val prefixModifier = MultiValueState.constrainAs(modifier, prefixRef, constraints as Function1<*, *>)
                AnimatedVisibilityHelper.animate(
                    visible.value as Boolean,
                    prefixModifier,
                    null,
                    null,
                    null,
                    ComposableLambdas.create(-1239006240, PrefixContent(prefix, onValueChange), composer),
                    composer,
                    196608,
                    28
                )
                composer.endReplaceableGroup()
            }
            else
            {
                composer.startReplaceableGroup(-1519781073)
                composer.endReplaceableGroup()
            }
            val placeholder = this.placeholder
            if (placeholder != null)
            {
                composer.startReplaceableGroup(-1519713369)
                var producer = composer.rememberedValue()
                if (producer === empty)
                {
                    producer = PlaceholderVisibilityProducer(2, null)
                    composer.updateRememberedValue(producer)
                }
                val visible = androidx.compose.runtime.produceState(false, producer as Function2<*, *, *>, composer, 0)
                val refChanged = composer.changed(fieldRef)
                var constraints = composer.rememberedValue()
                if (refChanged || constraints === empty)
                {
                    constraints = PlaceholderConstraints(fieldRef)
                    composer.updateRememberedValue(constraints)
                }
                val placeholderModifier = MultiValueState.constrainAs(modifier, placeholderRef, constraints as Function1<*, *>)
                // Unlike the prefix, the placeholder passes the enter transition from
                // EnterTransitions.create().
                AnimatedVisibilityHelper.animate(
                    visible.value as Boolean,
                    placeholderModifier,
                    EnterTransitions.create(),
                    null,
                    null,
                    ComposableLambdas.create(-469451831, PlaceholderContent(placeholder), composer),
                    composer,
                    196992,
                    24
                )
                composer.endReplaceableGroup()
            }
            else
            {
                composer.startReplaceableGroup(-1518537105)
                composer.endReplaceableGroup()
            }
            val shape = ShapeDefaults.DEFAULT
            // For the packed offset, 2.0F has raw bits 0x40000000, so the long is
            // 0x4000000040000000, with the first value in the high 32 bits and the second in the
            // low 32 bits.
            val shadowModifier = ShadowModifiers.dropShadow(
                modifier,
                shape,
                ShadowSpec(
                    15.0F,
                    AppTheme.colors(composer).shadowColor,
                    // shadow offset (2, 2) packed into one long
                    (2.0F.toRawBits().toLong() shl 32) or (2.0F.toRawBits().toLong() and 0xffffffffL),
                    0.1F,
                    36
                )
            )
            // The field constraints are one shared instance remembered with no key, so the value
            // is stored once and never replaced.
            var fieldConstraints = composer.rememberedValue()
            if (fieldConstraints === empty)
            {
                fieldConstraints = FieldConstraints.INSTANCE
                composer.updateRememberedValue(fieldConstraints)
            }
            val fieldModifier = MultiValueState.constrainAs(shadowModifier, fieldRef, fieldConstraints as Function1<*, *>)
            val backgroundColor = AppTheme.colors(composer).backgroundColor
            Surfaces.surface(
                valueContent,
                fieldModifier,
                false,
                shape,
                backgroundColor,
                0L,
                0.0F,
                null,
                null,
                InputFieldContent.CONTENT,
                composer,
                0,
                996
            )
            // Closes the group opened with key -1521578669 before the references were read; the
            // two calls must stay paired.
            composer.endReplaceableGroup()
        }
        else
        {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
