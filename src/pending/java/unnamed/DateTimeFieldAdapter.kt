/*
 * Layout state adapter for date-time fields that reads values from the field and its layout result
 * and converts offsets into the field's coordinates.
 */
package unnamed

class DateTimeFieldAdapter(delegate: LayoutNode) : NodeLayoutState(delegate) {
    override fun getValue(context: DateTimeField, key: PropertyKey): Int {
        return context.valueFor(key)
    }
    override fun getValues(context: DateTimeField): Map<PropertyKey, Int> {
        return context.layoutResult().valueMap()
    }
    /**
     * When a layer is present the value is mapped through it first; the field position is then
     * added with OffsetMath in either case.
     */
    override fun computeValue(field: DateTimeField, value: Long): Long {
        val transform = field.layer
        return OffsetMath.add(if (transform != null) transform.mapOffset(value, false) else value, field.position)
    }
}
