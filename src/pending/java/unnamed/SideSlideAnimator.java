/*
 * Moves and fades a view from one side, 1, 2, 4 or 8, driven by progress values. setSlideProgress
 * turns progress into a translation along that side's axis, and setAlphaProgress turns it into an
 * alpha. Both store the result in the shared AnimState and push it to the host's view only when
 * the value changes and a host is set. The sizes in AnimState, -1 until assigned, set how far a
 * slide travels.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.animation.PathInterpolator;

public abstract class SideSlideAnimator {
    public final AnimState state;
    public Interpolator currentInterpolator;
    public Interpolator targetInterpolator;
    public final int side;
    public SlideCallback pendingCallback;

    static {
        new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
        new PathInterpolator(0.6f, 0.0f, 1.0f, 1.0f);
        new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    }

    /**
     * Any other side is logged, and throw null raises a NullPointerException, so no instance is
     * created.
     */
    public SideSlideAnimator(int i) {
        AnimState animState = new AnimState();
        // Width and height start at -1, and setSlideProgress multiplies by them as they stand.
        animState.widthPx = -1;
        animState.heightPx = -1;
        Interpolator interpolator = Interpolator.DEFAULT;
        animState.interpolator = interpolator;
        animState.mutated = false;
        animState.background = null;
        animState.translationX = 0.0f;
        animState.translationY = 0.0f;
        animState.alpha = 1.0f;
        this.state = animState;
        this.currentInterpolator = interpolator;
        this.targetInterpolator = interpolator;
        this.pendingCallback = null;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        ErrorLogger.log(Messages.format(i, "Unexpected side: "));
                        throw null;
                    }
                }
            }
        }
        this.side = i;
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void onTransform(int i) {
    }

    /**
     * Progress becomes the alpha unchanged, so 0.5 gives half transparency.
     */
    public final void setAlphaProgress(float f) {
        float interpolatedValue = f * 1.0f;
        AnimState animState = this.state;
        // Comparing with the stored value skips view updates that would change nothing.
        if (animState.alpha != interpolatedValue) {
            animState.alpha = interpolatedValue;
            AnimState.Host host = animState.host;
            if (host != null) {
                ((ViewHost) host).view.setAlpha(interpolatedValue);
            }
        }
    }

    /**
     * The translation is (1 - progress) times the size, a full offset at 0 and none at 1. Sides 1
     * and 2 use negative offsets; sides 1 and 4 move along X by widthPx, and sides 2 and 8 move
     * along Y by heightPx.
     */
    public final void setSlideProgress(float f) {
        float interpolatedValue = f * 1.0f;
        AnimState animState = this.state;
        int i = this.side;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        // Any other side leaves the state untouched.
                        return;
                    }
                    float f2 = (1.0f - interpolatedValue) * animState.heightPx;
                    if (animState.translationY != f2) {
                        animState.translationY = f2;
                        AnimState.Host host = animState.host;
                        if (host != null) {
                            ((ViewHost) host).view.setTranslationY(f2);
                        }
                    }
                } else {
                    // For side 4 with widthPx 400 and progress 0.25, (1 - 0.25) * 400 gives 300
                    // px.
                    float f3 = (1.0f - interpolatedValue) * animState.widthPx;
                    if (animState.translationX != f3) {
                        animState.translationX = f3;
                        AnimState.Host host2 = animState.host;
                        if (host2 != null) {
                            ((ViewHost) host2).view.setTranslationX(f3);
                        }
                    }
                }
            } else {
                // For side 2 with heightPx 200 and progress 0, the offset is -200.
                float f4 = (-(1.0f - interpolatedValue)) * animState.heightPx;
                if (animState.translationY != f4) {
                    animState.translationY = f4;
                    AnimState.Host host3 = animState.host;
                    if (host3 != null) {
                        ((ViewHost) host3).view.setTranslationY(f4);
                    }
                }
            }
        } else {
            // For side 1 with widthPx 400, progress 0 gives -400 and progress 1 gives 0.
            float f5 = (-(1.0f - interpolatedValue)) * animState.widthPx;
            if (animState.translationX != f5) {
                animState.translationX = f5;
                AnimState.Host host4 = animState.host;
                if (host4 != null) {
                    ((ViewHost) host4).view.setTranslationX(f5);
                }
            }
        }
    }

    /**
     * Shared state the setters write; host, when set, must be a ViewHost because the setters cast
     * it.
     */
    public static final class AnimState {
        public int heightPx;
        public int widthPx;
        public float translationY;
        public float translationX;
        public float alpha;
        public ColorDrawable background;
        public Interpolator interpolator;
        public boolean mutated;
        public Host host;

        public interface Host {
        }
    }
}
