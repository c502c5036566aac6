/*
 * Builds x, y and rotation keyframe animations from a shape spec, registers each one with the base
 * layer, and listens to all three. A value change from any of them is passed on to every listener
 * added through addListener. The hidden flag and the type are copied from the spec, and
 * linkChildren does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MultiKeyframeAnimation implements NamedTreeNode, KeyframeAnimator.Listener {
    public final ArrayList listeners = new ArrayList<>();
    public final boolean hidden;
    public final AnimatableShapeSpec.Type type;
    public final FloatAnimator xValue;
    public final FloatAnimator yValue;
    public final FloatAnimator rotationValue;

    public MultiKeyframeAnimation(AnimationLayer baseLayer, AnimatableShapeSpec animatableTransform) {
        hidden = animatableTransform.hidden;
        type = animatableTransform.type;
        KeyframeAnimator<Float, Float> xAnimation = animatableTransform.x.toAnimation();
        // The cast requires the spec's x animation to be a FloatAnimator; if it is not, the
        // constructor throws ClassCastException, and the same holds for y and rotation.
        xValue = (FloatAnimator) xAnimation;
        KeyframeAnimator<Float, Float> yAnimation = animatableTransform.y.toAnimation();
        yValue = (FloatAnimator) yAnimation;
        KeyframeAnimator<Float, Float> rotationAnimation = animatableTransform.rotation.toAnimation();
        rotationValue = (FloatAnimator) rotationAnimation;

        baseLayer.addAnimation(xAnimation);
        baseLayer.addAnimation(yAnimation);
        baseLayer.addAnimation(rotationAnimation);

        xAnimation.addListener(this);

        yAnimation.addListener(this);

        rotationAnimation.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        // The loop re-reads the size on each pass, so a listener added during notification is also
        // called in that same pass.
        while (i < listeners.size()) {
            ((KeyframeAnimator.Listener) listeners.get(i)).onValueChanged();
            i++;
        }
    }

    @Override
    public final void linkChildren(List<NamedTreeNode> list, List<NamedTreeNode> list2) {
    }

    public final void addListener(KeyframeAnimator.Listener listener) {
        this.listeners.add(listener);
    }
}
