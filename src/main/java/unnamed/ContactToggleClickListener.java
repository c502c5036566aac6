/*
 * Flips the chosen flag of the contact shown in a list row when that row is clicked, then rebinds
 * the row and stores the new item in the adapter's list.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.contact.Contact;

import java.util.ArrayList;
import java.util.Objects;

public final class ContactToggleClickListener implements View.OnClickListener {
    public final ContactViewHolder adapter;
    public final ContactAdapter data;

    public ContactToggleClickListener(ContactViewHolder contactViewHolderAdapter, ContactAdapter contactViewPostInfo) {
        this.adapter = contactViewHolderAdapter;
        this.data = contactViewPostInfo;
    }

    @Override
    public final void onClick(View view) {
        ContactViewHolder adapter = this.adapter;
        // RecyclerView returns -1 when the holder is not bound to a position; the bounds check
        // below turns that, or a stale index, into a no-op.
        int h = adapter.getBindingAdapterPosition();
        ArrayList<AdapterItem> items = this.data.getItems();
        AdapterItem dTContactItem = h >= 0 && h < items.size() ? items.get(h) : null;
        if (dTContactItem == null) {
            return;
        }
        Contact contact = dTContactItem.getContact();
        // The contact is not changed in place: a copy with the opposite flag replaces it, and the
        // new item keeps the old view type.
        Contact toggled = new Contact(Objects.requireNonNull(contact), !(contact != null ? contact.isChosen() : true));
        AdapterItem b = new AdapterItem(dTContactItem.getViewType(), toggled);
        adapter.setData(b);
        items.set(h, b);
    }
}
