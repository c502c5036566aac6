/*
 * Passes data straight through to delegate. collect wraps the transform in an
 * UpdateDataContinuation before handing it on.
 */
package unnamed

class DelegatingFlow(val delegate: UpdatableStore<DataSetterState>) : UpdatableStore<DataSetterState> {

    override suspend fun collect(transform: suspend (DataSetterState) -> DataSetterState): DataSetterState {
        return delegate.collect(UpdateDataContinuation(transform, null))
    }

    override val data: DataStream<DataSetterState>
        get() = delegate.data

}
