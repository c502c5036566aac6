/*
 * Stroke content whose paint color comes from a keyframe color animation and can be overridden by
 * value callbacks. The constructor passes the stroke's cap, join, miter, opacity, width and dash
 * settings to the base class, then creates the color animation, listens to it and registers it on
 * the layer. addValueCallback sends a callback either to the color animation or to a single color
 * filter animation. draw applies the current color and filter to the paint before the base class
 * strokes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class ColorStrokeContent extends StrokeContentBase {
    public final BaseLayer layer;
    public final String name;
    public final ListPagingSourceImpl colorAnimation;
    public final boolean hidden;
    public ValueCallbackAnimation colorFilterAnimation;

    public ColorStrokeContent(DrawableHost drawable, BaseLayer baseLayer, StrokeShape stroke) {
        super(drawable, baseLayer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.layer = baseLayer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        KeyframeAnimation<Integer, Integer> k = stroke.color.createAnimation();
        this.colorAnimation = (ListPagingSourceImpl) k;
        k.addListener(this);
        baseLayer.addAnimation(k);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(ValueBuilder valueCallback, Object property) {
        super.addValueCallback(valueCallback, property);
        PointF point = AnimatableProperties.DEFAULT_POINT;
        Integer strokeColor = 2;
        KeyframeAnimation keyframeAnimation = this.colorAnimation;
        // Properties are compared by reference, so this branch runs only when the caller passes
        // the same boxed Integer instance; Integer caches small values such as 2.
        if (property == strokeColor) {
            keyframeAnimation.setValueCallback(valueCallback);
            return;
        }
        if (property == AnimatableProperties.COLOR_FILTER) {
            // Any earlier color filter animation is taken off the layer first, so only the newest
            // one stays registered.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            ValueCallbackAnimation filterAnimation = new ValueCallbackAnimation(valueCallback, null);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addListener(this);
            this.layer.addAnimation(filterAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke returns at once and does not call the base class draw.
        if (this.hidden) {
            return;
        }
        ListPagingSourceImpl colorAnimation = this.colorAnimation;
        // The color is read from the current keyframe at the interpolated progress, so it follows
        // the animation on every draw.
        int k = colorAnimation.getIntValue(colorAnimation.keyframes.currentKeyframe(), colorAnimation.interpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(k);
        ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }
}
