/*
 * Serves one of two unrelated roles, picked by the constructor used. The spring constructor builds
 * a FloatVectorizedSpec, and every animation method forwards to it. The ValueHolder constructor
 * makes the instance usable as an App Set ID success listener. Calling a method of the other role
 * fails with a ClassCastException at that method's cast of delegate.
 */
package unnamed

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class AppSetIdSuccessListener : VectorizedSpec, OnSuccessListener<AppSetIdInfo> {
    val delegate: Any

    /**
     * When a visibility threshold is given, the threshold-aware spring animations are chosen;
     * otherwise plain spring animations are used.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) {
        val animations: FloatAnimations =
            if (visibilityThreshold != null) ThresholdSpringAnimations(dampingRatio, stiffness, visibilityThreshold)
            else SpringAnimations(dampingRatio, stiffness)
        delegate = FloatVectorizedSpec(animations)
    }

    constructor(holder: ValueHolder) {
        delegate = holder
    }

    override fun isInfinite(): Boolean {
        // The cast only checks the delegate's type, and the result is always false.
        delegate as FloatVectorizedSpec<*>
        return false
    }

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long = (delegate as FloatVectorizedSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = (delegate as FloatVectorizedSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = (delegate as FloatVectorizedSpec<AnimationVector>).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = (delegate as FloatVectorizedSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * Logs the scope and id, then stores the id in DeviceIds. Only after that does it queue an
     * AppSetTask on the manager's executor.
     */
    override fun onSuccess(info: AppSetIdInfo) {
        val scope = info.scope
        val id = info.id
        val locale = Locale.ENGLISH
        SdkLog.debug("Scope: $scope. AppSetId: $id")
        // Requires the ValueHolder constructor and a held value that is an AppSetIdManager;
        // anything else throws here.
        val manager = (delegate as ValueHolder).value as AppSetIdManager
        DeviceIds.appSetId = id
        manager.executor.execute(AppSetTask(manager, 1))
    }
}
