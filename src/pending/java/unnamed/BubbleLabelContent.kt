/*
 * Emits a column layout node directly through the Composer and places the label text and the arrow
 * image inside it. invoke first resolves the column measure policy, the key hash, the composition
 * locals and a materialized empty modifier. It then starts a reusable node, creating it while the
 * composer is inserting and reusing the current one otherwise, and gives the node those values
 * before any child is emitted.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.DorvaLia.R

/**
 * Content of a speech bubble: the label text on a rounded background, followed by the pink arrow image.
 */
class BubbleLabelContent(
    @JvmField val label: String
) : (ContentScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The column layout node is emitted by hand.
        val measurePolicy = measurePolicyOf(Arrangements.columnDefault, LayoutAlignment.columnAlignment, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val emptyModifier = UiModifier.Empty
        val materialized = materialize(emptyModifier, composer)
        val factory = LayoutNodeOps.nodeFactory
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        setNodeValue(LayoutNodeOps.setMeasurePolicy, composer, measurePolicy)
        setNodeValue(LayoutNodeOps.setLocalMap, composer, localMap)
        setNodeValue(LayoutNodeOps.setKeyHash, composer, keyHash)
        runNodeUpdate(composer, LayoutNodeOps.keyHashCheck)
        setNodeValue(LayoutNodeOps.setModifier, composer, materialized)
        val textModifier = emptyModifier
            .withBackground(BubbleStyle.fillColor, roundedShape(16.0f))
            .withPadding(16.0f, 12.0f)
        val textStyle = themeTypography(composer).labelText
        val textColor = themeColors(composer).labelContent
        showText(
            label, textModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, 0, 0, 131064
        )
        // The arrow gets 16 of bottom padding and is aligned horizontally by the image alignment,
        // while the text above takes its style and color from the theme.
        val arrowModifier = HorizontalAlign(LayoutAlignment.imageAlignment).withEdgePadding(bottom = 16.0f)
        showImage(
            painterFor(R.drawable.ic_bubble_arrow_pink, 0, composer), null, arrowModifier, null, null, 0.0f, null,
            composer, 56, 120
        )
        // Closes the column node, so the text and image emitted since startReusableNode become its
        // children; it must stay after both.
        composer.endNode()
    }
}
