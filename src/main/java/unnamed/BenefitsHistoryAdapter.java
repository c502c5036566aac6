/*
 * The rows use the campaign layout's name and price views through ItemPresenterHost.Holder.
 * Callers fill items directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;

import java.util.ArrayList;

/** The rewards received: each reward's campaign name, then its amount and date, in the campaign list's rows. */
public final class BenefitsHistoryAdapter extends RecyclerView.Adapter<ItemPresenterHost.Holder> {
    public ArrayList<Object> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemPresenterHost.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemPresenterHost.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_n_station_campaign, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemPresenterHost.Holder holder, int position) {
        // Every entry must be a BenefitItem; any other object throws ClassCastException here.
        BenefitItem item = (BenefitItem) items.get(position);
        holder.name.setText(item.name);
        // The price line is the amount formatted with -1 as the first argument, the mark right
        // after it, a space, then the date.
        holder.price.setText(PriceFormatter.format(-1, item.rewardPrice) + item.rewardMark + " " + item.rewardDate);
    }
}
