/*
 * Stores the held DesignInfo into every semantics builder this function receives.
 */
package unnamed

class ForwardingLambda(val composeDesignInfo: DesignInfo) :
    Function1<SemanticsBuilder, Unit> {
    override fun invoke(builder: SemanticsBuilder): Unit {
        DesignInfoSemantics.setDesignInfo(builder, composeDesignInfo)
        return Unit
    }
}
