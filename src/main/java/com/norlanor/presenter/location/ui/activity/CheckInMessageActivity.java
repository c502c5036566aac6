/*
 * Shows received and sent check-in messages in two separate lists, each with its own RecyclerView,
 * adapter, backing list, total count, row cursor and "more" footer. onCreate builds both lists and
 * starts the first fetch on the io scheduler, with results delivered on the main thread. Paging
 * requests pass the last loaded row index for their list. addReceiveMessages and addSendMessages
 * append a page, move the cursor and update the footer. Deletes go through the repository by list
 * position, and every subscription is added to compositeDisposable.
 */
package com.norlanor.presenter.location.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata;
import com.dorvalia.designsystem.component.DorvaLiaAppBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsLogger;
import listeners.BackClickListener;
import unnamed.CheckInItem;
import unnamed.CheckInErrorConsumer;
import unnamed.CheckInMessageAdapter;
import unnamed.CheckInMessageBase;
import unnamed.CheckInMessageConsumer;
import unnamed.CheckInMessageListener;
import unnamed.CheckInMetadataConsumer;
import unnamed.CheckInRepository;
import unnamed.DeleteReceivedErrorConsumer;
import unnamed.DeleteSentSuccessConsumer;
import unnamed.FastMatchingClickAction;
import unnamed.FlowHelpers;
import unnamed.FromMeErrorConsumer;
import unnamed.InfiniteScrollListener;
import unnamed.LayoutInflaterProvider;
import unnamed.NextMatchingClickAction;
import unnamed.ReceiveFooterClickListener;
import unnamed.ReceiveLoadMoreListener;
import unnamed.SendFooterClickListener;
import unnamed.SendLoadMoreListener;
import unnamed.StyleSpanApplier;
import unnamed.TextFormatter;
import unnamed.ToMeErrorConsumer;

/**
 *
 * 체크인 메시지(받은/보낸) 목록 화면
 *
 */
public class CheckInMessageActivity extends CheckInMessageBase {
    public static final int defaultValue = 0;

    public RecyclerView receiveRecyclerView;
    public RecyclerView sendRecyclerView;
    public TextView receiveTitle;
    public TextView sendTitle;
    public TextView receiveFooter;
    public TextView sendFooter;
    public CheckInMessageAdapter receiveAdapter;
    public CheckInMessageAdapter sendAdapter;
    /**
     * Every fetch and delete goes through this repository, so it must be set before onCreate
     * reaches the first fetch.
     */
    public CheckInRepository checkInRepository;

    /**
     * These backing lists are shared with the adapters; rows are appended in page order and each
     * adapter is refreshed after a page lands.
     */
    public ArrayList<CheckInItem> receiveMessages;
    public ArrayList<CheckInItem> sendMessages;

