package unnamed

/** Orders (ProviderComponent id 24); no caller reads a member of it yet. */
interface OrderRepository

class OrderRepositoryImpl(private val api: OrderApi) : OrderRepository
