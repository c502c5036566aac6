package unnamed

/** Orders, bound by ProviderComponent (id 24) over OrderApi; no call of it is in the tree yet. */
interface OrderRepository

class OrderRepositoryImpl(private val api: OrderApi) : OrderRepository
