/*
 * Builds a LayerBlock from up to three deferred animations. The enter and exit animations each get
 * lambdas built over the timing and layout holders. The final one gets a transform origin chosen
 * from whichever holder has scale data. A null spec yields null in its slot, so LayerBlock may
 * receive nulls.
 */
package unnamed;

public final class StartupStateInitializer implements Initializer {
    @Override
    public final LayerBlock init() {
        // The holders are copied into locals once, so every lambda below captures the same
        // holders.
        TooltipTransition.DeferredAnimation enterAnimation = enterSpec;
        ValueHolderBase timingValue = timing;
        ValueHolder layoutValue = layout;
        TooltipTransition.DeferredAnimation.DeferredData finalData = null;
        TooltipTransition.DeferredAnimation.DeferredData enter;
        if (enterAnimation != null) {
            enter = enterAnimation.animate(new EnterAnimationSpecLambda(timingValue, layoutValue), new EnterTargetValueLambda(timingValue, layoutValue));
        } else {
            enter = null;
        }

        TooltipTransition.DeferredAnimation exitAnimation = exitSpec;
        TooltipTransition.DeferredAnimation.DeferredData exit;
        if (exitAnimation != null) {
            exit = exitAnimation.animate(new ExitAnimationSpecLambda(timingValue, layoutValue), new ExitTargetValueLambda(timingValue, layoutValue));
        } else {
            exit = null;
        }

        TransformOriginValue targetSize;
        // In PreEnter the timing holder's scale is preferred, with layout's as the fallback; in
        // any other state the order is reversed.
        if (stateHolder.transitionState.getCurrentState() == EnterExitState.PreEnter) {
            ScaleTransform scale = timingValue.getData().scale;
            if (scale != null) {
                targetSize = new TransformOriginValue(scale.transformOrigin);
            } else {
                scale = layoutValue.getData().scale;
                if (scale != null) {
                    targetSize = new TransformOriginValue(scale.transformOrigin);
                } else {
                    // Neither holder has scale data, so no origin is passed on.
                    targetSize = null;
                }
            }
        } else {
            ScaleTransform scale = layoutValue.getData().scale;
            if (scale != null) {
                targetSize = new TransformOriginValue(scale.transformOrigin);
            } else {
                scale = timingValue.getData().scale;
                if (scale != null) {
                    targetSize = new TransformOriginValue(scale.transformOrigin);
                } else {
                    targetSize = null;
                }
            }
        }

        TooltipTransition.DeferredAnimation finalAnimation = finalSpec;
        if (finalAnimation != null) {
            // The final animation uses the default offset lambda for its spec and a bounds lambda
            // that receives the chosen origin, which may be null.
            finalData = finalAnimation.animate(DefaultOffsetLambda.INSTANCE, new BoundsOffsetLambda(targetSize, timingValue, layoutValue));
        }

        return new LayerBlock(enter, exit, finalData);
    }
    public StartupStateInitializer(TooltipTransition.DeferredAnimation enterSpec, TooltipTransition.DeferredAnimation exitSpec, TooltipTransition stateHolder, ValueHolderBase timing, ValueHolder layout, TooltipTransition.DeferredAnimation finalSpec) {
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.stateHolder = stateHolder;
        this.timing = timing;
        this.layout = layout;
        this.finalSpec = finalSpec;
    }
    public final TooltipTransition.DeferredAnimation enterSpec;
    public final TooltipTransition.DeferredAnimation exitSpec;
    public final TooltipTransition stateHolder;
    public final ValueHolderBase timing;
    public final ValueHolder layout;
    public final TooltipTransition.DeferredAnimation finalSpec;
}
