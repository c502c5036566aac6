/*
 * RecyclerView view holder that finds its three TextViews (name, date and reward price ids) once
 * in the constructor, so binding code can set them without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;

public final class RewardItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final TextView dateText;
    public final TextView rewardText;

    public RewardItemViewHolder(final View view) {
        super(view);
        final View nameView = view.findViewById(R.id.tv_name);
        // Dereferencing the result makes a layout without this id fail at once with
        // NullPointerException instead of at first use.
        nameView.getClass();
        this.nameText = (TextView) nameView;
        final View dateView = view.findViewById(R.id.tv_date);
        dateView.getClass();
        this.dateText = (TextView) dateView;
        final View rewardView = view.findViewById(R.id.tv_reward_price);
        rewardView.getClass();
        this.rewardText = (TextView) rewardView;
    }
}
