/*
 * Writes each received LayoutNodeInfo into the owner PagerState's layoutInfoState.
 */
package unnamed

class StateSetterAdapter(val owner: PagerState) : ValueSink {
    override fun setValue2(info: LayoutNodeInfo) {
        (owner.layoutInfoState as MutableValueState<LayoutNodeInfo>).value = info
    }
}
