/*
 * A click listener whose kind selects one of three actions on the held target. Kind 0 gathers the
 * phone numbers of the chosen contacts in a BlockFriendsContactActivity and launches a
 * BlockContactsJob with them in the activity's lifecycle coroutine scope. Kind 1 opens the
 * smoking-options picker on a SignUpProfileActivity. Any other kind opens a bound banner's URL in
 * DirectWebActivity.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.card.card.BannerCards;
import com.norlanor.dorvalia.data.entity.contact.Contact;
import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.web.DirectWebActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleKt;

public final class ClickDispatcher9 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickDispatcher9(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            BlockFriendsContactActivity activity = (BlockFriendsContactActivity)target;
            ArrayList<ContactItem> items = ((ContactListAdapter)activity.adapter.getValue()).items;
            ArrayList chosen = new ArrayList<>();
            for (Object item : items) {
               ContactItem contactItem = (ContactItem)item;
               // Only items of view type 1 are considered; items of any other view type are never
               // collected.
               if (1 == contactItem.viewType) {
                  Contact contact = contactItem.contact;
                  // an item without contact data counts as chosen
                  if (contact != null ? contact.isChosen() : true) {
                     chosen.add(item);
                  }
               }
            }

            ArrayList numbers = new ArrayList<>(CollectionUtil.sizeOrDefault(chosen, 10));
            Iterator iterator = chosen.iterator();

            // The numbers keep the order of the chosen items, and a missing contact or number
            // becomes an empty string, so the list is always as long as the chosen list.
            while(iterator.hasNext()) {
               Contact contact = ((ContactItem)iterator.next()).contact;
               String number = null;
               if (contact != null) {
                  number = contact.getNumber();
               }

               if (number == null) {
                  number = "";
               }

               numbers.add(number);
            }

            // The button is disabled before the job starts, and nothing in this listener turns it
            // back on.
            activity.binding.blockButton.setEnabled(false);
            BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockContactsJob(activity, numbers, null));
            return;
         }
         case 1: {
            SignUpProfileActivity activity = (SignUpProfileActivity)target;
            List<String> options = activity.getOptions().smokingOptions;
            String title = activity.getString(R.string.signup_profile_smoke);
            // Passes the smoking options and the title string, with
            // ProfileActionDispatcher(activity, 1) and a SmokingPickHandler as the two callbacks.
            activity.showPickerDialog(options, title, new ProfileActionDispatcher(activity, 1), new SmokingPickHandler(activity));
            return;
         }
         default: {
            LoveKinBannerHolder holder = (LoveKinBannerHolder)target;
            BannerCards banner = holder.banner;
            // When no banner is bound, the click does nothing.
            if (banner != null) {
               DirectWebActivity.launch(holder.context, banner.getUrl());
            }
            return;
         }
      }
   }
}
