/*
 * Runnable with two jobs chosen by kind. Kind 0 calls select(1, false) on a ProgressOwner's
 * animator. Any other kind animates the progress shown by the current item's view holder in a
 * SelfieLabProfileActivity list. target must be of the type its kind expects, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

public final class ProgressAnimator implements Runnable {
    public final int kind;

    public final Object target;

    public ProgressAnimator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ProgressOwner) obj).animator.select(1, false);
                break;
            default:
                SelfieLabProfileActivity selfieLabProfileActivity = (SelfieLabProfileActivity) obj;
                // findViewHolderForAdapterPosition returns null when that row is not laid out, and
                // instanceof is false for null, so nothing runs in that case.
                if (selfieLabProfileActivity.recyclerView.findViewHolderForAdapterPosition(selfieLabProfileActivity.position) instanceof NormalItemViewHolder) {
                    double d = ((ProgressItem) selfieLabProfileActivity.items.get(selfieLabProfileActivity.position)).progress;
                    // Zero or negative progress starts no animation.
                    if (d > 0.0d) {
                        NormalItemViewHolder normalItemViewHolder = (NormalItemViewHolder) selfieLabProfileActivity.recyclerView.findViewHolderForAdapterPosition(selfieLabProfileActivity.position);
                        // The fraction is scaled to a whole percent by truncation; for example,
                        // 0.426 becomes 42.
                        int i2 = (int) (d * 100.0d);
                        // The animator is created once per holder and then reused, so later runs
                        // restart it toward the percent captured when it was first created.
                        if (normalItemViewHolder.progressAnimator == null) {
                            ValueAnimator valueAnimator = new ValueAnimator();
                            normalItemViewHolder.progressAnimator = valueAnimator;
                            // Counts from 100 toward the percent over 1000 ms; the end listener
                            // receives the same percent.
                            valueAnimator.setObjectValues(100, Integer.valueOf(i2));
                            normalItemViewHolder.progressAnimator.setDuration(1000L);
                            normalItemViewHolder.progressAnimator.addUpdateListener(new ProgressUpdateListener(normalItemViewHolder));
                            normalItemViewHolder.progressAnimator.addListener(new ProgressEndListener(normalItemViewHolder, i2));
                        }
                        normalItemViewHolder.progressAnimator.start();
                        break;
                    }
                }
                break;
        }
    }
}
