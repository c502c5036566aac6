/*
 * Runs one of four callback bodies chosen by kind; each casts the shared handler and input to its
 * own types and returns Unit.INSTANCE. Kind 1 reacts to a loaded ProfileUserInfo in MainActivity.
 * An expired token shows a logout dialog; otherwise it refreshes the tab position and tags the
 * offerwall, Crashlytics and Analytics with the user's fields. Kind 2 appends a page to
 * SologramFeedAdapter, and kind 3 rewrites tooltips in AllCardsViewModel after an error. Any other
 * kind asks for confirmation before deleting a TogetherPost.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo;
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;
import com.norlanor.presenter.main.MainActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.together.storage.TogetherStorageActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

/**
 * MultiActionHandler's kinds from 1 up, merged into the choice screen's callback by the shrinker; nothing in the app
 * creates them, so they stay out of the build.
 */
final class MultiActionHandlerParts {
    static Object invoke(Object handler, Object in, int kind) {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) handler;
                ProfileUserInfo info = (ProfileUserInfo) in;
                int unsetIndex = MainActivity.UNSET_INDEX;
                // The token check comes first. When the token is expired, none of the tagging
                // below runs, so the user id is never set for that session.
                if (info.isTokenExpired()) {
                    // Any exception from building or showing the dialog is swallowed. The callback
                    // then returns with no dialog and no further handling.
                    try {
                        new AlertDialog.Builder(activity)
                                .setMessage(activity.getString(com.DorvaLia.R.string.main_dialog_drop_title))
                                .setPositiveButton(android.R.string.ok, new LogoutClickListener(activity))
                                .setCancelable(false).show();
                    } catch (Exception ignored) {}
                } else {
                    activity.updateTabPosition();

                    // The offerwall user is set only when the id is present. String.valueOf turns
                    // an id of 42 into "42".
                    if (info.getTapjoyIdx() != null) {
                        Offerwall.setUser(activity, String.valueOf(info.getTapjoyIdx()), true);
                    }

                    AnalyticsLogger logger = AnalyticsLoggerHolder.instance;
                    Firebase firebase = Firebase.INSTANCE;
                    // The "" + concatenation turns each field into text. A null nickname or age is
                    // therefore stored as the string "null" rather than being skipped.
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).setUserId("" + info.getIdx());
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(firebase);
                    analytics.setUserId("" + info.getIdx());
                    analytics.setUserProperty("gender", String.valueOf(info.getGender()));
                    analytics.setUserProperty("nickname", "" + info.getNickname());
                    analytics.setUserProperty("age", "" + info.getAge());
                    analytics.setUserProperty("user_idx", "" + info.getIdx());
                    // Overwritten with the current epoch milliseconds each time this callback runs
                    // for a valid token.
                    analytics.setUserProperty("last_update_time_millis", "" + System.currentTimeMillis());

                    String createdTime = info.getCreatedTime();
                    if (createdTime != null) {
                        try {
                            // Text that does not match the pattern throws ParseException, which is
                            // caught, so created_time is left unset. A parsed value is stored as
                            // epoch milliseconds.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                            Date date = format.parse(createdTime);
                            analytics.setUserProperty("created_time", "" + (date != null ? date.getTime() : 0L));
                        } catch (ParseException ignored) {}
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SologramFeedActivity activity = (SologramFeedActivity) handler;
                Iterable items = (List) in;
                SologramFeedAdapter adapter = activity.adapter;
                adapter.getClass();
                ArrayList adapterItems = adapter.items;
                // An empty adapter list is left untouched and the incoming page is dropped.
                if (!adapterItems.isEmpty()) {
                    int index = ArrayUtils.lastIndex(adapterItems);
                    // The last entry is replaced only when it is the sole entry or a
                    // PendingFeedItem. For example, [A, B, Pending] with page [C, D] becomes [A,
                    // B, C, D, FeedFooterItem]. If the last entry is anything else, the page is
                    // not added.
                    if (index == 0 || adapterItems.get(index) instanceof PendingFeedItem) {
                        adapterItems.remove(index);

                        for (
                                SologramFeedItem sologramListItem : (Iterable<SologramFeedItem>) items
                        ) {
                            adapterItems.add(sologramListItem);
                        }

                        adapterItems.add(FeedFooterItem.INSTANCE);
                        // A full-list refresh, because entries were both removed and appended.
                        adapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AllCardsViewModel viewModel = (AllCardsViewModel) handler;
                Throwable error = (Throwable) in;
                MutableLiveData mutableStateFlow = viewModel.toMeCardsState;
                mutableStateFlow.getClass();
                Object mutableState = mutableStateFlow.getValue();
                // The tooltip rewrite needs a current list. A null state value skips it, but the
                // error below is still emitted.
                if (mutableState != null) {
                    ArrayList current = (ArrayList) mutableState;
                    ArrayList updatedList = new ArrayList(CollectionUtil.collectionSizeOrDefault(current, 10));

                    // Each ToolTip is replaced by copyWithDefaults(item, true, null, 1015), and
                    // every other item is copied unchanged. Order and length therefore match the
                    // current list.
                    for (AllCardItem item : (Iterable<AllCardItem>) current) {
                        if (item instanceof AllCardItem.ToolTip) {
                            item = AllCardItem.ToolTip.copyWithDefaults(((AllCardItem.ToolTip) item), true, null, 1015);
                        }
                        updatedList.add(item);
                    }
                    // The rebuilt list is stored as a new value in place of the one read above.
                    ChannelUtils.setValue(mutableStateFlow, ListUtils2.copyOf(updatedList));
                }

                // Sent in every case, after the list update, so the error follows the tooltip
                // change.
                ChannelUtils.setValue(viewModel.errorEvents, error);

                return Unit.INSTANCE;
            }
            default: {
                TogetherStorageActivity activity = (TogetherStorageActivity) handler;
                TogetherPost post = (TogetherPost) in;
                int initialIndex = TogetherStorageActivity.INITIAL_INDEX;
                // A null post throws NullPointerException here, before any dialog is built.
                post.getClass();
                // The positive button hands the activity and post to PostActionClickListener with
                // kind 1; the negative button uses StorageDialogClickListener.
                new AlertDialog.Builder(activity).setMessage("삭제하시겠습니까?")
                        .setPositiveButton("삭제", new PostActionClickListener(activity, post, 1))
                        .setNegativeButton("취소", new StorageDialogClickListener()).create().show();
                return Unit.INSTANCE;
            }
        }
    }
}
