/*
 * Drives a spring animation of one float property, frame by frame. On each frame the thread's
 * AnimationFrameHandler calls doAnimationFrame. That method casts this to SpringMotion, advances
 * its SpringModel by the scaled elapsed time and clamps the value to minValue..maxValue. It then
 * writes the value through the property with setValue and reports whether the spring has come to
 * rest. At rest it takes itself out of the handler and resets, so a later start begins fresh. The
 * property is either one of the View-backed constants or a DelegatedProperty over a MassHolder.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class PhysicsAnimation<T extends PhysicsAnimation<T>> implements AnimationFrameHandler.FrameCallback {
    /**
     * Each constant casts the animated object to View, so it works only with View targets;
     * setWidth is the write side of the property.
     */
    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        public float getFloatValue(AnimatedObject object) {
            return ((View)object).getScaleX();
        }

        @Override
        public void setWidth(AnimatedObject object, float value) {
            ((View)object).setScaleX(value);

        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        public float getFloatValue(AnimatedObject object) {
            return ((View)object).getScaleY();
        }
        @Override
        public void setWidth(AnimatedObject object,float value) {
            ((View)object).setScaleY(value);
        }
    };

    public static final ViewProperty ROTATION = new ViewProperty() {
        @Override
        public float getFloatValue(AnimatedObject object) {
            return ((View)object).getRotation();
        }

        @Override
        public void setWidth(AnimatedObject object,float value) {
            ((View)object).setRotation(value);
        }
    };

    public static final ViewProperty ROTATION_X = new ViewProperty() {
        @Override
        public float getFloatValue(AnimatedObject object) {
            return ((View) object).getRotationX();
        }

        @Override
        public void setWidth(AnimatedObject object, float value) {
            ((View) object).setRotationX(value);
        }
    };

    public static final ViewProperty ROTATION_Y = new ViewProperty() {
        @Override
        public float getFloatValue(AnimatedObject object) {
            return ((View) object).getRotationY();
        }

        @Override
        public void setWidth(AnimatedObject object, float value) {
            ((View) object).setRotationY(value);
        }
    };

    public static final ViewProperty ALPHA = new ViewProperty() {
        /**
         * Returns Alpha Value of given View
         */

        @Override
        public float getFloatValue(AnimatedObject object) {
            return ((View)object).getAlpha();
        }

        /**
         * Sets Alpha Value of given View
         */
        @Override
        public void setWidth(AnimatedObject object,float value) {
            ((View)object).setAlpha(value);
        }
    };

    public final AnimatedObject target;
    public final BaseBarcodeWriter property;
    public float velocity = 0.0F;
    public float value = java.lang.Float.MAX_VALUE;
    public boolean started = false;
    public boolean endRequested = false;
    /**
     * minValue and maxValue start at the full float range, so clamping changes nothing until they
     * are narrowed.
     */
    public float minValue = -3.4028235E38F;
    public float maxValue = java.lang.Float.MAX_VALUE;
    public float minVisibleChange;
    public long lastUpdateTime = 0L;
    /**
     * Both listener lists may hold null slots; the loops skip them and then drop them, walking
     * back to front.
     */
    public final ArrayList<OnFrameUpdateListener> updateListeners = new ArrayList<>();
    public final ArrayList<OnAnimationEndListener> endListeners = new ArrayList<>();

    public PhysicsAnimation(AnimatedObject object, BaseBarcodeWriter property) {
        this.target = object;
        this.property = property;

        // Properties are matched by identity with the constants. Rotations get 0.1, ALPHA gets
        // 0.00390625 (1/256), SCALE_X and SCALE_Y get 0.002, and any other property gets 1.0.
        if(property == ROTATION || property == ROTATION_X || property == ROTATION_Y) {
            this.minVisibleChange = 0.1F;
        } else if(property == ALPHA) {
            this.minVisibleChange = 0.00390625F;
        } else if(property != SCALE_X && property != SCALE_Y) {
            this.minVisibleChange = 1.0F;
        } else {
            this.minVisibleChange = 0.002F;
        }

    }

    /**
     * Base for the View-backed constants; it passes 0 to BaseBarcodeWriter.
     */
    public static abstract class ViewProperty extends BaseBarcodeWriter {
        public ViewProperty() {
            super(0);
        }
    }

    public interface OnFrameUpdateListener {
        void onAnimationUpdate(float value);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(float value);
    }

    /**
     * Position and velocity computed for one step of the spring.
     */
    public static final class MassState {
        public float position;
        public float velocity;
    }

    /**
     * Returns the frame handler of the current thread, creating it on first use.
     *
     * @return an AnimationFrameHandler instance
     */
    public static AnimationFrameHandler getAnimationHandler() {
        ThreadLocal<AnimationFrameHandler> handlerHolder = AnimationFrameHandler.THREAD_HANDLER;
        Object localObj = handlerHolder.get();

        if (localObj== null) {
            AnimationFrameHandler.FrameProvider localImpl = new AnimationFrameHandler.FrameProvider();
            AnimationFrameHandler localHandler = new AnimationFrameHandler(localImpl);
            handlerHolder.set(localHandler);
        }

        // The handler is read again after the set, so the stored instance is the one returned.
        localObj = handlerHolder.get();
        return (AnimationFrameHandler) localObj;
    }

    /**
     * Returns true once the spring has come to rest and this has been taken out of the handler,
     * and false while it keeps running. The first frame after a start returns false without
     * stepping.
     */
    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousTime = this.lastUpdateTime;
        // The first frame only records the start time.
        if (previousTime == 0L) {
            this.lastUpdateTime = frameTime;
            this.setValue(this.value);
            return false;
        }

        this.lastUpdateTime = frameTime;
        float scaleDuration = getAnimationHandler().durationScale;
        // Elapsed time is divided by the handler's durationScale: 16 ms at scale 2 gives 8, and at
        // scale 0.5 gives 32. A scale of 0 uses 2147483647 ms, so the spring is stepped as if a
        // very long time had passed.
        long l = scaleDuration == 0.0F ? 2147483647L : (long) ((frameTime - previousTime) / scaleDuration);

        // Only SpringMotion subclasses can run here; any other subclass makes this cast throw
        // ClassCastException.
        SpringMotion subClass = (SpringMotion) this;
        boolean isComplete;

        // skipToEnd first applies any pending end position, then jumps straight to the spring's
        // end with zero velocity and finishes on this frame.
        if (subClass.skipToEnd) {
            if (subClass.pendingPosition != Float.MAX_VALUE) {
                subClass.spring.finalPosition = subClass.pendingPosition;
                subClass.pendingPosition = Float.MAX_VALUE;
            }
            subClass.value = (float)subClass.spring.finalPosition;
            subClass.velocity = 0.0F;
            subClass.skipToEnd = false;
            isComplete = true;
        } else {
            if (subClass.pendingPosition != Float.MAX_VALUE) {
                // Runs half of the step towards the old position and half towards the pending one.
                SpringModel localFSForce = subClass.spring;
                float subValue = subClass.value;
                float subVelocity = subClass.velocity;
                // The step is halved by integer division, so 16 ms runs as two 8 ms steps, with
                // the new end taking effect before the second one.
                long startTime = l / 2L;
                MassState midState = localFSForce.updateValues(startTime, subValue, subVelocity);

                localFSForce = subClass.spring;
                localFSForce.finalPosition = subClass.pendingPosition;
                subClass.pendingPosition = Float.MAX_VALUE;

                MassState secondState = localFSForce.updateValues(startTime, midState.position, midState.velocity);
                subClass.value = secondState.position;
                subClass.velocity = secondState.velocity;
            } else {
                SpringModel finalState = subClass.spring;
                MassState massState = finalState.updateValues(l, subClass.value, subClass.velocity);

                subClass.value = massState.position;
                subClass.velocity = massState.velocity;
            }

            boolean isGreater;

            // The stepped value is kept inside minValue..maxValue before the rest test.
            subClass.value = Math.max(subClass.value, subClass.minValue);
            subClass.value = Math.min(subClass.value, subClass.maxValue);

            float localVelocity = subClass.velocity;
            SpringModel subForce = subClass.spring;

            // Rest needs both speed and distance to the end under the model's thresholds. With end
            // 100, value 99.7 and valueThreshold 0.5, the gap of 0.3 passes, but a velocity at or
            // above velocityThreshold still keeps the spring running.
            if (Math.abs(localVelocity) < subForce.velocityThreshold) {
                float handledValue = subClass.value;

                float subGap = (float) subForce.finalPosition;
                float valueGap = handledValue - subGap;
                float gapAbs = Math.abs(valueGap);

                float finalDistance = subForce.valueThreshold;
                isGreater = gapAbs < finalDistance;
            } else {
                isGreater = false;
            }

            if (isGreater) {
                // At rest the value snaps exactly to the end and velocity is zeroed, so no small
                // leftover remains.
                double finalPosition = subClass.spring.finalPosition;
                subClass.value = (float)finalPosition;
                subClass.velocity = 0.0F;

                isComplete = true;
            }
            else {
                isComplete = false;
            }
        }

        // Clamped again because the skip and snap paths take the value from the spring's end,
        // which may lie outside the range.
        this.value = Math.max(this.value = Math.min(this.value, this.maxValue), this.minValue);
        this.setValue(this.value);

        if (isComplete) {
            this.started = false;
            AnimationFrameHandler localHandler = getAnimationHandler();

            // On rest this leaves the handler's delayed starts. Its callback slot is set to null
            // rather than removed and listDirty is flagged, so the list keeps its size.
            localHandler.delayedStartTimes.remove(this);

            ArrayList<AnimationFrameHandler.FrameCallback> handlerList = localHandler.callbacks;
            int entryCount = handlerList.indexOf(this);

            if (entryCount >= 0) {
                handlerList.set(entryCount, null);
                localHandler.listDirty = true;
            }

            // Resetting lastUpdateTime to 0 makes the next run's first frame only record its time
            // again.
            this.lastUpdateTime = 0L;
            int sizeCount = 0;

            // On completion the update listeners receive the final value, while setValue calls the
            // end listeners on every frame.
            for(this.endRequested = false; sizeCount < this.updateListeners.size(); ++sizeCount) {
                OnFrameUpdateListener localListener;

                if (this.updateListeners.get(sizeCount) != null) {
                    localListener = (OnFrameUpdateListener) this.updateListeners.get(sizeCount);
                    localListener.onAnimationUpdate(this.value);
                }
            }

            // Nulls are removed from the back, so removals do not shift entries not yet checked.
            for(sizeCount = this.updateListeners.size() - 1; sizeCount >= 0; --sizeCount) {
                if (this.updateListeners.get(sizeCount) == null) {
                    this.updateListeners.remove(sizeCount);
                }
            }
        }
        return isComplete;
    }

    /**
     * Writes through property.setWidth, then passes the field value, not the argument, to each end
     * listener; both callers here pass this.value, so the two match.
     */
    public final void setValue(float value) {
        this.property.setWidth(this.target, value);

        int entryCount;

        for(entryCount = 0; entryCount < this.endListeners.size(); ++entryCount) {
            OnAnimationEndListener animationEndListener;

            if (this.endListeners.get(entryCount) != null) {
                animationEndListener = (OnAnimationEndListener) this.endListeners.get(entryCount);
                animationEndListener.onAnimationEnd(this.value);
            }
        }

        entryCount = this.endListeners.size();

        for(int removeCount = entryCount - 1; removeCount >= 0; --removeCount) {
            if (this.endListeners.get(removeCount) == null) {
                this.endListeners.remove(removeCount);
            }
        }
    }

    /**
     * `PhysicsAnimation` constructor that animates the value kept in a holder.
     *
     * @param holder the holder whose value is being animated
     */

    public PhysicsAnimation(MassHolder holder) {
        // With no target, the property must ignore its object argument, which DelegatedProperty
        // does by using only its holder.
        this.target = null;
        this.property = new DelegatedProperty(holder);
        this.minVisibleChange =1.0F;
    }

}
