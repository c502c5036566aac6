/*
 * Kotlin function object whose mode picks the work. In mode 0 the receiver is a card fragment and
 * the value is a card list to show. Any other mode passes the receiver and an ad error to a
 * TnkOffRepository helper and returns its result.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.TnkOffRepository;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function1 {
   public final int mode;
   public final Object receiver;

   public ListCallback(Object receiver, int mode) {
      this.mode = mode;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Object receiver = this.receiver;
      Object result;
      switch (mode) {
         case 0:
            AllCardToMeFragment fragment = (AllCardToMeFragment)receiver;
            ArrayList items = (ArrayList)value;
            // A null list leaves the fragment untouched and returns Unit.
            if (items != null) {
               Iterator iterator = items.iterator();

               // First "interested" entry of the list, or null when there is none
               AllCardItem interested;
               // Stops at the first Interested item. If none exists, interested stays null and the
               // label step is skipped.
               while (true) {
                  if (!iterator.hasNext()) {
                     interested = null;
                     break;
                  }

                  Object next = iterator.next();
                  if ((AllCardItem)next instanceof AllCardItem.Interested) {
                     interested = (AllCardItem)next;
                     break;
                  }
               }

               if (interested != null) {
                  ArrayList<Profile> profiles = ((AllCardItem.Interested)interested).profiles;
                  if (profiles != null) {
                     profiles.size();
                     // The joined label string is not kept, because the call's result is
                     // discarded.
                     CollectionUtils.joinToString(profiles, ", ", null, null, new ProfileLabeler(0), 30);
                  }
               }

               // Loading is cleared before the submit. The adapter receives a new list copied from
               // items, and CardsSubmittedCallback is passed along with it.
               fragment.pagingState.loading = false;
               fragment.adapter().submitItems(new ArrayList<>(items), new CardsSubmittedCallback(fragment));
               return Unit.INSTANCE;
            }

            result = Unit.INSTANCE;
            break;
         default:
            result = TnkOffRepository.a((TnkOffRepository)receiver, (TnkError)value);
      }

      return result;
   }
}
