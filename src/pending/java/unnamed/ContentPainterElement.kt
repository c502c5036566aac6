/*
 * Acts as the Compose modifier element for a painter node. create builds a new MessageState
 * painter from the loader, request and equality delegate, then wraps it in a ContentPainterNode.
 * update pushes the same settings into the node's existing painter and the node itself. It then
 * invalidates semantics, measurement and draw only as far as the changes require. equals and
 * hashCode cover every configurable field, so Compose can tell when an update is needed.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

internal class ContentPainterElement(
    private val request: ImageRequest,
    private val imageLoader: ImageLoader,
    private val modelEqualityDelegate: ModelEqualityDelegate,
    private val transform: (MessageState.State) -> MessageState.State,
    private val onState: ((MessageState.State) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val previewHandler: Renderer?,
    private val contentDescription: String?,
) : ModifierNodeElement<ContentPainterNode>() {
    /**
     * These are fixed at low filter quality, full opacity and clipping, yet still take part in
     * equals, hashCode and update like the constructor values.
     */
    private val filterQuality = FilterQuality.Low
    private val alpha = 1f
    private val clipToBounds = true

    override fun create(): ContentPainterNode {
        // Input bundles the loader, request and equality delegate; create builds a new painter
        // around it, while update reuses the node's painter.
        val input = MessageState.Input(imageLoader, request, modelEqualityDelegate)
        val painter = MessageState(input)
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = filterQuality
        painter.previewHandler = previewHandler
        painter.input = input
        return ContentPainterNode(
            painter = painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            clipToBounds = clipToBounds,
            contentDescription = contentDescription,
            sizeResolver = request.source as? ConstraintsSizeResolver,
        )
    }

    override fun update(node: ContentPainterNode) {
        // Both values are captured before anything is reconfigured, so the later comparisons can
        // tell whether the node must be measured again.
        val previousIntrinsicSize = node.painter.intrinsicSize
        val previousSizeResolver = node.sizeResolver

        val input = MessageState.Input(imageLoader, request, modelEqualityDelegate)
        val painter = node.painter
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = filterQuality
        painter.previewHandler = previewHandler
        painter.input = input

        // This is read after the painter gets its new input and scale, because either can change
        // the intrinsic size that layout depends on.
        val intrinsicsChanged = previousIntrinsicSize != painter.intrinsicSize
        node.alignment = alignment
        node.sizeResolver = request.source as? ConstraintsSizeResolver
        node.contentScale = contentScale
        node.alpha = alpha
        node.clipToBounds = clipToBounds

        if (node.contentDescription != contentDescription) {
            node.contentDescription = contentDescription

            // Semantics have changed, invalidate them.
            node.invalidateSemantics()
        }

        // Only invalidate measurement if the painter intrinsics or the size resolver changed.
        val sizeResolverChanged = previousSizeResolver != node.sizeResolver
        if (intrinsicsChanged || sizeResolverChanged) {
            node.invalidateMeasurement()
        }

        // Draw is invalidated on every update, since alignment, scale or painter settings may
        // change what is drawn even when size and semantics do not.
        node.invalidateDraw()
    }

    /**
     * Compose calls update only when the new element is not equal to the old one. Kotlin lambdas
     * compare by identity, so a transform or onState created anew on each recomposition makes the
     * elements unequal and triggers an update.
     */
    override fun equals(other: Any?) = this === other || other is ContentPainterElement &&
        request == other.request &&
        imageLoader == other.imageLoader &&
        modelEqualityDelegate == other.modelEqualityDelegate &&
        transform == other.transform &&
        onState == other.onState &&
        filterQuality == other.filterQuality &&
        alignment == other.alignment &&
        contentScale == other.contentScale &&
        alpha.compareTo(other.alpha) == 0 &&
        clipToBounds == other.clipToBounds &&
        previewHandler == other.previewHandler &&
        contentDescription == other.contentDescription

    override fun hashCode(): Int {
        // This combines the same fields as equals using the usual multiply-by-31 scheme, so equal
        // elements hash equally; nullable fields contribute 0 when null.
        var result = request.hashCode()
        result = 31 * result + imageLoader.hashCode()
        result = 31 * result + modelEqualityDelegate.hashCode()
        result = 31 * result + transform.hashCode()
        result = 31 * result + (onState?.hashCode() ?: 0)
        result = 31 * result + filterQuality.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        // The color filter is always null and hashes to 0.
        result = 31 * result + 0
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + (previewHandler?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * colorFilter is reported as null to match the constant zero slot in hashCode.
     */
    override fun toString() = "ContentPainterElement(" +
        "request=$request, " +
        "imageLoader=$imageLoader, " +
        "modelEqualityDelegate=$modelEqualityDelegate, " +
        "transform=$transform, " +
        "onState=$onState, " +
        "filterQuality=$filterQuality, " +
        "alignment=$alignment, " +
        "contentScale=$contentScale, " +
        "alpha=$alpha, " +
        "colorFilter=null, " +
        "clipToBounds=$clipToBounds, " +
        "previewHandler=$previewHandler, " +
        "contentDescription=$contentDescription)"
}
