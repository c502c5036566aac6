package unnamed

/** A suspending source of one value (ProviderComponent id 106: the terms list, SuspendListFetcher). */
interface LiveRepository<T> {
    suspend fun invoke(): T
}
