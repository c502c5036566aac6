/*
 * Composes a profile block as a padded column on a themed background. It shows a title formatted
 * with photoCount, then either a full-width row of three square rounded cells or, when
 * photobookPhotoUrls is empty, a single o11.a element. One click action, remembered per context
 * and list instance, is shared by the last cell and the empty-state element. Every node and
 * replace group opened here is closed in reverse order before endRestartGroup, and the restart
 * scope receives vn9 built from the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import com.DorvaLia.R
import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Photobook block of the profile: a title with the photo count, then either up to three photo cells
 * (the last one opening the photobook) or, for an empty list, a single button.
 */
fun PhotobookSection(
    photoCount: Int,
    photobookPhotoUrls: List<String?>,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Opens the restart group that endRestartGroup closes at the end; every group and node opened
    // in between has to be closed before that.
    val m = composer.startRestartGroup(-1452813131)
    val applier = m.applier
    // Merges the caller's changed bits with local checks: 4 or 2 for photoCount, 32 or 16 for the
    // list instance. Example: with changed = 0, a new photoCount and the same list, dirty = 4 or 0
    // or 16 = 20.
    val dirty = (if (m.changed(photoCount)) 4 else 2) or changed or (if (m.changedInstance(photobookPhotoUrls)) 32 else 16)
    // Continuing the example, 20 and 0x93 = 16, which is not 146, so true goes to shouldExecute
    // and the body runs. When shouldExecute returns false, the else branch skips to the group end.
    if (m.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Context is read here because it is one of the two keys for the remembered click action.
        val context = m.consume(androidx.compose.ui.platform.LocalContext) as Context
        // changedInstance compares by identity, so a new list with equal contents still rebuilds
        // the action.
        val changedInputs = m.changedInstance(context) or m.changedInstance(photobookPhotoUrls)
        var rememberedValue = m.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Empty marks a slot never written, so the first composition always builds hj1 and stores
        // it.
        if (changedInputs || rememberedValue === empty) {
            rememberedValue = hj1(1, context, photobookPhotoUrls)
            m.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onPhotobookClick = rememberedValue as Function0<Unit>
        // The same .n color is used again for the empty-state element in the else branch.
        val backgroundColor = cd2.a(m).n
        val shape = androidx.compose.ui.graphics.RectangleShape
        // background comes before padding, so the color also fills the 16dp padding.
        val modifier1 = modifier.background(backgroundColor, shape).padding(16.0f.dp)
        // Children stack from the top and align to the start edge.
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, m, 0)
        // compositeKeyHashCode is a Long; the node stores its Int hash through
        // SetCompositeKeyHash.
        val columnHash = java.lang.Long.hashCode(m.compositeKeyHashCode)
        val columnLocals = m.currentCompositionLocalMap
        // materialize resolves composed modifiers against the current composition, giving the
        // modifier the node actually receives.
        val columnModifier = m.materialize(modifier1)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Emitting a layout node needs an applier. Without one, invalidApplier runs and a
        // NullPointerException ends the composition.
        if (applier == null) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        // This column node stays open until the last endNode inside the executing branch, so
        // everything composed below becomes its child.
        m.startReusableNode()
        // m.inserting true means nodes are being inserted, so a new node is built from the factory.
        // Otherwise the existing node is reused through m.useNode().
        if (m.inserting) {
            m.createNode(nodeFactory)
        } else {
            m.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        // Updater.set writes only while inserting or when the value differs from the stored one,
        // so unchanged policies, locals and modifiers cause no node update.
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(columnLocals, setLocals)
        val columnHashBoxed: Int? = columnHash
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(columnHashBoxed, setKeyHash)
        val nodeUpdate = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).reconcile(nodeUpdate)
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(columnModifier, setModifier)
        fx.e
        // The title string is formatted with photoCount as its only argument; for example, 5 is
        // passed as arrayOf(5).
        trd.c(
            yn5.a(androidx.compose.ui.res.stringResource(R.string.my_profile_photobook_title, arrayOf<Any?>(photoCount), m, 0), null, null), null,
            cd2.a(m).d, 0L, 0L, 0L, 0, false, 0, 0, null, null, cd2.b(m).g, m, 0, 0, 262138
        )
        fgc.a(null, 0.0f, 16.0f, m, 384, 3)
        // A list that holds only null entries is not empty, so it still takes the row branch and
        // draws three blank cells, the last one with the icon.
        if (!photobookPhotoUrls.isEmpty()) {
            // Each m.startReplaceGroup(key) is matched by an m.endReplaceGroup(), and the two branches use distinct keys, so
            // switching between them replaces the whole subtree.
            m.startReplaceGroup(1415320669)
            val companion = androidx.compose.ui.Modifier
            // The row spans the full width and leaves 8dp between cells.
            val rowModifier = companion.fillMaxWidth(1.0f)
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpacedAligned(8.0f.dp, true, w4()), androidx.compose.ui.Alignment.Top, m, 6)
            val rowHash = java.lang.Long.hashCode(m.compositeKeyHashCode)
            val rowLocals = m.currentCompositionLocalMap
            val rowMaterialized = m.materialize(rowModifier)
            if (applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            m.startReusableNode()
            if (m.inserting) {
                m.createNode(nodeFactory)
            } else {
                m.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(rowLocals, setLocals)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(rowHash, setKeyHash)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).reconcile(nodeUpdate)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(rowMaterialized, setModifier)
            // Wraps the whole loop and is closed by the endReplaceGroup after the row's last cell.
            m.startReplaceGroup(-1295629566)
            // Always three cells; missing photos become empty cells
            for (index in 0 until 3) {
                // Only index 2 gets the extra overlay or icon wired to onPhotobookClick.
                val isLast = index == 2
                // getOrNull gives null past the end, and null entries are allowed too. With two
                // URLs, index 2 yields null, so the third cell stays blank and shows the icon
                // instead of the overlay.
                val photoUrl = photobookPhotoUrls.getOrNull(index) as String?
                val cellModifier = tv6(1.0f, true).aspectRatio(1.0f).clip(androidx.compose.foundation.shape.RoundedCornerShape(16.0f.dp))
                val cellColor: androidx.compose.ui.graphics.Color
                if (photoUrl != null) {
                    // A photo cell takes theme color .m; a blank cell takes yy1.f inside an empty
                    // group with its own key.
                    m.startReplaceGroup(-1481673569)
                    cellColor = cd2.a(m).m
                    m.endReplaceGroup()
                } else {
                    m.startReplaceGroup(-1481673019)
                    m.endReplaceGroup()
                    cellColor = yy1.f
                }
                // clip sits before this background, so the cell color is drawn with the 16dp
                // rounded corners even though the background shape is rectangular.
                val boxModifier = cellModifier.background(cellColor, shape)
                // Children of the cell box align to the top-start corner, and min constraints are
                // not propagated to them.
                val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val boxHash = java.lang.Long.hashCode(m.compositeKeyHashCode)
                val boxLocals = m.currentCompositionLocalMap
                val boxMaterialized = m.materialize(boxModifier)
                val boxNodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                if (applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                m.startReusableNode()
                if (m.inserting) {
                    m.createNode(boxNodeFactory)
                } else {
                    m.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(boxLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val boxHashBoxed: Int? = boxHash
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(boxHashBoxed, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(m).set(boxMaterialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                if (photoUrl != null) {
                    m.startReplaceGroup(743766865)
                    // The photo fills the box and is tagged photo_0, photo_1 or photo_2 by index.
                    bfc.a(photoUrl, "photo_" + index, companion.fillMaxSize(1.0f), null, null, m, 384, 2040)
                    m.endReplaceGroup()
                } else {
                    m.startReplaceGroup(1582148718)
                    m.endReplaceGroup()
                }
                // The last cell always gets clickable content: the overlay when it has a photo,
                // the icon when it is blank.
                if (isLast) {
                    m.startReplaceGroup(1582254521)
                    if (photoUrl != null) {
                        // Dimmed overlay over the last photo that opens the photobook
                        m.startReplaceGroup(743777930)
                        // The overlay color is theme color .b at half alpha, and the click goes to
                        // the remembered action.
                        val overlayModifier = companion.fillMaxSize(1.0f).background(cd2.a(m).b.copy(alpha = 0.5f), shape)
                            .clickable(onClick = onPhotobookClick)
                        // Opens the group closed by the first of the two endReplaceGroup calls
                        // after the layout; the group that follows is empty.
                        m.startReplaceGroup(-1003410150)
                        m.startReplaceGroup(212064437)
                        m.endReplaceGroup()
                        val density = m.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                        // Each of these slots is filled only on first composition and reused
                        // afterwards. The measurer, scope, flag, constraint set and trigger
                        // therefore keep their identity across recompositions.
                        var rememberedMeasurer = m.rememberedValue()
                        if (rememberedMeasurer === empty) {
                            rememberedMeasurer = px7(density)
                            m.updateRememberedValue(rememberedMeasurer)
                        }
                        val measurer = rememberedMeasurer as px7
                        var rememberedScope = m.rememberedValue()
                        if (rememberedScope === empty) {
                            rememberedScope = og2()
                            m.updateRememberedValue(rememberedScope)
                        }
                        val layoutScope = rememberedScope as og2
                        var rememberedFlag = m.rememberedValue()
                        if (rememberedFlag === empty) {
                            // This Boolean state is shared by the measure policy and by yn9, so
                            // both see one flag.
                            rememberedFlag = androidx.compose.runtime.mutableStateOf(false)
                            m.updateRememberedValue(rememberedFlag)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val flagState = rememberedFlag as qe8<Boolean>
                        var rememberedConstraints = m.rememberedValue()
                        if (rememberedConstraints === empty) {
                            rememberedConstraints = ug2(layoutScope)
                            m.updateRememberedValue(rememberedConstraints)
                        }
                        val constraintSet = rememberedConstraints as ug2
                        var rememberedTrigger = m.rememberedValue()
                        if (rememberedTrigger === empty) {
                            // neverEqualPolicy makes every write invalidate its readers, even
                            // though the value is always Unit.
                            rememberedTrigger = androidx.compose.runtime.mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
                            m.updateRememberedValue(rememberedTrigger)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val remeasureState = rememberedTrigger as qe8<Unit>
                        // The measure policy is rebuilt when the measurer instance changes; the
                        // changed(257) check also feeds that decision.
                        val changedMeasurer = m.changedInstance(measurer)
                        val changedPolicy = m.changed(257) or changedMeasurer
                        var rememberedPolicy = m.rememberedValue()
                        if (changedPolicy || rememberedPolicy === empty) {
                            rememberedPolicy = xn9(remeasureState, measurer, constraintSet, flagState)
                            m.updateRememberedValue(rememberedPolicy)
                        }
                        val measurePolicy = rememberedPolicy as androidx.compose.ui.layout.MeasurePolicy
                        var rememberedHelpers = m.rememberedValue()
                        if (rememberedHelpers === empty) {
                            rememberedHelpers = yn9(flagState, constraintSet)
                            m.updateRememberedValue(rememberedHelpers)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onHelpersChanged = rememberedHelpers as Function0<Unit>
                        val changedMeasurer1 = m.changedInstance(measurer)
                        var rememberedSemantics = m.rememberedValue()
                        // Semantics for the overlay are rebuilt only when the measurer instance
                        // changes.
                        if (changedMeasurer1 || rememberedSemantics === empty) {
                            rememberedSemantics = zn9(measurer)
                            m.updateRememberedValue(rememberedSemantics)
                        }
                        // The overlay modifier carries the semantics, and the content lambda is
                        // remembered under a fixed key with the trigger state, the scope and the
                        // yn9 callback.
                        @Suppress("UNCHECKED_CAST")
                        androidx.compose.ui.layout.MultiMeasureLayout(
                            overlayModifier.semantics(false, rememberedSemantics as Function1<Any?, Unit>),
                            androidx.compose.runtime.internal.rememberComposableLambda(1200550679, true, ao9(remeasureState, layoutScope, onHelpersChanged), m, 0),
                            measurePolicy,
                            m,
                            48
                        )
                        // Closes the two groups opened for the overlay, inner one first.
                        m.endReplaceGroup()
                        m.endReplaceGroup()
                    } else {
                        m.startReplaceGroup(743824006)
                        // A blank last cell instead gets the ic_small_right icon, aligned to the
                        // end edge and centered vertically, clickable with its own indication on
                        // onPhotobookClick.
                        val icon = androidx.compose.ui.res.painterResource(R.drawable.ic_small_right, m, 0)
                        val alignment = androidx.compose.ui.Alignment.CenterEnd
                        nq5.a(
                            icon, "more_photobook",
                            with(androidx.compose.foundation.layout.BoxScopeInstance) { companion.align(alignment) }
                                .clickable(interactionSource = null, indication = i7b.a(6, false), onClick = onPhotobookClick),
                            cd2.a(m).i, m, 56, 0
                        )
                        m.endReplaceGroup()
                    }
                    m.endReplaceGroup()
                } else {
                    m.startReplaceGroup(1584365838)
                    m.endReplaceGroup()
                }
                // Closes the box node opened by m.startReusableNode() for this cell.
                m.endNode()
            }
            // The closing order mirrors the opening: loop group, row node, then the row branch's
            // replace group.
            m.endReplaceGroup()
            m.endNode()
            m.endReplaceGroup()
        } else {
            m.startReplaceGroup(1418455110)
            // The empty state passes onPhotobookClick first, with the theme colors .n and .k among
            // the trailing arguments.
            val accentColor = cd2.a(m).k
            val buttonColor = cd2.a(m).n
            o11.a(
                onPhotobookClick, null, false, false, false, null, null, null, null, null, null, null, v82.a, null, 0.0f, false,
                null, null, 0.0f, buttonColor, accentColor, 0L, 0L, m, 0, 3072, 0, 13623294
            )
            m.endReplaceGroup()
        }
        m.endNode()
    } else {
        // When skipped, the previous output is kept and no child is recomposed.
        m.skipToGroupEnd()
    }
    // A non-null scope means this composition can be restarted; vn9 is registered as its restart
    // block, built from the same photoCount, list, modifier and changed.
    val endRestartGroup = m.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(vn9(photoCount, photobookPhotoUrls, modifier, changed))
    }
}
