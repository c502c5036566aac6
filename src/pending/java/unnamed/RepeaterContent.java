/*
 * Draws a group of shape contents several times, placing each copy with a per-copy matrix from a
 * transform and blending opacity between start and end values. The constructor registers the
 * copies, offset and transform animations with the layer and listens to them, so any animated
 * change invalidates the drawable. setContents must run before drawing or path building, because
 * it creates the group those methods use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements CanvasContent, PathProvider, MergingContent, KeyframeAnimation.AnimationListener, ChoiceDataSource {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final FloatKeyframeAnimation copies;
    public final FloatKeyframeAnimation offset;
    public final CompositionDrawable drawable;
    public final TransformAnimation transform;
    public final String name;
    public final boolean hidden;
    public final BaseLayer layer;
    /**
     * This is null until the first setContents call and is never replaced afterwards.
     */
    public GroupContent contentGroup;

    public RepeaterContent(CompositionDrawable lottieDrawable, BaseLayer baseLayer, RepeaterShape repeaterShape) {
        this.drawable = lottieDrawable;
        this.layer = baseLayer;
        this.name = repeaterShape.name;
        this.hidden = repeaterShape.hidden;

        // Copies and offset are animated floats that are read afresh on each draw or path build.
        this.copies = (FloatKeyframeAnimation) repeaterShape.copies.createAnimation();
        baseLayer.addAnimation(copies);
        copies.addListener(this);

        this.offset = (FloatKeyframeAnimation) repeaterShape.offset.createAnimation();
        baseLayer.addAnimation(offset);
        offset.addListener(this);

        LottieShapeContent transformModel = repeaterShape.transform;
        transformModel.getClass();
        this.transform = new TransformAnimation(transformModel);
        transform.addAnimationsToLayer(baseLayer);
        transform.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public final void linkChildren(List<NamedTreeNode> content, List<NamedTreeNode> path) {
        this.contentGroup.linkChildren(content, path);
    }

    @Override
    public final void resolveKeyPath(ElementPath keyPath, int depth, ArrayList list, ElementPath partialKeyPath) {
        ContentUtils.resolveKeyPath(keyPath, depth, list, partialKeyPath, this);
        for (int i = 0; i < contentGroup.contents.size(); i++) {
            NamedTreeNode content = (NamedTreeNode) contentGroup.contents.get(i);
            if (content instanceof ChoiceDataSource) {
                ChoiceDataSource keyPathElement = (ChoiceDataSource) content;
                ContentUtils.resolveKeyPath(keyPath, depth, list, partialKeyPath, keyPathElement);
            }
        }
    }

    @Override
    public final Path getPath() {
        // The shared path field is reset and returned, so the next call overwrites what a caller
        // received.
        Path innerPath = contentGroup.getPath();
        path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // The copy count is truncated. For example, copies 3.7 with offset 0.5 gives i = 2, 1, 0,
        // with copy matrices for 2.5, 1.5 and 0.5, added last to first.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = this.transform.getCopyMatrix(i + offset);
            this.matrix.set(matrix);
            path.addPath(innerPath, this.matrix);
        }

        return path;
    }

    @Override
    public final void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
        contentGroup.getBounds(bounds, parentMatrix, applyParents);
    }

    @Override
    public final void setContents(ListIterator<NamedTreeNode> contentsBefore) {
        // Only the first call takes effect, so the contents before this node are gathered once.
        if (contentGroup != null) {
            return;
        }
        // This walks back to this node. Everything before it is then moved out of the caller's
        // list into the group; the items are collected in reverse and then reversed back to their
        // original order.
        while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {
        }
        ArrayList<NamedTreeNode> newContents = new ArrayList<>();
        while (contentsBefore.hasPrevious()) {
            newContents.add(contentsBefore.previous());
            contentsBefore.remove();
        }
        Collections.reverse(newContents);
        this.contentGroup = new GroupContent(drawable, layer, "Repeater", hidden, newContents, null);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void addValueCallback(ValueBuilder value, Object payload) {
        // The transform gets the first chance at its own properties. Only when it declines are the
        // copies and offset properties checked.
        if (!this.transform.applyValueCallback(value, payload)) {
            if (payload == AnimatableProperty.REPEATER_COPIES) {
                this.copies.setValueCallback(value);
            } else if (payload == AnimatableProperty.REPEATER_OFFSET) {
                this.offset.setValueCallback(value);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Start and end opacity are divided by 100, so values of 100 and 50 become 1.0 and 0.5.
        float startOpacity = this.transform.startOpacity.getValue().floatValue() / 100.0F;
        float endOpacity = this.transform.endOpacity.getValue().floatValue() / 100.0F;
        for (int i = (int) copies - 1; i >= 0; i--) {
            // The shared matrix is reset to the parent matrix before each copy's matrix is
            // pre-concatenated, so the copies do not accumulate.
            this.matrix.set(matrix);
            this.matrix.preConcat(this.transform.getCopyMatrix(i + offset));
            // opacity is interpolated from start to end across the copies
            float m = ContentUtils.lerp(startOpacity, endOpacity, (float) i / copies);
            // The blend fraction is i / copies. With copies 4 it is 0.75, 0.5, 0.25 and 0 for i
            // from 3 down to 0. The blended value scales parentAlpha and is truncated to an int.
            int newAlpha = (int) (m * parentAlpha);
            contentGroup.draw(canvas, this.matrix, newAlpha);
        }
    }
}
