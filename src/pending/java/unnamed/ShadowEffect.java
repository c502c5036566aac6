/*
 * Turns five animated properties into a paint shadow layer. Each property's animation is
 * registered with the layer, which drives it, and reports changes back here. A change sets a dirty
 * flag and is passed on to the outer listener, and applyShadow rebuilds the shadow only when that
 * flag is set.
 */
package unnamed;

import android.graphics.Color;

public final class ShadowEffect implements KeyframeAnimation.AnimationListener {

    public final KeyframeAnimation.AnimationListener listener;
    public final ListPagingSourceImpl colorAnimation;
    public final FloatKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation directionAnimation;
    public final FloatKeyframeAnimation distanceAnimation;
    public final FloatKeyframeAnimation blurRadiusAnimation;
    /**
     * Starts true so the first applyShadow call always sets the shadow.
     */
    public boolean dirty = true;

    public ShadowEffect(
            KeyframeAnimation.AnimationListener listener,
            BaseLayer layer,
            DropShadow shadowEffect) {

        this.listener = listener;

        KeyframeAnimation<Integer, Integer> color_ = shadowEffect.color.createAnimation();
        colorAnimation = (ListPagingSourceImpl) color_;
        color_.addUpdateListener(this);
        layer.addAnimation(color_);

        KeyframeAnimation<Float, Float> opacity_ = shadowEffect.opacity.createAnimation();
        opacityAnimation = (FloatKeyframeAnimation) opacity_;
        opacity_.addUpdateListener(this);
        layer.addAnimation(opacity_);

        KeyframeAnimation<Float, Float> direction_ = shadowEffect.direction.createAnimation();
        directionAnimation = (FloatKeyframeAnimation) direction_;
        direction_.addUpdateListener(this);
        layer.addAnimation(direction_);

        KeyframeAnimation<Float, Float> distance_ = shadowEffect.distance.createAnimation();
        distanceAnimation = (FloatKeyframeAnimation) distance_;
        distance_.addUpdateListener(this);
        layer.addAnimation(distance_);

        KeyframeAnimation<Float, Float> radius_ = shadowEffect.radius.createAnimation();
        blurRadiusAnimation = (FloatKeyframeAnimation) radius_;
        radius_.addUpdateListener(this);
        layer.addAnimation(radius_);
    }

    @Override
    public final void onValueChanged() {
        dirty = true;
        listener.onValueChanged();
    }

    public final void applyShadow(CompatPaint paint) {
        // When nothing has changed since the last call, this returns without touching the paint,
        // which keeps its previous shadow.
        if (!dirty) {
            return;
        }
        dirty = false;
        // direction is given in degrees
        double a = (double) (((Float) directionAnimation.getValue()).floatValue() * 0.017453292519943295d);
        float dist = (Float) distanceAnimation.getValue();
        float x = (float) Math.sin(a) * dist;
        // Adding pi negates the cosine, so direction 0 with distance 10 gives offset (0, -10),
        // straight up, and direction 90 gives (10, 0).
        float y = (float) Math.cos(a + 3.141592653589793d) * dist;

        int color = (Integer) colorAnimation.getValue();
        // Opacity is used directly as the alpha channel, and the color's own alpha is dropped.
        int alpha = Math.round(((Float) opacityAnimation.getValue()).floatValue());

        int transformedColor = Color.argb(
                alpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color));

        paint.setShadowLayer(((Float) blurRadiusAnimation.getValue()).floatValue(), x, y, transformedColor);
    }

    public final void setOpacityValueCallback(ValueBuilder<Float> keyframe) {
        // The wrapper scales a 0 to 100 callback value by 2.55, so 50 becomes 127.5 and rounds to
        // alpha 128 in applyShadow.
        AlphaScaleValue alphaScaleValue = new AlphaScaleValue(keyframe);
        opacityAnimation.setValueCallback(alphaScaleValue);
    }
}
