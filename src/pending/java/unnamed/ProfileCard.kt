/*
 * Renders a profile card as a composable: a 32-size circular avatar in a row beside a column. The
 * column stacks an optional cropped image when resources is set, a message bubble with an optional
 * clickable pill, the label, a flow of chips for questionModifier, and clickable QuestionItem
 * boxes for profilePhoto. Argument change flags are packed into dirty and dirty1, which decide
 * whether the body runs or is skipped. Every layout node follows the same create-or-reuse, set,
 * endNode sequence, and click handlers are cached in remembered slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("ProfileCardKt")

package unnamed

import androidx.compose.ui.Modifier

import com.DorvaLia.R

fun ProfileCard(
    message: String,
    label: String,
    labelModifier: Function1<*, *>,
    field: Function1<*, *>,
    edittext: Function1<*, *>,
    modifier: Modifier,
    questionModifier: List<*>,
    profilePhoto: List<*>,
    drawable: LandingInfo?,
    resources: Any?,
    strings: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Every path, the skip branch included, must reach endRestartGroup at the bottom so this group
    // is closed; applier is read once and checked before each node.
    val current = composer.startRestartGroup(1922818111)
    val applier = current.applier
    // Each argument owns a three-bit slot starting at bit 1, with the higher value meaning
    // changed: message uses 4 or 2, label 32 or 16, resources 536870912 or 268435456. No check is
    // made here for modifier's slot (bits 16 to 18), so it keeps whatever the caller set in
    // changed.
    val dirty = changed or (if (current.changed(message)) 4 else 2) or (if (current.changed(label)) 32 else 16) or
            (if (current.changedInstance(labelModifier)) 256 else 128) or (if (current.changedInstance(field)) 2048 else 1024) or
            (if (current.changedInstance(edittext)) 16384 else 8192) or (if (current.changedInstance(questionModifier)) 1048576 else 524288) or
            (if (current.changedInstance(profilePhoto)) 8388608 else 4194304) or (if (current.changed(drawable)) 67108864 else 33554432) or
            (if (current.changedInstance(resources)) 536870912 else 268435456)
    // strings has no room in the first word, so it gets its own, with the same 4-or-2 code. Worked
    // case: if only message changed, bits 0 to 2 hold 4, bit 1 is clear under the mask, the masked
    // value no longer equals 306783378, and the body runs.
    val dirty1 = if (current.changed(strings)) 4 else 2
    // The body runs unless every slot in both words reads unchanged. Otherwise current.skipToGroupEnd() skips
    // it.
    if (current.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
        // outer row: avatar beside the content column
        val rowAlignment = Alignments.standard.centerVertically
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, current, 48)
        val rowHash = java.lang.Long.hashCode(current.compositeKeyHashCode)
        val rowLocals = current.currentCompositionLocalMap
        val rowModifier = ComposedModifiers.materialize(modifier, current)
        val factory = UiNode.Setters.factory
        // A null applier is reported through ComposeErrors.invalidApplier() and then ends
        // composition with NullPointerException; each later node repeats this check.
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // creates the layout node on first composition, reuses it afterwards
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(factory)
        } else {
            current.useNode()
        }
        // Node values are set in a fixed order: measure policy, composition locals, key hash, hash
        // update, then the materialized modifier. The later nodes keep this order, using
        // KeyHashes.update for the two hash steps.
        val setPolicy = UiNode.Setters.setPolicy
        NodeUpdater.set(setPolicy, current, rowPolicy)
        val setLocals = UiNode.Setters.setLocals
        NodeUpdater.set(setLocals, current, rowLocals)
        val setHash = UiNode.Setters.setHash
        NodeUpdater.set(setHash, current, rowHash)
        val applyHash = UiNode.Setters.applyHash
        NodeUpdater.update(current, applyHash)
        val setModifier = UiNode.Setters.setModifier
        NodeUpdater.set(setModifier, current, rowModifier)
        val base = Modifier.Companion
        // The avatar is a fixed drawable sized 32 and clipped to a circle. It is emitted before
        // the column, so it sits first in the row.
        ImageContent.loadWithPainter("", null, Clips.clip(Sizes.size(base, 32.0f), RoundShapes.circle), null,
            Painters.resource(R.drawable.ic_cscenter_profile_image, 0, current), current, 32822, 32744)

        // content column
        val columnModifier = Paddings.padding(base, 12.0f, 0.0f, 0.0f, 0.0f, 14)
        val top = Arrangements.top
        val start = Alignments.standard.start
        val columnPolicy = ColumnLayout.measurePolicy(top, start, current, 0)
        val columnHash = java.lang.Long.hashCode(current.compositeKeyHashCode)
        val columnLocals = current.currentCompositionLocalMap
        val columnMaterialized = ComposedModifiers.materialize(columnModifier, current)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(factory)
        } else {
            current.useNode()
        }
        NodeUpdater.set(setPolicy, current, columnPolicy)
        NodeUpdater.set(setLocals, current, columnLocals)
        KeyHashes.update(columnHash, current, setHash, current, applyHash)
        NodeUpdater.set(setModifier, current, columnMaterialized)

        // Each optional part opens a replace group with its own key, and the else branch opens an
        // empty one. When a condition flips, only that part of the composition is replaced, and
        // the groups after it stay matched.
        if (resources != null) {
            current.startReplaceGroup(1094800882)
            val imageModifier = Clips.clip(
                Backgrounds.background(
                    Sizes.fillDefault(0.0f, 1, Sizes.width(Paddings.padding(base, 0.0f, 0.0f, 0.0f, 4.0f, 7), 200.0f)),
                    MaterialTheme.colors(current).surface,
                    RoundShapes.rounded(14.0f)
                ),
                RoundShapes.rounded(14.0f)
            )
            val boxPolicy = BoxLayout.measurePolicy(Alignments.standard.topStart, false)
            val boxHash = java.lang.Long.hashCode(current.compositeKeyHashCode)
            val boxLocals = current.currentCompositionLocalMap
            val boxMaterialized = ComposedModifiers.materialize(imageModifier, current)
            if (applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            current.startReusableNode()
            if (current.inserting) {
                current.createNode(factory)
            } else {
                current.useNode()
            }
            NodeUpdater.set(setPolicy, current, boxPolicy)
            NodeUpdater.set(setLocals, current, boxLocals)
            KeyHashes.update(boxHash, current, setHash, current, applyHash)
            NodeUpdater.set(setModifier, current, boxMaterialized)
            // The flags are taken from resources' slot: shifting right by 27 moves bits 28 to 30
            // down to bits 1 to 3. So 536870912 (changed) becomes 4 and 268435456 (unchanged)
            // becomes 2.
            ImageContent.load(resources, null, Sizes.fillMaxWidth(base, 1.0f), null, ContentScales.defaults.crop, current,
                ((dirty shr 27) and 0xe) or 0x1801b0, 1976)
            current.endNode()
            current.endReplaceGroup()
        } else {
            current.startReplaceGroup(1095438025)
            current.endReplaceGroup()
        }

        val length = message.length
        val empty = androidx.compose.runtime.Composer.Empty
        // The bubble needs a message of at least one character and strings false. An empty message
        // therefore also hides the pill, even when drawable is set.
        if (length > 0 && !strings) {
            current.startReplaceGroup(1095534621)
            val bubbleModifier = Paddings.symmetric(
                Backgrounds.background(
                    Paddings.padding(base, 0.0f, 0.0f, 60.0f, 4.0f, 3),
                    MaterialTheme.colors(current).surface,
                    RoundShapes.rounded(14.0f)
                ),
                16.0f,
                12.0f
            )
            val bubblePolicy = ColumnLayout.measurePolicy(top, start, current, 0)
            val bubbleHash = java.lang.Long.hashCode(current.compositeKeyHashCode)
            val bubbleLocals = current.currentCompositionLocalMap
            val bubbleMaterialized = ComposedModifiers.materialize(bubbleModifier, current)
            if (applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            current.startReusableNode()
            if (current.inserting) {
                current.createNode(factory)
            } else {
                current.useNode()
            }
            NodeUpdater.set(setPolicy, current, bubblePolicy)
            NodeUpdater.set(setLocals, current, bubbleLocals)
            KeyHashes.update(bubbleHash, current, setHash, current, applyHash)
            NodeUpdater.set(setModifier, current, bubbleMaterialized)
            // The message content lambda is kept by ComposableLambdas.remember under its own key
            // and built from the current message.
            SelectionWrapper.wrap(null, ComposableLambdas.remember(-40728508, MessageContent(message), current), current, 48)
            if (drawable != null) {
                current.startReplaceGroup(1032089011)
                val pillModifier = Clips.clip(
                    Backgrounds.background(
                        Sizes.fillMaxWidth(Paddings.padding(base, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f),
                        MaterialTheme.colors(current).primary,
                        RoundShapes.rounded(8.0f)
                    ),
                    RoundShapes.rounded(8.0f)
                )
                // True when the drawable slot is exactly 67108864 or the edittext slot exactly
                // 16384, the two values LandingClick captures. Only then, or when the slot is
                // still Empty on first composition, is a new handler built and stored.
                val clickChanged = ((dirty and 0xe000000) == 67108864) or ((dirty and 0xe000) == 16384)
                var onClick = current.rememberedValue()
                if (clickChanged || onClick === empty) {
                    onClick = LandingClick(edittext, drawable)
                    current.updateRememberedValue(onClick)
                }
                // Padding is applied after clickable, so the padded area belongs to the click
                // target.
                val pillClickable = Paddings.symmetric(
                    Clickables.clickable(pillModifier, false, null, onClick as Function0<Unit>, 15), 12.0f, 9.5f)
                val pillText = drawable.label
                val pillColor = MaterialTheme.colors(current).background
                val pillStyle = MaterialTheme.typography(current).caption
                Texts.StyledText(pillText, pillClickable, pillColor, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0,
                    false, 0, 0, null, pillStyle, current, 0, 0, 130040)
                current.endReplaceGroup()
            } else {
                current.startReplaceGroup(1032831585)
                current.endReplaceGroup()
            }
            current.endNode()
            current.endReplaceGroup()
        } else {
            current.startReplaceGroup(1096960745)
            current.endReplaceGroup()
        }

        // The label renders unconditionally. Shifting right by 3 moves label's slot into the first
        // parameter's slot: 32 becomes 4 when changed, 16 becomes 2 when not.
        Texts.StyledText(label, null, MaterialTheme.colors(current).textSecondary, 0L, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, MaterialTheme.typography(current).body, current, (dirty shr 3) and 0xe, 0, 131066)

        // Chips are drawn only for a non-empty questionModifier. ChipFlowContent receives that
        // list together with labelModifier, spaced 8 on both axes.
        if (!questionModifier.isEmpty()) {
            current.startReplaceGroup(1097213240)
            FlowLayout.flowRow(
                Paddings.padding(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 16.0f, 16.0f, 0.0f, 9),
                Arrangements.SpacedAligned(8.0f, true, SpacedAlignment()),
                Arrangements.SpacedAligned(8.0f, true, SpacedAlignment()),
                null,
                0,
                0,
                ComposableLambdas.remember(1043587473, ChipFlowContent(questionModifier, labelModifier), current),
                current,
                1573302,
                56
            )
            current.endReplaceGroup()
        } else {
            current.startReplaceGroup(1098275145)
            current.endReplaceGroup()
        }

        if (!profilePhoto.isEmpty()) {
            current.startReplaceGroup(1098356303)
            val listModifier = Sizes.width(Paddings.padding(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), 190.0f)
            val listPolicy = ColumnLayout.measurePolicy(Arrangements.SpacedAligned(8.0f, true, SpacedAlignment()), start,
                current, 6)
            val listHash = java.lang.Long.hashCode(current.compositeKeyHashCode)
            val listLocals = current.currentCompositionLocalMap
            val listMaterialized = ComposedModifiers.materialize(listModifier, current)
            if (applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            current.startReusableNode()
            if (current.inserting) {
                current.createNode(factory)
            } else {
                current.useNode()
            }
            NodeUpdater.set(setPolicy, current, listPolicy)
            NodeUpdater.set(setLocals, current, listLocals)
            KeyHashes.update(listHash, current, setHash, current, applyHash)
            NodeUpdater.set(setModifier, current, listMaterialized)
            // The loop runs inside its own group. Each iteration reads the next remembered slot,
            // so on later passes the k-th item finds the handler stored for the k-th item.
            current.startReplaceGroup(632191758)
            for (item in profilePhoto as List<QuestionItem>) {
                val itemModifier = Clips.clip(
                    Borders.border(
                        Backgrounds.background(
                            Sizes.fillMaxWidth(base, 1.0f),
                            MaterialTheme.colors(current).background,
                            RoundShapes.rounded(14.0f)
                        ),
                        1.0f,
                        MaterialTheme.colors(current).outline,
                        RoundShapes.rounded(14.0f)
                    ),
                    RoundShapes.rounded(14.0f)
                )
                // True when field's slot is exactly 2048. Together with current.changed(item),
                // this rebuilds the item's QuestionClick when the callback or the item differs, or
                // on first composition.
                val clickChanged = (dirty and 0x1c00) == 2048
                val itemChanged = current.changed(item) or clickChanged
                var itemClick = current.rememberedValue()
                if (itemChanged || itemClick === empty) {
                    itemClick = QuestionClick(field, item)
                    current.updateRememberedValue(itemClick)
                }
                val itemClickable = Paddings.symmetric(
                    Clickables.clickable(itemModifier, false, null, itemClick as Function0<Unit>, 15), 12.0f, 12.0f)
                val itemText = item.content
                val itemColor = MaterialTheme.colors(current).textPrimary
                val itemStyle = MaterialTheme.typography(current).label
                Texts.StyledText(itemText, itemClickable, itemColor, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0,
                    false, 0, 0, null, itemStyle, current, 0, 0, 130040)
            }
            current.endReplaceGroup()
            current.endNode()
            current.endReplaceGroup()
        } else {
            current.startReplaceGroup(1099611369)
            current.endReplaceGroup()
        }
        // These two calls close the content column and then the outer row, the reverse of the
        // order in which they were opened.
        current.endNode()
        current.endNode()
    } else {
        current.skipToGroupEnd()
    }
    // A scope comes back only when this group may need recomposition. ProfileCardRestart gets the
    // caller's changed rather than dirty, so a restart computes the flags again.
    val scope = current.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProfileCardRestart(message, label, labelModifier, field, edittext, modifier, questionModifier,
            profilePhoto, drawable, resources, strings, changed))
    }
}