    /**
     * Totals that are compared with the loaded list sizes to decide whether each footer stays
     * visible.
     */
    public int receiveTotalCount;
    public int sendTotalCount;
    /**
     * Row index of the last loaded message in each list, passed as the paging cursor to
     * fetchMessages; it stays 0 until a non-empty page arrives.
     */
    public int receiveLastRowIdx;
    public int sendLastRowIdx;
    /**
     * Set to this in onCreate.
     */
    public CheckInMessageActivity activityRef;
    /**
     * From the "profile_point" extra; 0 when the key is absent.
     */
    public int profilePoint;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkin_message);
        LayoutInflaterProvider.apply(findViewById(R.id.root));
        setBarTitle(getString(R.string.location_friend_title));

        activityRef = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            profilePoint = bundle.getInt("profile_point");
            bundle.getInt("message_point");
        }

        DorvaLiaAppBar appBar = findViewById(R.id.app_bar);
        appBar.setAppBarBackgroundColor(Color.TRANSPARENT);
        appBar.setBackButtonClickListener(new BackClickListener(this, 0));

        receiveRecyclerView = findViewById(R.id.rv_location_message_recieve);
        sendRecyclerView = findViewById(R.id.rv_location_message_send);

        receiveTitle = findViewById(R.id.tv_location_message_recieve_title);
        sendTitle = findViewById(R.id.tv_location_message_send_title);

        receiveFooter = findViewById(R.id.tv_location_message_recieve_footer);
        sendFooter = findViewById(R.id.tv_location_message_send_footer);

        receiveMessages = new ArrayList<>();
        sendMessages = new ArrayList<>();

        // fetch checkin message list
        Disposable checkInMessageDisposal = checkInRepository.fetchCheckInMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextMatchingClickAction(this, 0), new CheckInErrorConsumer());
        // Registered so this fetch is disposed together with the screen's other subscriptions.
        compositeDisposable.add(checkInMessageDisposal);

        // The received adapter is given no click listener, unlike the sent adapter below.
        receiveAdapter = new CheckInMessageAdapter(receiveMessages);
        receiveRecyclerView.setAdapter(receiveAdapter);
        receiveRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        receiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        receiveRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A sent row's tap deletes that message.
        sendAdapter = new CheckInMessageAdapter(sendMessages, new CheckInMessageListener(this));
        sendRecyclerView.setAdapter(sendAdapter);
        sendRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        sendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sendRecyclerView.setItemAnimator(new DefaultItemAnimator());

        receiveFooter.setOnClickListener(new ReceiveFooterClickListener(this, 0));
        sendFooter.setOnClickListener(new SendFooterClickListener(this));

        // Each list pages on its own: received messages load through ReceiveLoadMoreListener, sent
        // ones through SendLoadMoreListener.
        receiveRecyclerView.addOnScrollListener(new InfiniteScrollListener(this, new ReceiveLoadMoreListener(this)));
        sendRecyclerView.addOnScrollListener(new InfiniteScrollListener(this, new SendLoadMoreListener(this)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logScreenName("nearby_inbox");
    }

    /**
     * Fetch more sent (from-me) messages.
     * @see CheckInMessageActivity#loadToMeMessages(CheckInMessageActivity)
     */
    public static void loadFromMeMessages(CheckInMessageActivity activityRef) {
        // Fetch more from-me messages
        Disposable fromMeMessageDisposal = activityRef.checkInRepository.fetchMessages("from_me", activityRef.sendLastRowIdx)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CheckInMessageConsumer(activityRef, 0), new FromMeErrorConsumer());
        // The cursor is read when the request is built, so the page asked for follows whatever
        // sendLastRowIdx held at that moment. Results go to CheckInMessageConsumer and errors to
        // FromMeErrorConsumer.
        activityRef.compositeDisposable.add(fromMeMessageDisposal);
    }

    /**
     * Fetch more received (to-me) messages.
     * @see CheckInMessageActivity#loadFromMeMessages(CheckInMessageActivity)
     */
    public static void loadToMeMessages(CheckInMessageActivity activityRef) {
        // Fetch more to-me messages
        Disposable toMeMessageDisposal = activityRef.checkInRepository.fetchMessages("to_me", activityRef.receiveLastRowIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FastMatchingClickAction(activityRef, 0), new ToMeErrorConsumer());
        // Same pattern as the from-me load, but with the to_me filter and receiveLastRowIdx as the
        // cursor.
        activityRef.compositeDisposable.add(toMeMessageDisposal);
    }

    /**
     * Delete Received Message.
     * @param position position in the received list
     */
    public static void deleteReceivedMessage(CheckInMessageActivity activityRef, int position) {
        // position must be a valid index in receiveMessages. Both ids come from that row at call
        // time, and the success consumer gets the position rather than the row.
        Disposable deleteReceiveMessageDisposal = activityRef.checkInRepository.deleteMessage(activityRef.receiveMessages.get(position).checkinIdx, activityRef.receiveMessages.get(position).idx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInMetadataConsumer(activityRef, position), new DeleteReceivedErrorConsumer());
        activityRef.compositeDisposable.add(deleteReceiveMessageDisposal);
    }

    /**
     * Delete Send Message.
     * @param position position in the sent list
     */
    public static void deleteSentMessage(CheckInMessageActivity activityRef, int position) {
        // position must be a valid index in sendMessages; the success handler receives that row,
        // as later rows move up when an earlier delete lands first.
        Disposable deleteSendMessageDisposal = activityRef.checkInRepository.deleteMessage(activityRef.sendMessages.get(position).checkinIdx, activityRef.sendMessages.get(position).idx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSentSuccessConsumer(activityRef, activityRef.sendMessages.get(position)));
        activityRef.compositeDisposable.add(deleteSendMessageDisposal);
    }

    /**
     * Add Receive Message.
     * @param messages, List<CheckInMessageMetadata>
     */
    public final void addReceiveMessages(List<CheckInMessageMetadata> messages) {
        // Each message is wrapped in a CheckInItem and appended after the rows already loaded,
        // which keeps page order.
        for (CheckInMessageMetadata message : messages) {
            receiveMessages.add(new CheckInItem(message));
        }

        // Every non-empty page moves receiveLastRowIdx to its last message.
        if(messages.size() > 0) {
            // An empty page leaves the cursor where it was, so the next load starts from the same
            // row again.
            CheckInMessageMetadata metadata = FlowHelpers.getFromEnd(1, messages);
            receiveLastRowIdx = metadata.getRowIdx();
        }
        // With receiveTotalCount 25 and 20 rows loaded, the footer shows; after five more rows, 25
        // is not above 25 and the footer hides. An empty list with a total of 0 also hides it.
        receiveFooter.setVisibility(receiveTotalCount > receiveMessages.size() ? View.VISIBLE : View.GONE);
        // The whole list is redrawn, because the appended range is not reported separately.
        receiveAdapter.notifyDataSetChanged();
    }

    /**
     * Add Send Message.
     * @param messages, List<CheckInMessageMetadata>
     */
    public final void addSendMessages(List<CheckInMessageMetadata> messages) {
        for (CheckInMessageMetadata message : messages) {
            sendMessages.add(new CheckInItem(message));
        }
        // Every non-empty page moves sendLastRowIdx to its last message.
        if(messages.size() > 0) {
            // Same cursor rule as the received list: an empty page keeps sendLastRowIdx unchanged.
            CheckInMessageMetadata metadata = FlowHelpers.getFromEnd(1, messages);
            sendLastRowIdx = metadata.getRowIdx();
        }

        // The footer shows only while sendTotalCount is above the number of loaded sent rows.
        sendFooter.setVisibility(sendTotalCount > sendMessages.size() ? View.VISIBLE : View.GONE);
        sendAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the joined text of index and value, then colors its last offset characters, where
     * offset is the digit count of index.
     */
    public static SpannableStringBuilder buildHighlightedText(int index, String value) {
        String indexAppend = TextFormatter.joinWithIndex(index, value, " ");

        // An index of 12 gives an offset of 2; a negative index counts its minus sign too, so -3
        // also gives 2.
        int offset = String.valueOf(index).length();
        SpannableStringBuilder highlightedText = SpannableStringBuilder.valueOf(indexAppend);
        // For a joined text of length 10 and an index of 12, the span runs from 8 to 10, covering
        // the final two characters.
        StyleSpanApplier.applyColorSpan(highlightedText, "#38C6FF", indexAppend.length() - offset, indexAppend.length());

        return highlightedText;
    }
}
