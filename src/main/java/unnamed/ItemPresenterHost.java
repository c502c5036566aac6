/*
 * A RecyclerView adapter over the offerwall's campaigns that rebuilds its visible list each time
 * the item count is read. setItems stores the ordinary and house lists, the chip and the sort
 * label. It then reports the chip types found among the ordinary campaigns and notifies the list.
 * getItemCount calls refresh, which filters both lists into shown and sorts it; binding and the
 * default click listener then read shown by position or campId. setSortOrder and setChipButtonType
 * only store their value, so they take effect at the next getItemCount, for example after a notify
 * call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.mitetix.nstation.model.CampInfo;
import com.mitetix.nstation.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The offerwall's campaign list: the campaigns, then the house campaigns, those of the chosen chip type only (ENTIRE:
 * all; another type: the campaigns whose campType is its ordinal), ordered by reward as the sort label says. A tap
 * opens the campaign's detail screen.
 */
public final class ItemPresenterHost extends RecyclerView.Adapter<ItemPresenterHost.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int campId, String section);
    }

    public interface OnListChangeListener {
        void onListChange(List<ChipType> types);
    }

    public final Context context;
    public final NStationManager manager;
    public OnItemClickListener listener;
    public OnListChangeListener onListChangeListener;
    private ArrayList<CampInfo> items = new ArrayList<>();
    private ArrayList<CampInfo> houseItems = new ArrayList<>();
    /**
     * ENTIRE lets every campaign through the filter; any other chip keeps only the campaigns whose
     * campType equals the chip's ordinal.
     */
    private ChipType chipType = ChipType.ENTIRE;
    /**
     * This is compared with the ns_sort_high and ns_sort_low strings; null or any other text
     * leaves shown in list order.
     */
    private String sortOrder;
    private final ArrayList<CampInfo> shown = new ArrayList<>();

    public ItemPresenterHost(Context context, NStationManager manager) {
        this.context = context;
        this.manager = manager;
        // The default listener finds the id in the current shown list and opens the first match;
        // an id that is not shown does nothing.
        this.listener = (campId, section) -> {
            for (CampInfo camp : shown) {
                if (camp.campId != campId) continue;
                Intent intent = new Intent(context, DetailActivity.class).putExtra("INTENT_CAMP_PARCELABLE", camp);
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        };
    }

    public void setItems(ArrayList<CampInfo> items, ArrayList<CampInfo> houseItems, ChipType chipType, String sortOrder) {
        this.items = items;
        this.houseItems = houseItems;
        this.chipType = chipType;
        this.sortOrder = sortOrder;
        if (onListChangeListener != null) {
            // The LinkedHashSet drops repeated types and keeps them in the order they first
            // appear. Only items is scanned, not houseItems.
            LinkedHashSet<ChipType> types = new LinkedHashSet<>();
            for (CampInfo camp : items) {
                // campType 0 and values past the last ChipType are skipped; for example, campTypes
                // 2, 2, 1 report the types at ordinals 2 and 1, in that order.
                if (camp.campType > 0 && camp.campType < ChipType.values().length) types.add(ChipType.values()[camp.campType]);
            }
            onListChangeListener.onListChange(new ArrayList<>(types));
        }
        // The list is notified whether or not a listener is set, so the next getItemCount rebuilds
        // shown from the new lists.
        notifyDataSetChanged();
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setChipButtonType(ChipType chipType) {
        this.chipType = chipType;
    }

    private void refresh() {
        shown.clear();
        // Ordinary campaigns come first, then house ones. List.sort is stable, so the unsorted
        // order and any ties after a sort keep this grouping.
        for (List<CampInfo> list : List.of(items, houseItems)) {
            for (CampInfo camp : list) {
                if (chipType == ChipType.ENTIRE || camp.campType == chipType.ordinal()) shown.add(camp);
            }
        }
        if (context.getString(R.string.ns_sort_high).equals(sortOrder)) {
            // Descending order: prices 3, 1, 2 become 3, 2, 1, and equal prices keep their order.
            shown.sort((a, b) -> Double.compare(b.price, a.price));
        } else if (context.getString(R.string.ns_sort_low).equals(sortOrder)) {
            shown.sort((a, b) -> Double.compare(a.price, b.price));
        }
    }

    @Override
    public int getItemCount() {
        // refresh runs on every count query, so shown is rebuilt from the stored lists, chip and
        // sort label before positions are bound.
        refresh();
        return shown.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_n_station_campaign, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CampInfo camp = shown.get(position);
        holder.name.setText(camp.title);
        // The decimal preference defaults to -1 when it is not stored; the formatted price and the
        // unit are joined by a single space.
        holder.price.setText(String.format(Locale.KOREA, "%s %s",
                PriceFormatter.format(context.getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).getInt("PREFER_PRICE_DECIMAL", -1), camp.price), camp.unit));
        // A campaign found in houseItems by equals gets the section housemd; every other campaign
        // gets camp.
        holder.itemView.setOnClickListener(new ItemClickListener2(this, camp, houseItems.contains(camp) ? "housemd" : "camp"));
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
