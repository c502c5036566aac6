/*
 * Base LinearLayout for rows or columns of page-indicator dots. The constructor reads dot size,
 * margin, drawables, animators, orientation and gravity from the CircleIndicator XML attributes,
 * fills unset values with defaults, and builds four animators that subclasses target at dot views.
 * Selecting and deselecting each have a timed and an instant, zero-duration animator; when no
 * reverse animator is given, deselecting replays the select animator through ReverseInterpolator.
 * Subclasses create the dots and keep currentPosition up to date.
 */
package com.norlanor.view.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.DorvaLia.R;

import unnamed.ProfileBadgeViewStyleable;

public class BaseCircleIndicator extends LinearLayout {

    public final Animator selectAnimator;

    public final Animator instantSelectAnimator;

    public final Animator deselectAnimator;

    public final Animator instantDeselectAnimator;

    /**
     * Drawable resource for the selected dot; never 0 once constructed.
     */
    public final int selectedDrawable;

    /**
     * Falls back to selectedDrawable when no unselected drawable resolves to a non-zero id.
     */
    public final int unselectedDrawable;

    /**
     * The -1 initial values of margin, dotWidth and dotHeight never survive construction; each
     * becomes a non-negative pixel size.
     */
    public int margin = -1;

    public int dotWidth = -1;

    public int dotHeight = -1;

    /**
     * Index of the selected dot; -1 means no dot is selected yet.
     */
    public int currentPosition = -1;

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int animatorResId = R.animator.scale_with_alpha;
        // 0 means no separate reverse animator, which sends deselection through
        // ReverseInterpolator below.
        final int animatorReverseResId = 0;
        final int indicatorBackgroundResId = R.drawable.white_radius;
        final int indicatorUnselectedBackgroundResId = indicatorBackgroundResId;
        // -1 marks orientation and gravity as unset; below they become HORIZONTAL and CENTER.
        final int orientation = -1;
        final int gravity = -1;

        int dotWidth = -1;
        int dotHeight = -1;
        int margin = -1;
        int animatorId = animatorResId;
        int animatorReverseId = animatorReverseResId;
        int backgroundId = indicatorBackgroundResId;
        int backgroundUnselectedId = indicatorUnselectedBackgroundResId;
        int orientationId = orientation;
        int gravityId = gravity;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.CIRCLE_INDICATOR);

            dotWidth = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, dotWidth);
            dotHeight = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, dotHeight);
            margin = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, margin);

            animatorId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_animator, animatorResId);
            animatorReverseId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_animator_reverse, animatorReverseResId);
            backgroundId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable, indicatorBackgroundResId);
            // Defaults to the selected drawable as already resolved, not straight to the built-in
            // one.
            backgroundUnselectedId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, backgroundId);

            orientationId = typedArray.getInt(R.styleable.CircleIndicator_ci_orientation, orientation);
            gravityId = typedArray.getInt(R.styleable.CircleIndicator_ci_gravity, gravity);

            typedArray.recycle();
        }

        // 5dp rounded to the nearest pixel
        int defaultSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics()) + 0.5F);
        // Negative values, including the -1 left when an attribute is absent, take the default;
        // e.g. at density 2.0, 5dp is 10.0 plus 0.5, truncated to 10 px.
        dotWidth = dotWidth < 0 ? defaultSize : dotWidth;
        dotHeight = dotHeight < 0 ? defaultSize : dotHeight;
        margin = margin < 0 ? defaultSize : margin;

        this.dotWidth = dotWidth;
        this.dotHeight = dotHeight;
        this.margin = margin;

        selectAnimator = AnimatorInflater.loadAnimator(getContext(), animatorId);

        // A separate Animator instance, since each holds one target and duration; zero duration
        // makes it jump to its end values.
        instantSelectAnimator = AnimatorInflater.loadAnimator(getContext(), animatorId);
        instantSelectAnimator.setDuration(0);

        if (animatorReverseId == 0) {
            deselectAnimator = AnimatorInflater.loadAnimator(getContext(), animatorId);
            deselectAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            deselectAnimator = AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        }

        if (animatorReverseId == 0) {
            instantDeselectAnimator = AnimatorInflater.loadAnimator(getContext(), animatorId);
            instantDeselectAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            instantDeselectAnimator = AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        }
        instantDeselectAnimator.setDuration(0);


        selectedDrawable = backgroundId != 0 ? backgroundId : R.drawable.white_radius;
        unselectedDrawable = backgroundUnselectedId != 0 ? backgroundUnselectedId : selectedDrawable;

        // Every value other than VERTICAL, including -1, gives HORIZONTAL.
        int layoutOrientation = orientationId != VERTICAL ? HORIZONTAL : VERTICAL;
        setOrientation(layoutOrientation);

        int layoutGravity = Gravity.CENTER;
        // A negative, unset gravity falls back to CENTER.
        layoutGravity = gravityId >= 0 ? gravityId : layoutGravity;
        setGravity(layoutGravity);
    }

    public void setIndicatorCreatedListener(IndicatorCreatedListener indicatorCreatedListener) {
        //not in use
    }

    public static final class ReverseInterpolator implements Interpolator {
        @Override
        public final float getInterpolation(float input) {
            // Maps 0..1 to 1..0 so the animation plays from its end values back to its start, e.g.
            // 0.25 gives 0.75; abs keeps inputs above 1 from going negative.
            return Math.abs(1.0F - input);
        }
    }

    public interface IndicatorCreatedListener {

    }
}
