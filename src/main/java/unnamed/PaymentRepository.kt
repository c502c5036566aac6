package unnamed

/** Payments (ProviderComponent id 63); no caller reads a member of it yet. */
interface PaymentRepository

class PaymentRepositoryImpl(private val api: PaymentApi) : PaymentRepository
