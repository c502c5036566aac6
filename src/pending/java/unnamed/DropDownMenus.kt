/*
 * Builds an animated dropdown menu and its rows as composable functions written directly against
 * the Composer. AnimatedDropDownMenu follows a transition of state, animates a scale between 0.8
 * and 1.0 and an alpha between 0 and 1, and draws the content in a surface wrapped in a graphics
 * layer built from those values. DropDownMenuItems emits one clickable, padded row node and gives
 * its content the label text style. Each function packs per-argument change flags into dirty and
 * skips its body when nothing reports a change. At the end, each hands a restart holder with its
 * original arguments to the restart scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

object DropDownMenus {
    @JvmStatic
    fun AnimatedDropDownMenu(
        modifier: Modifier,
        state: ComposeState,
        setter: ComposeSetter,
        textStyle: TextStyleHolder,
        colors: ComposeColors,
        interactionSource: Long,
        maxHeight: Float,
        content: ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Opens a restart group with a fixed key. Both the execute path and the skip path must
        // reach endRestartGroup below.
        val c1 = composer.startRestartGroup(848986741)
        // Bit flags recording which arguments changed since the last composition.
        val dirty = changed or (if (c1.changed(modifier)) 4 else 2) or (if (c1.changed(state)) 32 else 16) or
                (if (c1.changed(setter)) 256 else 128) or
                (if (c1.changed(textStyle)) 2048 else 1024) or (if (c1.changed(colors)) 16384 else 8192) or
                (if (c1.changed(interactionSource)) 131072 else 65536) or (if (c1.changed(0.0f)) 1048576 else 524288) or
                (if (c1.changed(maxHeight)) 8388608 else 4194304) or (if (c1.changed(null)) 67108864 else 33554432) or
                (if (c1.changedInstance(content)) 536870912 else 268435456)
        // Each argument has a 3-bit slot starting at bit 1. 0x12492493 keeps bit 0 plus the low
        // bit of ten slots, and 306783378 is 0x12492492, the same mask without bit 0. So the body
        // is skipped only when every slot shows its "unchanged" bit. For example, a changed
        // modifier sets 4 instead of 2, the masked value differs, and the body runs.
        if (c1.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            // (dirty shr 3) and 0xe moves state's bits 4–6 into the first slot. The or 0x30 sets
            // both low bits of the second slot, for the constant label.
            val transition = Transitions.rememberTransition(
                state,
                "DropDownMenu",
                c1,
                (((dirty shr 3) and 0xe) or 0x30) and 0x7e
            )
            // Scale uses the spatial spec and alpha uses the effects spec, so the two may animate
            // with different timing.
            val spatialSpec = MotionSchemes.spec(MotionKey.FastSpatial, c1)
            val effectsSpec = MotionSchemes.spec(MotionKey.FastEffects, c1)
            val transitionState = transition.transitionState
            val targetState = transition.targetState
            // Start and end values are read separately. The current state gives the start and the
            // target's value gives the end, so opening from false to true animates scale from 0.8
            // to 1.0.
            val booleanRef = transitionState.current() as Boolean
            c1.startReplaceGroup(143964305)
            val floatValue = if (booleanRef) 1.0f else 0.8f
            c1.endReplaceGroup()
            val objectRef = targetState as SnapshotValue
            val booleanRef2 = objectRef.value as Boolean
            c1.startReplaceGroup(143964305)
            val floatValue2 = if (booleanRef2) 1.0f else 0.8f
            c1.endReplaceGroup()
            transition.refresh()
            c1.startReplaceGroup(-745957716)
            c1.endReplaceGroup()
            val converter = FloatConverters.floatConverter
            // Scale and alpha follow the menu's expanded state.
            val scale = Transitions.animateValue(
                transition,
                floatValue,
                floatValue2,
                spatialSpec,
                converter,
                c1,
                0
            )
            // Alpha repeats the same pattern with 0.0 for false and 1.0 for true.
            val booleanRef3 = transition.transitionState.current() as Boolean
            c1.startReplaceGroup(892761509)
            val floatValue3 = if (booleanRef3) 1.0f else 0.0f
            c1.endReplaceGroup()
            val booleanRef4 = objectRef.value as Boolean
            c1.startReplaceGroup(892761509)
            val floatValue4 = if (!booleanRef4) 0.0f else 1.0f
            c1.endReplaceGroup()
            transition.refresh()
            c1.startReplaceGroup(2839488)
            c1.endReplaceGroup()
            val alpha = Transitions.animateValue(
                transition,
                floatValue3,
                floatValue4,
                effectsSpec,
                converter,
                c1,
                0
            )
            // Inspection mode comes from a composition local and goes into both the layer block
            // and its invalidation check.
            val inspectionMode = c1.consume(LocalModes.inspectionMode) as Boolean
            // The layer block is rebuilt when inspection mode, scale or alpha changes, or when
            // state's slot in dirty is 32 or setter's slot is 256.
            val invalid = c1.changed(inspectionMode) or c1.changed(scale) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x380) == 256) or c1.changed(alpha)
            // Composer.Empty marks the first composition, when nothing is stored yet. Otherwise
            // the stored block is reused unless one of the inputs above changed.
            var remembered = c1.rememberedValue()
            if (invalid || remembered === androidx.compose.runtime.Composer.Empty) {
                val block = MenuLayerBlock(inspectionMode, state, setter, scale, alpha)
                c1.updateRememberedValue(block)
                remembered = block
            }
            @Suppress("UNCHECKED_CAST")
            val layerBlock = remembered as Function1<Any?, Unit>
            // The layer starts from a bare Modifier.Companion. The caller's modifier is passed
            // into ComposeLambda for the content instead.
            val layerModifier = LayerModifiers.graphicsLayer(Modifier.Companion, layerBlock)
            val menuContent = ComposableLambdaFactory.create(
                -1463404422,
                ComposeLambda(modifier, textStyle, content),
                c1
            )
            // The shifts move argument slots into surface's parameter positions. For example,
            // interactionSource's bits 16–18 land at 7–9 after shr 9, and maxHeight's bits 22–24
            // land at 16–18 after shr 6.
            val shifted9 = dirty shr 9
            val shifted6 = dirty shr 6
            Surfaces.surface(
                layerModifier,
                colors,
                interactionSource,
                0L,
                0.0f,
                maxHeight,
                menuContent,
                c1,
                (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                        (0x70000 and shifted6) or (shifted6 and 0x380000),
                8
            )
        } else {
            // Nothing reported a change, so the previous output of this group is kept as it is.
            c1.skipToGroupEnd()
        }
        val endRestartGroup = c1.endRestartGroup()
        // No restart scope is updated when endRestartGroup returns null. The holder gets changed
        // rather than dirty, so a restart works out the flags again.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(DropDownMenuRestart(
                modifier,
                state,
                setter,
                textStyle,
                colors,
                interactionSource,
                maxHeight,
                content,
                changed
            ))
        }
    }

    @JvmStatic
    fun DropDownMenuItems(
        content: ComposableLambda,
        supplier: Function0<Unit>,
        modifier: Modifier,
        expanded: Boolean,
        theme: ComposeTheme,
        contentPadding: MenuPadding,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Opens this row's own restart group, closed at the end on both paths.
        val c1 = composer.startRestartGroup(-1325192924)
        // Bit flags recording which arguments changed since the last composition.
        var dirty: Int
        // Unlike the menu, a slot is probed only when the caller left its bits at 0. If changed
        // already has bits in 6, the caller's answer for content is kept and changedInstance is
        // not called.
        if ((changed and 6) == 0) {
            dirty = (if (c1.changedInstance(content)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (c1.changedInstance(supplier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c1.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (c1.changedInstance(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (c1.changedInstance(null)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (c1.changed(expanded)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (c1.changed(theme)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (c1.changed(contentPadding)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (c1.changed(null)) 67108864 else 33554432)
        }
        // 0x2492493 keeps bit 0 and the low bit of nine slots, and 38347922 equals 0x2492492, the
        // mask without bit 0. So the row is rebuilt unless every slot shows "unchanged".
        if (c1.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
            // The chain is built inside out: clickable on the caller's modifier with a ripple,
            // expanded and supplier, then fillMaxWidth, then sizeIn with 112, 48, 280 and NaN,
            // then contentPadding.
            val modifier2 = PaddingModifiers.padding(
                SizeModifiers.sizeIn(
                    SizeModifiers.fillMaxWidth(
                        ClickModifiers.clickable(
                            modifier,
                            null,
                            Ripples.ripple(6, true),
                            expanded,
                            null,
                            supplier,
                            24
                        ),
                        1.0f
                    ), 112.0f, 48.0f, 280.0f, Float.NaN
                ),
                contentPadding
            )

            val verticalAlignment = Alignments.centerVertically
            val measurePolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.start,
                verticalAlignment,
                c1,
                48
            )
            // The key hash and composition locals are captured before the node starts, so they
            // describe this call site.
            val compositeKeyHash = c1.compoundKeyHash
            val currentCompositionLocalMap = c1.currentCompositionLocalMap
            val materializedModifier = ComposedModifiers.materialize(modifier2, c1)
            val nodeFactory = ComposeUi.nodeFactory
            // Emitting a node needs an applier. This path ends in invalidApplier and a throw,
            // never in node creation.
            if (c1.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            c1.startReusableNode()
            // A new node is created while inserting. Otherwise the existing node is reused and
            // only updated.
            if (c1.inserting) {
                c1.createNode(nodeFactory)
            } else {
                c1.useNode()
            }

            NodeUpdater.set(ComposeUi.setMeasurePolicy, c1, measurePolicy)
            NodeUpdater.set(ComposeUi.setCompositionLocalMap, c1, currentCompositionLocalMap)
            val setCompositeKeyHash = ComposeUi.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, not
            // on every recomposition.
            if (c1.inserting || c1.rememberedValue() != compositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(
                    compositeKeyHash,
                    c1,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }

            NodeUpdater.set(ComposeUi.setModifier, c1, materializedModifier)
            // Content runs under the typography's labelStyle, inside MenuItemContent, which is
            // given theme and expanded.
            TextStyleProviders.provide(
                (c1.consume(TypographyLocals.localTypography) as TypographyTheme).labelStyle,
                ComposableLambdaFactory.create(
                    865999929,
                    MenuItemContent(
                        theme,
                        expanded,
                        content
                    ),
                    c1
                ),
                c1,
                48
            )
            // Closes the node opened by startReusableNode. It must pair with that call.
            c1.endNode()
        } else {
            c1.skipToGroupEnd()
        }

        val endRestartGroup = c1.endRestartGroup()
        // As in the menu, the restart holder receives the original changed flags and arguments.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(DropDownMenuItemsRestart(
                content,
                supplier,
                modifier,
                expanded,
                theme,
                contentPadding,
                changed
            ))
        }
    }
}
