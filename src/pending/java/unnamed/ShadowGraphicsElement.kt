/*
 * Modifier element that attaches a shadow layer block to a layer node, with a fixed elevation and
 * the given shape, clip and colors.
 */
package unnamed

import androidx.compose.ui.Modifier

class ShadowGraphicsElement(
	val shape: TimedJobStarter,
	val clip: Boolean,
	val ambientColor: Long,
	val spotColor: Long,
) : ModifierNodeElement() {
	/**
	 * Fixed at 3.0, so two elements never differ by elevation, though equals, hashCode and
	 * toString still include it.
	 */
	val elevation = 3.0f

	override fun create(): Modifier.Node = LayerBlockNode(ShadowLayerBlock(this))
	/**
	 * Reuses the node by swapping in a new block. Only an attached node also pushes the block into
	 * its wrapped coordinator, and only when one exists.
	 */
	override fun update(node: Modifier.Node) {
		val layerNode = node as LayerBlockNode
		val block = ShadowLayerBlock(this)
		layerNode.layerBlock = block
		if (layerNode.node.isAttached) {
			ModifierNodeUtils.requireCoordinator(layerNode, 2).wrapped?.let { wrapper ->
				wrapper.updateLayerBlock(block, true)
			}
		}
	}

	/**
	 * Compares elevation, shape, clip and both colors, the same fields that hashCode mixes.
	 */
	override fun equals(other: Any?): Boolean {
		return (this === other
				|| other is ShadowGraphicsElement
				&& Dp.isEqualTo(elevation, other.elevation)
				&& shape == other.shape
				&& clip == other.clip
				&& ColorValue.equalsValue(ambientColor, other.ambientColor)
				&& ColorValue.equalsValue(spotColor, other.spotColor))
	}

	override fun hashCode(): Int {
		var result = elevation.hashCode() * 31
		result = BooleanHashCombiner.combine((shape.hashCode() + result) * 31, 31, clip)
		ColorValue.hashBase
		result = HashUtils2.combineHash(result, 31, ambientColor)
		return spotColor.hashCode() + result
	}

	override fun toString(): String {
		val builder = StringBuilder("ShadowGraphicsLayerElement(elevation=")
		builder.append(Dp.describe(elevation))
		builder.append(", shape=")
		builder.append(shape)
		builder.append(", clip=")
		builder.append(clip)
		builder.append(", ambientColor=")
		ColorTextAppender.appendColor(ambientColor, ", spotColor=", builder)
		return builder.append(ColorValue.describe(spotColor)).append(')').toString()
	}
}
