/*
 * Lottie model holding a layer's transform as nine animatable values, each kept in a public final
 * field fixed at construction. It implements ContentModel, so Lottie can ask it for drawable
 * content through toContent, but the fields carry all of the transform data.
 */
package unnamed;

import android.graphics.PointF;

public final class AnimatableTransform implements com.airbnb.lottie.model.content.ContentModel {
    public final com.airbnb.lottie.model.animatable.AnimatablePathValue anchorPoint;
    /**
     * Typed as the general AnimatableValue of PointF rather than a path value like anchorPoint, so
     * any PointF animatable fits here.
     */
    public final com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position;
    public final com.airbnb.lottie.model.animatable.AnimatableScaleValue scale;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue rotation;
    /**
     * Opacity is an integer animatable, while startOpacity and endOpacity are float animatables.
     */
    public final com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue startOpacity;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue endOpacity;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue skew;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue skewAngle;

    /**
     * startOpacity and endOpacity come before skew and skewAngle in the parameter list; callers must pass them in that order.
     */
    public AnimatableTransform(com.airbnb.lottie.model.animatable.AnimatablePathValue anchorPoint, com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position, com.airbnb.lottie.model.animatable.AnimatableScaleValue scale, com.airbnb.lottie.model.animatable.AnimatableFloatValue rotation, com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity, com.airbnb.lottie.model.animatable.AnimatableFloatValue startOpacity, com.airbnb.lottie.model.animatable.AnimatableFloatValue endOpacity, com.airbnb.lottie.model.animatable.AnimatableFloatValue skew, com.airbnb.lottie.model.animatable.AnimatableFloatValue skewAngle) {
        // Arguments are stored as given, with no null checks or copies, so a null argument leaves
        // its field null.
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable drawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layer) {
        // Always returns null, for every layer.
        return null;
    }
}
