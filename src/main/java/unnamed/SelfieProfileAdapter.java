/*
 * Backs a RecyclerView of selfie profile slots from a list of items, giving each one of three view
 * types: header for a non-empty item at position 0, normal for other non-empty items, and an empty
 * placeholder for items typed EMPTY. Binding shows a slot number in empty slots and item data in
 * the others, then gives holders that accept clicks an action tied to the adapter and the
 * position. Attach and detach callbacks are forwarded to each holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;

import java.util.ArrayList;
import java.util.List;

public final class SelfieProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SelfieProfileItem> items;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up in
     * the adapter.
     */
    public SelfieProfileAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        SelfieItemType selfieItemType = SelfieItemType.EMPTY;
        SelfieItemType itemType = this.items.get(position).type;
        // EMPTY is checked before position, so an empty item at position 0 gets type 2, not the
        // header type. Example: items [EMPTY, photo, photo] give types 2, 1, 1.
        if (selfieItemType == itemType) {
            return 2;
        }
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        SelfieItemType selfieItemType = SelfieItemType.EMPTY;
        List<SelfieProfileItem> list = this.items;
        SelfieItemType itemType = list.get(position).type;
        // Empty slots show a 1-based number: position 2 displays "3".
        if (selfieItemType == itemType) {
            ((EmptyItemViewHolder) baseViewHolder).numberText.setText(String.valueOf(position + 1));
        } else {
            baseViewHolder.setData(list.get(position));
        }
        // Only holders that implement SelfieSlotClickReceiver get the action, and it carries this
        // adapter and the position at bind time.
        if (baseViewHolder instanceof SelfieSlotClickReceiver) {
            ((SelfieSlotClickReceiver) baseViewHolder).onResult(new ItemClickAction(this, position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // These type codes must match getItemViewType: 0 builds a header holder, 1 a normal
        // holder, and any other value an empty holder.
        if (viewType == 0) {
            return new HeaderItemViewHolder(LayoutInflaterUtil.inflate(viewGroup, R.layout.view_selfie_profile_header_item_photo, viewGroup, false));
        }
        return 1 == viewType ? new NormalItemViewHolder(LayoutInflaterUtil.inflate(viewGroup, R.layout.view_selfie_profile_normal_item_photo, viewGroup, false)) : new EmptyItemViewHolder(LayoutInflaterUtil.inflate(viewGroup, R.layout.view_selfie_profile_empty_item_photo, viewGroup, false));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        super.onViewAttachedToWindow(baseViewHolder);
        // The holder is told about the attach after the base adapter has handled it.
        baseViewHolder.onAttach();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        super.onViewDetachedFromWindow(baseViewHolder);
        // The holder is told about the detach after the base adapter has handled it.
        baseViewHolder.onDetach();
    }
}
