/*
 * Composes a clickable 90 dp circular image for a RecommendItem, with an optional overlay row that
 * shows a candy icon and the item's candy count. A remembered boolean state decides whether the
 * overlay is shown. While that state is true, a remembered CandyVisibleEffect is launched. The
 * click handler RecommendImageClick receives the item, both callbacks and that state, and it is
 * remembered until one of those inputs changes. The body is skipped when the change bits show
 * nothing new, and a RecommendImageRestart is registered so the group can recompose later.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.DorvaLia.R
import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// Recommendation image; a candy count overlay is shown while the remembered flag is set.
fun RecommendImage(
    item: RecommendItem,
    onItemClick: Function1<*, *>,
    onCandyClick: Function1<*, *>,
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // This restart group must be closed by endRestartGroup below on both the composing path and
    // the skipping path.
    val c4 = composer.startRestartGroup(946429531)
    // applier is only checked for null before each node is created.
    val applier = c4.a_4
    // Each parameter gets its own bit slot in dirty: 0xe for item, 0x70 for onItemClick and 0x380
    // for onCandyClick; 0xc00 is always set.
    val dirty = changed or (if (c4.changed(item)) 4 else 2) or (if (c4.changedInstance(onItemClick)) 32 else 16) or
        (if (c4.changedInstance(onCandyClick)) 256 else 128) or 0xc00
    // Both branches below set this. With changed 0 and no parameter changed, dirty is 0xc92, and
    // dirty and 0x493 gives 1170, so the body may be skipped.
    val resultModifier: androidx.compose.ui.Modifier?
    if (c4.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Slots are read in the same order on every composition: flag, optional effect, click
        // handler. This order lets rememberedValue return the value stored at the same position
        // last time.
        var remembered = c4.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The flag is created once, when the slot read returns the empty marker, and is reused in
        // later compositions.
        if (remembered === empty) {
            remembered = androidx.compose.runtime.mutableStateOf(false)
            c4.updateRememberedValue(remembered)
        }
        val showCandy = remembered as qe8
        if (showCandy.value as Boolean) {
            // Two replace groups with distinct keys keep the effect slot separate from the slots
            // that follow when the flag toggles.
            c4.startReplaceGroup(-1377895844)
            var effect = c4.rememberedValue()
            // The effect is created only while the flag is true and is then kept in its slot.
            if (effect === empty) {
                effect = CandyVisibleEffect(showCandy, null)
                c4.updateRememberedValue(effect)
            }
            // Because the key is Unit, recomposition does not restart the effect while it stays
            // composed. When the flag turns false, the effect leaves together with its group.
            androidx.compose.runtime.LaunchedEffect(Unit, effect as Function2<*, *, *>, c4, 0)
            c4.endReplaceGroup()
        } else {
            c4.startReplaceGroup(-1377793017)
            c4.endReplaceGroup()
        }
        val shape = androidx.compose.foundation.shape.CircleShape
        val modifierCompanion = androidx.compose.ui.Modifier
        // The image box and, through fillMaxSize, the overlay share this circle clip and the 90 by
        // 90 dp size.
        val sizedModifier = modifierCompanion.clip(shape).size(90.0f.dp, 90.0f.dp)
        // onClick is rebuilt when item, onItemClick or onCandyClick holds 4, 32 or 256 in its
        // slot, or when the slot is empty.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            ((if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0))
        // For example, if only onCandyClick changed, its slot holds 256, invalid is 1 and a new
        // handler is stored. If the slots hold 2, 16 and 128, the stored handler is reused.
        var onClick = c4.rememberedValue()
        if (invalid != 0 || onClick === empty) {
            onClick = RecommendImageClick(item, onCandyClick, onItemClick, showCandy)
            c4.updateRememberedValue(onClick)
        }
        val clickableModifier = sizedModifier.clickable(onClick = onClick as Function0<Unit>)
        // The TopStart alignment places each child of the box at its top start corner, so the
        // image and the overlay overlap there.
        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val keyHash = c4.compositeKeyHashCode.hashCode()
        val localMap = c4.currentCompositionLocalMap
        val materialized = c4.materialize(clickableModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        if (applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        // This call is paired with the final endNode. createNode runs only while inserting;
        // otherwise the existing node is reused.
        c4.startReusableNode()
        if (c4.inserting) {
            c4.createNode(constructor)
        } else {
            c4.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        // Updater.set writes to the node only on insertion or when the value differs from the last
        // one written.
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(boxPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(keyHash, setKeyHash)
        val keyHashUpdate = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).reconcile(keyHashUpdate)
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(materialized, setModifier)
        // The overlay is emitted after the image in the same box, so it lies over it.
        q45.a(item.image, "RecommendImage", modifierCompanion.fillMaxSize(1.0f), null, c4, 25008, 1000)
        if (showCandy.value as Boolean) {
            c4.startReplaceGroup(-1389745077)
            // The overlay background takes color b from cd2.a at alpha 0.5 over the whole box, so
            // the image stays partly visible beneath it.
            val overlayModifier = modifierCompanion.fillMaxSize(1.0f).background(cd2.a(c4).b.copy(alpha = 0.5f), androidx.compose.ui.graphics.RectangleShape)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            // The row centers its icon and text both horizontally and vertically inside the box.
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, verticalAlignment, c4, 54)
            val rowKeyHash = c4.compositeKeyHashCode.hashCode()
            val rowLocalMap = c4.currentCompositionLocalMap
            val rowModifier = c4.materialize(overlayModifier)
            if (applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            c4.startReusableNode()
            if (c4.inserting) {
                c4.createNode(constructor)
            } else {
                c4.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(rowLocalMap, setLocalMap)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(rowKeyHash, setKeyHash)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).reconcile(keyHashUpdate)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(c4).set(rowModifier, setModifier)
            val iconModifier = modifierCompanion.size(20.0f.dp)
            // The 20 dp candy icon is tinted with color n, the same color used for the count text.
            nq5.a(androidx.compose.ui.res.painterResource(R.drawable.ic_candy, c4, 0), "Candy", iconModifier, cd2.a(c4).n, c4, 440, 0)
            val textModifier = modifierCompanion.padding(start = 4.0f.dp)
            val candyText = item.candy.toString()
            val textStyle = cd2.b(c4).f
            trd.b(candyText, textModifier, cd2.a(c4).n, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, c4, 48, 0, 131064)
            // This closes the row node. The outer endNode below then closes the box.
            c4.endNode()
            c4.endReplaceGroup()
        } else {
            c4.startReplaceGroup(-131572979)
            c4.endReplaceGroup()
        }
        c4.endNode()
        // Restarts after composing receive the companion modifier; after skipping, they receive
        // the caller's.
        resultModifier = modifierCompanion
    } else {
        // Skipping leaves the remembered flag, the effect, the click handler and both nodes
        // exactly as they were.
        c4.skipToGroupEnd()
        resultModifier = modifier
    }
    // endRestartGroup returns null when nothing in the group can invalidate it. In that case no
    // restart lambda is registered.
    val scope = c4.endRestartGroup()
    if (scope != null) {
        // The restart is given the original changed value, not dirty.
        scope.updateScope(RecommendImageRestart(item, onItemClick, onCandyClick, resultModifier, changed))
    }
}
