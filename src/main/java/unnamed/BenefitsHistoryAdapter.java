package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;

import java.util.ArrayList;

/** The rewards received: each reward's campaign name, then its amount and date. */
public final class BenefitsHistoryAdapter extends RecyclerView.Adapter<BenefitsHistoryAdapter.Holder> {
    public ArrayList<Object> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_n_station_campaign, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BenefitItem item = (BenefitItem) items.get(position);
        holder.name.setText(item.name);
        holder.price.setText(PriceFormatter.format(-1, item.rewardPrice) + item.rewardMark + " " + item.rewardDate);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        Holder(View view) {
            super(view);
            name = view.requireViewById(R.id.tv_name);
            price = view.requireViewById(R.id.tv_price);
        }
    }
}
