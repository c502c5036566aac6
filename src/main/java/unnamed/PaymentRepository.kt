package unnamed

/** Payments, bound by ProviderComponent (id 63) over PaymentApi; no call of it is in the tree yet. */
interface PaymentRepository

class PaymentRepositoryImpl(private val api: PaymentApi) : PaymentRepository
