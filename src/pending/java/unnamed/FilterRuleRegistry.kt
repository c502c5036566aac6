package unnamed

import kotlin.reflect.jvm.internal.impl.util.AbstractModifierChecks
import kotlin.reflect.jvm.internal.impl.util.Checks
import kotlin.reflect.jvm.internal.impl.util.IsKPropertyCheck
import kotlin.reflect.jvm.internal.impl.util.MemberKindCheck
import kotlin.reflect.jvm.internal.impl.util.NoDefaultAndVarargsCheck
import kotlin.reflect.jvm.internal.impl.util.OperatorNameConventions
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck
import kotlin.reflect.jvm.internal.impl.util.ValueParameterCountCheck

/**
 * Each rule pairs one or more check modes with a descriptor sequence; only the OperatorNameConventions.SET, OperatorNameConventions.EQUALS and
 * OperatorNameConventions.INC/OperatorNameConventions.DEC entries also supply a filterRule.
 */
object FilterRuleRegistry: AbstractModifierChecks() {
    /**
     * First descriptor element of every rule except the OperatorNameConventions.EQUALS one, which starts with MemberKindCheck.Member
     * instead.
     */
    private val transform = MemberKindCheck.MemberOrExtension

    /**
     * Entries keep their declaration order; OperatorNameConventions.INC and OperatorNameConventions.DEC share a single entry rather than
     * having one each.
     */
    val rules = listOf(
        Checks(
            checkMode = OperatorNameConventions.GET,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.AtLeast(1))
        ),
        Checks(
            checkMode = OperatorNameConventions.SET,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.AtLeast(2)),
            filterRule = m59,
        ),
        Checks(
            checkMode = OperatorNameConventions.GET_VALUE,
            descriptor = *arrayOf(transform, NoDefaultAndVarargsCheck, ValueParameterCountCheck.AtLeast(2), IsKPropertyCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.SET_VALUE,
            descriptor = *arrayOf(transform, NoDefaultAndVarargsCheck, ValueParameterCountCheck.AtLeast(3), IsKPropertyCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.PROVIDE_DELEGATE,
            descriptor = *arrayOf(transform, NoDefaultAndVarargsCheck, ValueParameterCountCheck.Equals(2), IsKPropertyCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.INVOKE,
            descriptor = *arrayOf(transform)
        ),
        Checks(
            checkMode = OperatorNameConventions.CONTAINS,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.SingleValueParameter, NoDefaultAndVarargsCheck, ReturnsCheck.ReturnsBoolean,)
        ),
        Checks(
            checkMode = OperatorNameConventions.ITERATOR,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.NoValueParameters,)
        ),
        Checks(
            checkMode = OperatorNameConventions.NEXT,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.NoValueParameters,)
        ),
        Checks(
            checkMode = OperatorNameConventions.HAS_NEXT,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.NoValueParameters, ReturnsCheck.ReturnsBoolean,)
        ),
        Checks(
            checkMode = OperatorNameConventions.RANGE_TO,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.SingleValueParameter, NoDefaultAndVarargsCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.RANGE_UNTIL,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.SingleValueParameter, NoDefaultAndVarargsCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.EQUALS,
            descriptor = *arrayOf(MemberKindCheck.Member),
            filterRule = n59,
        ),
        Checks(
            checkMode = OperatorNameConventions.COMPARE_TO,
            descriptor = *arrayOf(transform, ReturnsCheck.ReturnsInt, ValueParameterCountCheck.SingleValueParameter, NoDefaultAndVarargsCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.BINARY_OPERATION_NAMES,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.SingleValueParameter, NoDefaultAndVarargsCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.SIMPLE_UNARY_OPERATION_NAMES,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.NoValueParameters,)
        ),
        Checks(
            checkMode = listOf(OperatorNameConventions.INC, OperatorNameConventions.DEC),
            descriptor = *arrayOf(transform),
            filterRule = o59,
        ),
        Checks(
            checkMode = OperatorNameConventions.ASSIGNMENT_OPERATIONS,
            descriptor = *arrayOf(transform, ReturnsCheck.ReturnsUnit, ValueParameterCountCheck.SingleValueParameter, NoDefaultAndVarargsCheck,)
        ),
        Checks(
            checkMode = OperatorNameConventions.COMPONENT_REGEX,
            descriptor = *arrayOf(transform, ValueParameterCountCheck.NoValueParameters,)
        ),
    )
}
