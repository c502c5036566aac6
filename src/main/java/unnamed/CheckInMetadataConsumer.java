/*
 * Handles a check-in message metadata result for one row of CheckInMessageActivity's
 * received-message list. When the result reports success, it hides that row's badge and copies the
 * result's messages into the stored CheckInItem at the same position. It then asks
 * VoiceMessageLauncher to request that item's message under the "checkin_library" tag, and builds
 * and shows a CheckInMessageDialog for the item. An unsuccessful result does nothing. The position
 * captured at construction must still index the same item in both receiveMessages and the adapter
 * when accept runs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata;
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageTxt;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import java.util.Objects;

public final class CheckInMetadataConsumer implements Consumer {
   public final CheckInMessageActivity activity;
   public final int position;

   public CheckInMetadataConsumer(CheckInMessageActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void accept(Object value) {
      CheckInMessageActivity activity = this.activity;
      int position = this.position;
      // The emitted value must be a CheckInMessageMetadata; anything else throws
      // ClassCastException.
      CheckInMessageMetadata metadata = (CheckInMessageMetadata)value;
      if (metadata.isSuccessful()) {
         try {
            // The view holder is looked up by adapter position. Any failure while
            // hiding the badge is only recorded, so the dialog still opens.
            RecyclerView recyclerView = activity.receiveRecyclerView;
            CheckInMessageViewHolder holder = (CheckInMessageViewHolder)recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
               holder.badge.setVisibility(View.GONE);
            }
         } catch (Exception error) {
            FirebaseCrashlytics.getInstance().recordException(error);
         }

         metadata.getIdx();
         metadata.getNickName();
         metadata.getPhotoUrl();
         metadata.isDidOpen();
         List<CheckInMessageTxt> messages = metadata.getMessages();
         // A null message list becomes an empty list so the size check below cannot fail; with no
         // messages, singleMessage ends up false.
         List list = messages == null ? CollectionsKt.emptyList() : messages;
         metadata.getRowIdx();
         metadata.getStatus();
         metadata.getStatusIcon();
         metadata.getSentTime();
         metadata.getInfo();
         metadata.getCheckinTime();
         metadata.getDistance();
         metadata.getCheckinLocation();
         metadata.getCheckinIdx();
         metadata.getNewBadge();
         CheckInItem item = (CheckInItem)activity.receiveMessages.get(position);
         item.getClass();
         // The stored item's messages are replaced before the dialog reads the item, so the dialog
         // shows the freshly fetched list.
         item.messages = list;
         Lazy instanceLazy = VoiceMessageLauncher.instanceLazy;
         VoiceMessageLauncher.Companion.getInstance().requestMessage(((CheckInItem)activity.receiveMessages.get(position)).idx, "checkin_library");
         // requireNonNull throws NullPointerException when activityRef is null, and then no dialog
         // is built or shown.
         CheckInMessageDialog.Builder builder = new CheckInMessageDialog.Builder(Objects.requireNonNull(activity.activityRef));
         CheckInItem selected = (CheckInItem)activity.receiveMessages.get(position);
         selected.getClass();
         builder.item = selected;
         builder.checkinIdx = ((CheckInItem)activity.receiveMessages.get(position)).checkinIdx;
         builder.profileHandler = new ProfilePointHandler(activity.profilePoint);
         // True only for exactly one message; zero messages, or two or more, give false.
         builder.singleMessage = ((CheckInItem)activity.receiveMessages.get(position)).messages.size() == 1;
         builder.marker = new CheckInItemMarker(activity, position);
         new CheckInMessageDialog(builder).show();
      }

   }
}
