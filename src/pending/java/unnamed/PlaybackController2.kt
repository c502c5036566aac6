package unnamed

/**
 * Declares a visitor contract. A TargetBuilder opens ScopeVisitors, which visit literal, class and
 * plain values, open nested scopes or receivers, and end with finish. ReceiverVisitor offers the
 * same visits without the name argument. The outer interface exposes state, location and timeline,
 * and takes a listener and a callback.
 */
interface PlaybackController2 {
    interface ScopeVisitor {
        fun finish()
        fun visitLiteral(p0: AccountName, p1: LiteralValue)
        fun visitReceiver(p0: AccountName): ReceiverVisitor
        fun visitClassValue(p0: AccountName, p1: ClassLiteralValue, p2: AccountName)
        fun visitScope(p0: ClassLiteralValue, p1: AccountName): ScopeVisitor
        fun visitValue(p0: AccountName, p1: Any?)
    }

    interface ReceiverVisitor {
        fun finish()
        fun visitScope(p0: ClassLiteralValue): PlaybackController2.ScopeVisitor
        fun visitValue(p0: Any?)
        fun visitClassValue(p0: ClassLiteralValue, p1: AccountName)
        fun visitLiteral(p0: LiteralValue)
    }

    interface TargetBuilder {
        fun finish()
        fun visitScope(p0: ClassLiteralValue, p1: SourceInfo): PlaybackController2.ScopeVisitor
    }



    fun getState(): SyncState

    fun setListener(listener: BatchStore)

    fun setCallback(p0: TargetBuilder)
    fun getLocation(): String
    fun getTimeline(): ClassLiteralValue
}
