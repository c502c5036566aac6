package unnamed;

import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.norlanor.presenter.profile.views.ProfileEvaluationStarView;

import kotlin.jvm.functions.Function1;

/**
 * A star's fill animation in a read-only ProfileEvaluationStarView: the star shows checked as it scales in; the
 * clicked star (isSelected) reports the rating when its animation ends and lets the view take clicks again.
 */
public final class StarAnimationListener implements Animation.AnimationListener {
    public final AppCompatImageView view;
    public final boolean isSelected;
    public final ProfileEvaluationStarView starView;

    public StarAnimationListener(AppCompatImageView view, boolean isSelected, ProfileEvaluationStarView starView) {
        this.view = view;
        this.isSelected = isSelected;
        this.starView = starView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setImageResource(2131232468);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!isSelected) {
            return;
        }
        Function1 callback = starView.valueUpdateCallback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(starView.checkedStar));
        }
        starView.isUpdating.set(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
