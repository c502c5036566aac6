/*
 * Renders one animated layer onto an Android canvas and keeps its keyframe animations in step. The
 * constructor makes the transform, the mask path and mask opacity animations and an optional
 * time-remap animation call back into onValueChanged, which invalidates the host drawable.
 * setProgress pushes one progress value into all of them and into the matte layer. draw combines
 * the transforms of the parent chain. With no matte and no masks it calls the subclass drawLayer
 * directly. Otherwise it draws into an offscreen layer clipped to the matte, mask and canvas
 * bounds, then composites the masks and matte over it with Porter-Duff modes. recordRender counts
 * each draw by layer name.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class BaseLayer
implements DrawableContent,
KeyframeAnimation.AnimationListener,
KeyPathResolvable {
    public BlurMaskFilter blurMaskFilter;
    /**
     * Layer whose drawing serves as this layer's matte in draw. setProgress passes this layer's
     * progress on to it. Null when the layer has no matte.
     */
    public BaseLayer matteLayer;
    /**
     * Uses the CLEAR transfer mode. clearLayerBounds erases an offscreen layer with it before
     * anything is drawn there.
     */
    public final CompatPaint clearPaint;
    /**
     * DST_IN keeps the pixels below only where the drawn source has coverage. DST_OUT keeps them
     * only where it has none. The mask and matte steps of draw rely on both.
     */
    public final CompatPaint dstInPaint;
    public final CompatPaint dstOutPaint;
    public final CompatPaint layerPaint;
    public final LayerModel layerModel;
    /**
     * Reused on every draw as the clip rectangle. It is shrunk step by step and zeroed whenever an
     * intersection is empty.
     */
    public final RectF layerBounds = new RectF();
    /**
     * Rebuilt on every draw: the parent matrix times the ancestors' transforms, then times this
     * layer's own.
     */
    public final Matrix layerMatrix = new Matrix();
    /**
     * Visible canvas area mapped back through the inverse of the canvas matrix, so it lies in the
     * same space as layerBounds.
     */
    public final RectF canvasBounds = new RectF();
    public final Matrix canvasMatrix = new Matrix();
    public final LayerHostDrawable lottieDrawable;
    public final RectF matteBounds = new RectF();
    public final RectF maskBounds = new RectF();
    /**
     * Null unless the model has at least one mask.
     */
    public MaskAnimations mask;
    /**
     * Scratch path. Each mask path is copied here and then transformed, so the animated value
     * itself is left as it is.
     */
    public final Path maskPath;
    /**
     * Scratch matrix that getBounds builds.
     */
    public final Matrix matrix;
    /**
     * Set in the constructor from the starting time-remap value. While it is false, draw returns
     * at once.
     */
    public boolean visible;
    public float progress;
    public final RectF pathBounds = new RectF();
    /**
     * Advanced by the final loop of setProgress. It holds the mask opacities, the time-remap
     * animation and anything passed to addAnimation.
     */
    public final ArrayList<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public CompatPaint debugPaint;
    public boolean debugMode;
    /**
     * Immediate parent; its transform is composed into this layer's matrix. parentLayers caches
     * the chain from this parent up to the root.
     */
    public BaseLayer parentLayer;
    public List<BaseLayer> parentLayers;
    /**
     * Composites the matte. The constructor gives it DST_OUT for an inverted matte and DST_IN
     * otherwise.
     */
    public final CompatPaint srcPaint;
    public FloatKeyframeAnimation timeRemapAnimation;
    public final LayerTransform transform;

    /**
     * Hook for subclasses with children to keep resolving a key path below this layer. The base
     * layer has no children, so it adds nothing.
     */
    public void resolveChildKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
    }

    public BaseLayer(LayerHostDrawable lottieDrawable, LayerModel layerModel) {
        // Stays true unless a time-remap animation exists and its starting value is not 1.
        boolean visibleAtStart = true;
        this.layerPaint = new CompatPaint(1);
        PorterDuff.Mode dstIn = PorterDuff.Mode.DST_IN;
        this.dstInPaint = new CompatPaint(dstIn);
        PorterDuff.Mode dstOut = PorterDuff.Mode.DST_OUT;
        this.dstOutPaint = new CompatPaint(dstOut);
        this.srcPaint = new CompatPaint(1);
        CompatPaint clear = new CompatPaint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clear;
        this.maskPath = new Path();
        this.matrix = new Matrix();
        this.visible = true;
        this.progress = 0.0F;
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        List<LayerMask> masks = layerModel.masks;
        // An inverted matte keeps content where the matte is empty (DST_OUT). A normal one keeps
        // content where the matte has coverage (DST_IN).
        if (layerModel.matteType == LayerModel.MatteType.INVERT) {
            this.srcPaint.setXfermode(new PorterDuffXfermode(dstOut));
        } else {
            this.srcPaint.setXfermode(new PorterDuffXfermode(dstIn));
        }

        this.transform = new LayerTransform(layerModel.transform);
        // Transform changes reach onValueChanged and so invalidate the drawable.
        this.transform.addListener(this);
        if (masks != null && !masks.isEmpty()) {
            this.mask = new MaskAnimations(masks);
            // Mask path animations only get a listener here. setProgress drives them in a loop of
            // their own, not through the animations list.
            for (KeyframeAnimation animation : (ArrayList<KeyframeAnimation>) this.mask.maskAnimations) {
                animation.addUpdateListener(this);
            }

            // Opacity animations go into the animations list, so the final loop of setProgress
            // advances them.
            for (KeyframeAnimation animation : (ArrayList<KeyframeAnimation>) this.mask.opacityAnimations) {
                this.addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }

        if (!this.layerModel.timeRemapKeyframes.isEmpty()) {
            List<TimedKeyframe<Float>> keyframes = this.layerModel.timeRemapKeyframes;
            this.timeRemapAnimation = new FloatKeyframeAnimation(keyframes);
            this.timeRemapAnimation.discrete = true;
            this.timeRemapAnimation.addUpdateListener(new TimeRemapListener(this));
            // The layer starts visible only when the remapped value is exactly 1.0F. A first value
            // of 0.5F, for example, hides it.
            if (((Float) this.timeRemapAnimation.getValue()).floatValue() != 1.0F) {
                visibleAtStart = false;
            }

            if (visibleAtStart != this.visible) {
                this.visible = visibleAtStart;
                this.lottieDrawable.invalidateSelf();
            }

            this.addAnimation(this.timeRemapAnimation);
            // Returning here means the fallback below, which forces visibility on, runs only for
            // layers without time remap.
            return;
        }

        if (!this.visible) {
            this.visible = true;
            this.lottieDrawable.invalidateSelf();
        }
    }

    @Override
    public final void onValueChanged() {
        // The transform and every animation with this listener end here, so the host redraws.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void addValueCallback(PropertyKey property, Object value) {
        this.transform.applyValueCallback(property, value);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Resets layerBounds and builds this.matrix. It starts from parentMatrix, adds each
        // ancestor from the root down to the immediate parent when applyParents is set, and
        // finally adds this layer's own transform.
        this.layerBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        this.buildParentLayers();
        Matrix matrix = this.matrix;
        matrix.set(parentMatrix);
        if (applyParents) {
            List<BaseLayer> parents = this.parentLayers;
            if (parents != null) {
                // parentLayers holds the immediate parent first, so walking from the end
                // pre-concatenates the root first. A point is then mapped by the layer's own
                // transform, then by each parent outward, then by parentMatrix.
                for (int i = parents.size() - 1; i >= 0; --i) {
                    matrix.preConcat(this.parentLayers.get(i).transform.getMatrix());
                }
            } else {
                BaseLayer parent = this.parentLayer;
                if (parent != null) {
                    matrix.preConcat(parent.transform.getMatrix());
                }
            }
        }

        matrix.preConcat(this.transform.getMatrix());
    }

    @Override
    public final void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
        BaseLayer matte = this.matteLayer;
        LayerModel model = this.layerModel;
        // A matte is resolved under its own name appended to the caller's partial path, so it sits
        // beside this layer rather than below it.
        if (matte != null) {
            String matteName = matte.layerModel.name;
            LayerKeyPath matteKeyPath = new LayerKeyPath(currentPartialKeyPath);
            matteKeyPath.keys.add(matteName);
            if (keyPath.fullyResolvesTo(depth, this.matteLayer.layerModel.name)) {
                BaseLayer resolvedMatte = this.matteLayer;
                LayerKeyPath resolved = new LayerKeyPath(matteKeyPath);
                resolved.resolvedElement = resolvedMatte;
                accumulator.add(resolved);
            }

            // This layer's name decides whether the search goes into the matte, while the depth
            // step uses the matte's name.
            if (keyPath.propagateToChildren(depth, model.name)) {
                int newDepth = keyPath.incrementDepthBy(depth, this.matteLayer.layerModel.name) + depth;
                this.matteLayer.resolveChildKeyPath(keyPath, newDepth, accumulator, matteKeyPath);
            }
        }

        String name = model.name;
        String layerName = model.name;
        if (keyPath.matches(depth, name)) {
            // The __container layer adds no key of its own, so paths below it resolve as if it
            // were absent. It still passes the search on to its children.
            if (!"__container".equals(layerName)) {
                LayerKeyPath layerKeyPath = new LayerKeyPath(currentPartialKeyPath);
                layerKeyPath.keys.add(layerName);
                if (keyPath.fullyResolvesTo(depth, layerName)) {
                    LayerKeyPath resolved = new LayerKeyPath(layerKeyPath);
                    resolved.resolvedElement = this;
                    accumulator.add(resolved);
                }

                currentPartialKeyPath = layerKeyPath;
            }

            if (keyPath.propagateToChildren(depth, layerName)) {
                this.resolveChildKeyPath(keyPath, keyPath.incrementDepthBy(depth, layerName) + depth, accumulator, currentPartialKeyPath);
            }
        }
    }

    public void setDebugMode(boolean debugMode) {
        // The debug paint is created the first time debug mode is turned on and kept after it is
        // turned off.
        if (debugMode && this.debugPaint == null) {
            this.debugPaint = new CompatPaint();
        }

        this.debugMode = debugMode;
    }

    public final void addAnimation(KeyframeAnimation<?, ?> animation) {
        if (animation == null) {
            return;
        }

        this.animations.add(animation);
    }

    public void setProgress(float progress) {
        LayerTransform transform = this.transform;
        // Each transform property is optional and skipped when null.
        KeyframeAnimation<Integer, Integer> opacity = transform.opacity;
        if (opacity != null) {
            opacity.setProgress(progress);
        }

        KeyframeAnimation startOpacity = transform.startOpacity;
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }

        KeyframeAnimation endOpacity = transform.endOpacity;
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }

        KeyframeAnimation<PointF, PointF> position = transform.position;
        if (position != null) {
            position.setProgress(progress);
        }

        KeyframeAnimation anchorPoint = transform.anchorPoint;
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }

        KeyframeAnimation<ScalePair, ScalePair> scale = transform.scale;
        if (scale != null) {
            scale.setProgress(progress);
        }

        KeyframeAnimation<Float, Float> rotation = transform.rotation;
        if (rotation != null) {
            rotation.setProgress(progress);
        }

        KeyframeAnimation skew = transform.skew;
        if (skew != null) {
            skew.setProgress(progress);
        }

        KeyframeAnimation skewAngle = transform.skewAngle;
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }

        int index = 0;
        MaskAnimations mask = this.mask;
        if (mask != null) {
            // Mask paths are advanced here because the constructor does not put them in the
            // animations list.
            ArrayList maskAnimations = (ArrayList) mask.maskAnimations;
            for (int i = 0; i < maskAnimations.size(); ++i) {
                ((KeyframeAnimation) maskAnimations.get(i)).setProgress(progress);
            }
        }

        KeyframeAnimation timeRemap = this.timeRemapAnimation;
        if (timeRemap != null) {
            timeRemap.setProgress(progress);
        }

        // The matte follows the same progress as the layer it masks.
        BaseLayer matte = this.matteLayer;
        if (matte != null) {
            matte.setProgress(progress);
        }

        ArrayList animations = this.animations;
        animations.size();
        for (; index < animations.size(); ++index) {
            ((KeyframeAnimation) animations.get(index)).setProgress(progress);
        }

        animations.size();
    }

    @Override
    public final void addContent(List<NamedTreeNode> contentsBefore, List<NamedTreeNode> contentsAfter) {
    }

    public final void buildParentLayers() {
        // Built once: after the first call the cached list is reused, so parentLayer must be set
        // before the first draw or getBounds. With no parent an empty list is stored.
        if (this.parentLayers == null) {
            if (this.parentLayer == null) {
                this.parentLayers = Collections.EMPTY_LIST;
                return;
            }

            this.parentLayers = new ArrayList<>();
            // Walks upward, so index 0 is the immediate parent and the last entry is the root.
            for (BaseLayer layer = this.parentLayer; layer != null; layer = layer.parentLayer) {
                this.parentLayers.add(layer);
            }
        }
    }

    public final void clearLayerBounds(Canvas canvas) {
        RectF bounds = this.layerBounds;
        // Clears one pixel beyond each edge of layerBounds. A 10x10 rect at 0,0 is cleared from
        // -1,-1 to 11,11.
        canvas.drawRect(bounds.left - 1.0F, bounds.top - 1.0F, bounds.right + 1.0F, bounds.bottom + 1.0F, this.clearPaint);
    }

    public DropShadowEffect getDropShadowEffect() {
        return this.layerModel.dropShadowEffect;
    }

    public BlurEffect getBlurEffect() {
        return this.layerModel.blurEffect;
    }

    public final boolean hasMasks() {
        MaskAnimations mask = this.mask;
        // True only when there is at least one mask path animation.
        return mask != null && !((ArrayList) mask.maskAnimations).isEmpty();
    }

    public final void recordRender() {
        RenderStatsTracker tracker = this.lottieDrawable.composition.renderTracker;
        String name = this.layerModel.name;
        HashMap renderCounts = tracker.renderCounts;
        // When tracking is disabled, nothing is counted and no listener is called.
        if (tracker.enabled) {
            RenderCounter counter = (RenderCounter) renderCounts.get(name);
            if (counter == null) {
                counter = new RenderCounter();
                renderCounts.put(name, counter);
            }

            int count = counter.count + 1;
            counter.count = count;
            // The count is halved on reaching Integer.MAX_VALUE so the next increment cannot
            // overflow: 2147483647 becomes 1073741823.
            if (count == Integer.MAX_VALUE) {
                counter.count = count / 2;
            }

            // Only a render of the layer named __container notifies listeners, once for each draw
            // of it.
            if (name.equals("__container")) {
                ListenerSet listeners = tracker.listeners;
                IndexIterator iterator = listeners.new ElementIterator();
                while (iterator.hasNext()) {
                    ((RenderStatsTracker.Listener) iterator.next()).onContainerRendered();
                }
            }
        }
    }

    public final void removeAnimation(KeyframeAnimation<?, ?> animation) {
        this.animations.remove(animation);
    }

    /**
     * Draw the layer's contents into the provided canvas with the provided
     * parent alpha.
     */
    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

        // Hidden layers draw nothing and are not counted by recordRender. This covers layers
        // hidden by time remap.
        if (!this.visible || this.layerModel.hidden) {
            return;
        }
        buildParentLayers();
        layerMatrix.reset();
        layerMatrix.set(parentMatrix);
        // Same order as in getBounds: the root first and the immediate parent last. This layer's
        // own transform is added later.
        for (int i = parentLayers.size() - 1; i >= 0; i--) {
            layerMatrix.preConcat(parentLayers.get(i).transform.getMatrix());
        }
        KeyframeAnimation<Integer, Integer> opacityAnimation = transform.opacity;
        Integer opacityValue;
        int opacity;
        if (opacityAnimation != null && (opacityValue = opacityAnimation.getValue()) != null) {
            opacity = opacityValue;
        } else {
            // A missing opacity animation or value means full opacity.
            opacity = 100;
        }
        // Scales the parent alpha by the opacity percentage and truncates. parentAlpha 255 with
        // opacity 50 gives 127.5, stored as 127.
        int alpha =
                (int) (parentAlpha / 255f * opacity / 100f * 255);
        // Without a matte or masks there is nothing to composite, so the layer draws straight onto
        // the canvas with no offscreen layer.
        if (matteLayer == null && !hasMasks()) {
            layerMatrix.preConcat(transform.getMatrix());
            drawLayer(canvas, layerMatrix, alpha);
            recordRender();
            return;
        }
        final RectF rect = this.layerBounds;
        // rect is layerBounds. getBounds, which subclasses may override, resets it and may fill
        // it, before this layer's own transform is added to layerMatrix. Later steps only shrink
        // it.
        getBounds(rect, layerMatrix, false);

        // Limit the bounds to the matte, unless the matte is inverted
        if (matteLayer != null && layerModel.matteType != LayerModel.MatteType.INVERT) {
            matteBounds.set(0, 0, 0, 0);
            // The matte's bounds take in its full parent chain because applyParents is true.
            matteLayer.getBounds(matteBounds, parentMatrix, true);
            // An empty intersection zeroes rect, which skips the offscreen drawing further down.
            if (!rect.intersect(matteBounds)) {
                rect.set(0, 0, 0, 0);
            }
        }
        // Added only now, so the mask paths below are mapped with the complete layer matrix.
        layerMatrix.preConcat(transform.getMatrix());

        // Limit the bounds to the union of the mask paths; stops early for modes that cannot shrink them
        maskBounds.set(0, 0, 0, 0);
        boolean layerHasMasks = hasMasks();
        intersectMasks:
        {
            if (layerHasMasks) {
                int size = mask.masks.size();
                for (int i = 0; i < size; i++) {
                    LayerMask layerMask = (LayerMask) mask.masks.get(i);
                    Path path = (Path) ((KeyframeAnimation) ((ArrayList) mask.maskAnimations).get(i)).getValue();
                    if (path != null) {
                        maskPath.set(path);
                        maskPath.transform(layerMatrix);
                        switch (layerMask.mode) {
                            // Leaving the labeled block skips the final intersection entirely.
                            // rect therefore keeps its earlier size when any mask is none,
                            // subtract, or an inverted add or intersect, since these can leave
                            // content outside the union of the paths.
                            case MASK_MODE_NONE:
                            case MASK_MODE_SUBTRACT:
                                break intersectMasks;
                            case MASK_MODE_INTERSECT:
                            case MASK_MODE_ADD:
                                if (layerMask.inverted) {
                                    break intersectMasks;
                                }
                                break;
                            default:
                                break;
                        }
                        maskPath.computeBounds(pathBounds, false);
                        // The first mask starts the union and each later path widens it. Bounds
                        // 0,0-10,10 and 5,5-20,20 give 0,0-20,20.
                        if (i == 0) {
                            maskBounds.set(pathBounds);
                        } else {
                            maskBounds.set(Math.min(maskBounds.left, pathBounds.left), Math.min(maskBounds.top, pathBounds.top),
                                    Math.max(maskBounds.right, pathBounds.right), Math.max(maskBounds.bottom, pathBounds.bottom));
                        }
                    }
                }
                if (!rect.intersect(maskBounds)) {
                    rect.set(0, 0, 0, 0);
                }
            }
        }

        final float canvasWidth = canvas.getWidth();
        final float canvasHeight = canvas.getHeight();
        // The canvas area is mapped into layer space by the inverse canvas matrix so it can be
        // intersected with rect. A canvas scaled by 2 gives bounds of half the size.
        canvasBounds.set(0, 0, canvasWidth, canvasHeight);
        canvas.getMatrix(canvasMatrix);
        if (!canvasMatrix.isIdentity()) {
            canvasMatrix.invert(canvasMatrix);
            canvasMatrix.mapRect(canvasBounds);
        }
        if (!rect.intersect(canvasBounds)) {
            rect.set(0, 0, 0, 0);
        }

        // A clip less than one pixel wide or high is not drawn offscreen, but recordRender still
        // runs.
        if (rect.width() >= 1f && rect.height() >= 1f) {
            layerPaint.setAlpha(255);
            // This offscreen layer collects content, masks and matte, which are composited once at
            // the final restore.
            canvas.saveLayer(rect, layerPaint);

            clearLayerBounds(canvas);
            drawLayer(canvas, layerMatrix, alpha);

            // The mask layer is composited onto the content with DST_IN, so content survives only
            // where the mask layer ends up opaque.
            if (hasMasks()) {
                canvas.saveLayer(rect, dstInPaint);
                // Below API 28 the new layer is cleared explicitly before the masks are drawn.
                if (Build.VERSION.SDK_INT < 28) {
                    clearLayerBounds(canvas);
                }
                for (int i = 0; i < mask.masks.size(); i++) {
                    List masks = mask.masks;
                    ArrayList maskAnimations = (ArrayList) mask.maskAnimations;
                    LayerMask layerMask = (LayerMask) masks.get(i);
                    KeyframeAnimation maskAnimation = (KeyframeAnimation) maskAnimations.get(i);
                    KeyframeAnimation maskOpacity = (KeyframeAnimation) ((ArrayList) mask.opacityAnimations).get(i);
                    boolean inverted = layerMask.inverted;
                    switch (layerMask.mode) {
                        case MASK_MODE_NONE:
                            // A none mask fills the rect only when every mask is none, which keeps
                            // the whole content. Otherwise it adds nothing.
                            if (!maskAnimations.isEmpty()) {
                                boolean allNone = true;
                                for (int j = 0; j < masks.size(); j++) {
                                    if (((LayerMask) masks.get(j)).mode != LayerMask.Mode.MASK_MODE_NONE) {
                                        allNone = false;
                                        break;
                                    }
                                }
                                if (allNone) {
                                    layerPaint.setAlpha(255);
                                    canvas.drawRect(rect, layerPaint);
                                }
                            }
                            break;
                        case MASK_MODE_SUBTRACT:
                            // When the first mask is subtract, it fills the rect opaque black so
                            // there is coverage to subtract from.
                            if (i == 0) {
                                layerPaint.setColor(0xFF000000);
                                layerPaint.setAlpha(255);
                                canvas.drawRect(rect, layerPaint);
                            }
                            // Inverted subtract: a nested layer is filled and the path punched
                            // out, leaving coverage outside the path. Its DST_OUT composite then
                            // removes that area from the mask.
                            if (inverted) {
                                canvas.saveLayer(rect, dstOutPaint);
                                canvas.drawRect(rect, layerPaint);
                                // Mask opacity 0 to 100 becomes alpha 0 to 255. An opacity of 50
                                // gives 127.5, truncated to 127.
                                dstOutPaint.setAlpha((int) (((Integer) maskOpacity.getValue()).intValue() * 2.55F));
                                maskPath.set((Path) maskAnimation.getValue());
                                maskPath.transform(layerMatrix);
                                canvas.drawPath(maskPath, dstOutPaint);
                                canvas.restore();
                                break;
                            }
                            // Plain subtract removes the path area from the mask with DST_OUT.
                            maskPath.set((Path) maskAnimation.getValue());
                            maskPath.transform(layerMatrix);
                            canvas.drawPath(maskPath, dstOutPaint);
                            break;
                        case MASK_MODE_INTERSECT:
                            // Inverted intersect: the nested layer holds the rect minus the path.
                            // Its DST_IN composite keeps mask coverage only outside the path.
                            if (inverted) {
                                canvas.saveLayer(rect, dstInPaint);
                                canvas.drawRect(rect, layerPaint);
                                dstOutPaint.setAlpha((int) (((Integer) maskOpacity.getValue()).intValue() * 2.55F));
                                maskPath.set((Path) maskAnimation.getValue());
                                maskPath.transform(layerMatrix);
                                canvas.drawPath(maskPath, dstOutPaint);
                                canvas.restore();
                                break;
                            }
                            // Plain intersect keeps existing mask coverage only inside the path.
                            canvas.saveLayer(rect, dstInPaint);
                            maskPath.set((Path) maskAnimation.getValue());
                            maskPath.transform(layerMatrix);
                            layerPaint.setAlpha((int) (((Integer) maskOpacity.getValue()).intValue() * 2.55F));
                            canvas.drawPath(maskPath, layerPaint);
                            canvas.restore();
                            break;
                        case MASK_MODE_ADD:
                            // Inverted add: the nested layer holds the rect minus the path and is
                            // composited normally, which adds the area outside the path.
                            if (inverted) {
                                canvas.saveLayer(rect, layerPaint);
                                canvas.drawRect(rect, layerPaint);
                                maskPath.set((Path) maskAnimation.getValue());
                                maskPath.transform(layerMatrix);
                                layerPaint.setAlpha((int) (((Integer) maskOpacity.getValue()).intValue() * 2.55F));
                                canvas.drawPath(maskPath, dstOutPaint);
                                canvas.restore();
                                break;
                            }
                            // Plain add draws the path at the mask opacity, adding its area to the
                            // mask.
                            maskPath.set((Path) maskAnimation.getValue());
                            maskPath.transform(layerMatrix);
                            layerPaint.setAlpha((int) (((Integer) maskOpacity.getValue()).intValue() * 2.55F));
                            canvas.drawPath(maskPath, layerPaint);
                            break;
                        default:
                            break;
                    }
                }
                // Composites the finished mask onto the content.
                canvas.restore();
            }

            if (matteLayer != null) {
                // The matte is drawn into its own layer and composited with srcPaint. DST_IN keeps
                // content where the matte is drawn, and DST_OUT, for an inverted matte, keeps it
                // where the matte is empty.
                canvas.saveLayer(rect, srcPaint);
                clearLayerBounds(canvas);
                // The matte gets parentMatrix, which its own draw combines with its parent chain,
                // and it takes this layer's combined alpha.
                matteLayer.draw(canvas, parentMatrix, alpha);
                canvas.restore();
            }

            // Composites the offscreen content onto the canvas.
            canvas.restore();
        }

        // Debug mode outlines the final clip rectangle and tints it with a translucent fill.
        if (debugMode && debugPaint != null) {
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setColor(0xFFFC2803);
            debugPaint.setStrokeWidth(4);
            canvas.drawRect(rect, debugPaint);
            debugPaint.setStyle(Paint.Style.FILL);
            debugPaint.setColor(0x50EBEBEB);
            canvas.drawRect(rect, debugPaint);
        }

        recordRender();
    }

    /**
     * Subclasses draw their content here with the full layer matrix and the combined alpha. It
     * runs once per draw, provided the layer is visible and any clip is at least 1x1.
     */
    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

}
