package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.contact.Contact;

import java.util.ArrayList;
import java.util.Objects;

public final class ContactToggleClickListener implements View.OnClickListener {
    public final ContactViewHolder adapter;
    public final ContactData data;

    public ContactToggleClickListener(ContactViewHolder contactViewHolderAdapter, ContactData contactViewPostInfo) {
        this.adapter = contactViewHolderAdapter;
        this.data = contactViewPostInfo;
    }

    @Override
    public final void onClick(View view) {
        ContactViewHolder adapter = this.adapter;
        int h = adapter.getPosition();
        ArrayList<ContactItem> items = this.data.items;
        // If there is no item at the holder's position, the click is ignored.
        ContactItem dTContactItem = (ContactItem) CollectionUtils.getOrNull(h, items);
        if (dTContactItem == null) {
            return;
        }
        Contact contact = dTContactItem.contact;
        // A null contact throws here; otherwise the chosen flag is inverted.
        Contact toggled = new Contact(Objects.requireNonNull(contact), !(contact != null ? contact.isChosen() : true));
        ContactItem b = new ContactItem(dTContactItem.position, toggled, dTContactItem.label, dTContactItem.enabled);
        adapter.setData(b);
        // The holder and the list get the same new item, which keeps the view and the data in
        // step.
        items.set(h, b);
    }
}
