/*
 * Renders an app bar of fixed expanded height. It is a box with an animated container-color
 * background, semantics and a pointer handler, hosting the shared bar layout for the title, the
 * navigation icon and the actions row from ExpandedContentBody. It runs in a restart group, keeps
 * its helper objects in remembered slots that are rebuilt only when their inputs change, and
 * registers RenderRestart so recomposition repeats with the same params.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class ExpandedHeightContent : AppBarRenderer {
    override fun render(params: AppBarParams, composer: androidx.compose.runtime.Composer, changed: Int) {
        val height = params.expandedHeight
        val impl = composer.startRestartGroup(2137486921)
        // Value 4 marks params as changed and 2 as unchanged, merged with the caller's flags. With
        // changed = 0, a new params gives dirty = 4 and the body runs. The same params gives dirty
        // = 2, which lets the composer skip.
        val dirty = (if (impl.changed(params)) 4 else 2) or changed
        if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val colors = params.colors
            // 高度必须是有限值（非 NaN、非无穷大）
            if (java.lang.Float.isNaN(height) || (java.lang.Float.floatToRawIntBits(height) and 0x7fffffff) >= 2139095040) {
                Checks.illegalArgument("The expandedHeight is expected to be specified and finite")
                return
            }
            // The non-short-circuit or keeps both changed calls running each time. Remembered
            // slots are matched by call order, so every rememberedValue call below must stay
            // unconditional and in this sequence.
            val colorsChanged = impl.changed(colors) or impl.changed(null)
            var containerState = impl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (colorsChanged || containerState === empty) {
                containerState = androidx.compose.runtime.derivedStateOf(ExpandedStateSupplier(params))
                impl.updateRememberedValue(containerState)
            }
            val containerColor = ColorAnimations.animateColor(
                ((containerState as ObservableValue<*>).value as Color2).value,
                MotionSpecs.resolve(MotionSchemeKey.DefaultEffects, impl),
                impl,
                0,
                12
            )
            val actionsRow = ComposableBlocks.remember(-1658896622, ExpandedContentBody(params), impl)
            impl.startReplaceGroup(690108113)
            impl.endReplaceGroup()
            val base = UiModifier.Empty.INSTANCE
            val modifier = params.modifier.then(base)
            val containerChanged = impl.changed(containerColor)
            var drawBlock = impl.rememberedValue()
            // The draw block captures containerColor, so it is replaced whenever that color
            // changes. The semantics and pointer handlers below take no inputs and are created
            // only once.
            if (containerChanged || drawBlock === empty) {
                drawBlock = BackgroundDrawer(containerColor, 1)
                impl.updateRememberedValue(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val withBackground = BackgroundModifiers.drawBehind(modifier, drawBlock as (Any?) -> Unit)
            var semanticsBlock = impl.rememberedValue()
            if (semanticsBlock === empty) {
                semanticsBlock = SemanticsBlock(0)
                impl.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val withSemantics = SemanticsModifiers.semantics(withBackground, false, semanticsBlock as (Any?) -> Unit)
            var pointerHandler = impl.rememberedValue()
            if (pointerHandler === empty) {
                pointerHandler = NoOpPointerHandler
                impl.updateRememberedValue(pointerHandler)
            }
            val withPointer = PointerModifiers.pointerInput(withSemantics, Unit, pointerHandler as PointerInputEventHandler)
            val boxPolicy = BoxLayouts.boxPolicy(Alignments.Defaults.topStart, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(withPointer, impl)
            val factory = UiNode.Ops.nodeFactory
            if (impl.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // startReusableNode must be matched by endNode at the end of the body. A new node is
            // built only while inserting; otherwise the existing one is reused.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(UiNode.Ops.setMeasurePolicy, impl, boxPolicy)
            NodeUpdater.set(UiNode.Ops.setLocalMap, impl, localMap)
            val setKeyHash = UiNode.Ops.setKeyHash
            // The key hash is written only when the node is new or the remembered hash differs.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            NodeUpdater.set(UiNode.Ops.setModifier, impl, materialized)
            // Inset padding and clipping start from the empty modifier, so they apply to the inner
            // layout, not to the outer box that carries the background and semantics.
            val clipped = ClipModifiers.clip(InsetModifiers.padding(base, params.insets))
            val defaults = AppBarLayout.defaults
            val paramsChanged = (dirty and 0xe) == 4
            var offset = impl.rememberedValue()
            // The offset source is rebuilt only when params itself changed, as read from the dirty
            // bits.
            if (paramsChanged || offset === empty) {
                offset = NoScrollOffset()
                impl.updateRememberedValue(offset)
            }
            val scrolledOffset = offset as OffsetSource
            val navigationIconColor = colors.navigationIconColor
            val titleColor = colors.titleColor
            val actionIconColor = colors.actionIconColor
            val subtitleColor = colors.subtitleColor
            val title = params.title
            val titleStyle = params.titleStyle
            val subtitleStyle = params.subtitleStyle
            val titleAlignment = params.titleAlignment
            val navigationIcon = params.navigationIcon
            val layoutHeight = params.expandedHeight
            var alpha = impl.rememberedValue()
            if (alpha === empty) {
                alpha = TitleAlphaProvider(0)
                impl.updateRememberedValue(alpha)
            }
            @Suppress("UNCHECKED_CAST")
            AppBarLayout.layout(
                clipped,
                scrolledOffset,
                navigationIconColor,
                titleColor,
                subtitleColor,
                actionIconColor,
                title,
                titleStyle,
                subtitleStyle,
                alpha as () -> Float,
                titleAlignment,
                navigationIcon,
                actionsRow,
                layoutHeight,
                impl,
                0
            )
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it.
        // Otherwise render is rerun with the same params and the caller's original changed flags,
        // not dirty.
        val restart = impl.endRestartGroup()
        if (restart != null) {
            restart.updateScope(RenderRestart(this, params, changed))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ExpandedHeightContent()
    }
}
