/*
 * Shows check-in messages in two paginated lists, received and sent, and each list has its own
 * item list, adapter, footer, total and row-index cursor. onCreate wires the views and starts one
 * request for both lists. Further pages are fetched from a list's last row index when its footer
 * is tapped or its scroll listener fires. appendReceivedMessages and appendSentMessages add a
 * fetched page, move the cursor forward and keep the footer visible only while the total exceeds
 * the number of loaded items. Every request runs on the io scheduler, delivers on the main thread
 * and is held in compositeDisposable.
 */
package com.DorvaLia.location.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.DorvaLia.R;
import com.DorvaLia.helpers.PaginationScrollListener;
import unnamed.BaseActivity;
import com.google.gson.Gson;
import com.norlanor.data.checkin.entity.CheckInMessageMetadata;

import spans.SpanColorHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import errors.DefaultErrorConsumer;
import network.ApiClient;
import services.CheckInService;
import unnamed.GsonProvider;

public class CheckInMessageActivity extends BaseActivity {
    public CheckInMessageActivity self;
    public static final int DEFAULT_ROW = 0;
    public ArrayList sentMessages;
    public ArrayList receivedMessages;
    public adapters.MessageListAdapter sentAdapter;
    public adapters.MessageListAdapter receivedAdapter;
    public RecyclerView receivedList;
    public RecyclerView sentList;
    public TextView receivedTitle;
    public TextView sentTitle;
    public TextView receivedFooter;
    public TextView sentFooter;
    /**
     * Server totals, compared with the size of the loaded list to decide whether the footer shows.
     */
    public int receivedTotal;
    public int sentTotal;
    /**
     * Row index of the last loaded message, sent to getMessagePage as the cursor for the next
     * page; it starts at 0.
     */
    public  int receivedLastRowIdx;
    public int sentLastRowIdx;
    public int profilePoint;
    public int messagePoint;

    /**
     * An empty page leaves the cursor unchanged, so the next request asks for the same page again.
     * With receivedTotal 25 and 20 items loaded, the footer stays visible; after a further page of
     * 5 it is hidden.
     */
    public final void appendReceivedMessages(final List<CheckInMessageMetadata> checkInMessageList) {
        for (CheckInMessageMetadata checkInMessage : checkInMessageList) {
            receivedMessages.add(new messages.CheckInMessageItem(checkInMessage));
        }
        // The cursor advances to the last item of every non-empty page.
        if (checkInMessageList.size() > 0) {
            CheckInMessageMetadata lastMessage = checkInMessageList.get(checkInMessageList.size() - 1);
            receivedLastRowIdx = lastMessage.getRowIdx();
        }
        receivedFooter.setVisibility(receivedTotal > receivedMessages.size() ? View.VISIBLE : View.GONE);
        receivedAdapter.notifyDataSetChanged();
    }

    /**
     * Works like appendReceivedMessages, but on the sent list, its cursor and its footer.
     */
    public final void appendSentMessages(final List<CheckInMessageMetadata> checkInMessageList) {
        for (CheckInMessageMetadata checkInMessage : checkInMessageList) {
            sentMessages.add(new messages.CheckInMessageItem(checkInMessage));
        }
        if (checkInMessageList.size() > 0) {
            CheckInMessageMetadata lastMessage = checkInMessageList.get(checkInMessageList.size() - 1);
            sentLastRowIdx = lastMessage.getRowIdx();
        }
        sentFooter.setVisibility(sentTotal > sentMessages.size() ? View.VISIBLE : View.GONE);
        sentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkin_message);

        setBarTitle(getString(R.string.location_friend_title));

        self = this;

        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            // Bundle.getInt returns 0 for a missing key, so both values stay 0 when the extras
            // lack them.
            profilePoint = bundle.getInt("profile_point");
            messagePoint = bundle.getInt("message_point");
        }

        // Toolbar setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.tv_checkin_message_toolbar);
        toolbar.setTitle(getString(R.string.location_friend_title));

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.profile_black_595959));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_nav_chevron_black));
        toolbar.setNavigationOnClickListener(
                new handlers.ActivityClickListener(this, 0));

        // View initialize
        receivedList = (RecyclerView) findViewById(R.id.rv_location_message_recieve);
        sentList = (RecyclerView) findViewById(R.id.rv_location_message_send);

        receivedTitle = (TextView) findViewById(R.id.tv_location_message_recieve_title);
        sentTitle = (TextView) findViewById(R.id.tv_location_message_send_title);
        receivedFooter = (TextView) findViewById(R.id.tv_location_message_recieve_footer);
        sentFooter = (TextView) findViewById(R.id.tv_location_message_send_footer);

        receivedMessages = new ArrayList<>();
        sentMessages = new ArrayList<>();

        showLoadingDialog();
        Gson gson = ApiClient.gson;
        // For each subscribe call in this class, the first consumer receives the result and the
        // second the error. Here both are handlers given this activity and kind 0.
        Disposable disposable = ((CheckInService) GsonProvider.retrofit.create(CheckInService.class))
                .getMessageLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new handlers.CheckInListLoader(this, 0),
                        new handlers.CheckInListResponseHandler(this, 0));
        compositeDisposable.add(disposable);

        // The adapters are created after the request starts. This is fine because results arrive
        // through observeOn(mainThread) in a later main-thread pass, after onCreate has returned.
        receivedAdapter = new adapters.MessageListAdapter(receivedMessages);
        receivedList.setAdapter(receivedAdapter);
        receivedList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        receivedList.setLayoutManager(new LinearLayoutManager(this));
        receivedList.setItemAnimator(new DefaultItemAnimator());

        sentAdapter = new adapters.MessageListAdapter(sentMessages);
        sentList.setAdapter(sentAdapter);
        sentList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        sentList.setLayoutManager(new LinearLayoutManager(this));
        sentList.setItemAnimator(new DefaultItemAnimator());

        // Tap 더보기.
        receivedFooter.setOnClickListener(view -> {
            // Fetches the next received page starting after receivedLastRowIdx.
            loadReceivedMessages(CheckInMessageActivity.this);
        });

        // The sent footer goes through an ActivityClickListener with kind 1, while the received
        // footer calls loadReceivedMessages directly.
        sentFooter.setOnClickListener(
                new handlers.ActivityClickListener(this, 1));

        // Each scroll listener gets a callback that fetches the next page of its own list.
        receivedList.addOnScrollListener(
                new PaginationScrollListener(CheckInMessageActivity.this, () -> loadReceivedMessages(CheckInMessageActivity.this)));

        sentList.addOnScrollListener(
                new PaginationScrollListener(CheckInMessageActivity.this, () -> loadSentMessages(CheckInMessageActivity.this)));
    }

    /**
     * Appends the count after a space and colors only its digits. For the text "Sent" and count
     * 12, temp is "Sent 12", numberCount is 2 and the span covers indices 5 to 7. For a negative
     * count the minus sign is counted too, so it is also colored.
     */
    public static SpannableStringBuilder buildBoldCountString(final int count, final String text) {
        String temp = text + " " + count;
        int numberCount = String.valueOf(count).length();

        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(temp);

        SpanColorHelper.setColor(ssb, "#38C6FF", temp.length() - numberCount, temp.length());

        return ssb;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("screen_name", "nearby_inbox");
    }

    /**
     * Requests the "from_me" page after sentLastRowIdx, with the handlers using kind 1. The
     * received list below uses "to_me" and kind 2.
     */
    public static void loadSentMessages(final CheckInMessageActivity thiz) {
        thiz.showLoadingDialog();

        Gson gson = ApiClient.gson;
        thiz.compositeDisposable.add(
                ((CheckInService) GsonProvider.retrofit.create(CheckInService.class))
                        .getMessagePage("from_me", thiz.sentLastRowIdx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new handlers.CheckInListResponseHandler(thiz, 1),
                                new handlers.CheckInListLoader(thiz, 1)));
    }

    public static void loadReceivedMessages(final CheckInMessageActivity thiz) {
        thiz.showLoadingDialog();

        Gson gson = ApiClient.gson;
        thiz.compositeDisposable.add(
                ((CheckInService) GsonProvider.retrofit.create(CheckInService.class))
                        .getMessagePage("to_me", thiz.receivedLastRowIdx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new handlers.CheckInListResponseHandler(thiz, 2),
                                new handlers.CheckInListLoader(thiz, 2)));
    }

    /**
     * Reads the type and id of the item at position while the call is being built. An index
     * outside receivedMessages therefore throws before any request is sent. On success the handler
     * gets the same position and kind 0; errors go to DefaultErrorConsumer.
     */
    public static void deleteReceivedMessage(final CheckInMessageActivity thiz, final int position) {
        Gson gson = ApiClient.gson;
        thiz.compositeDisposable.add(
                ((CheckInService) GsonProvider.retrofit.create(CheckInService.class))
                        .deleteMessage(((messages.CheckInMessageItem) thiz.receivedMessages.get(position)).messageType,
                                ((messages.CheckInMessageItem) thiz.receivedMessages.get(position)).messageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new handlers.ItemActionHandler(thiz, position, 0),
                                new DefaultErrorConsumer(1)));
    }

    /**
     * Sent-list counterpart of deleteReceivedMessage, which passes kind 1.
     */
    public static void deleteSentMessage(final CheckInMessageActivity thiz, final int position) {
        // Same as deleteReceivedMessage but indexes sentMessages, so position must be valid for
        // that list.
        Gson gson = ApiClient.gson;
        thiz.compositeDisposable.add(
                ((CheckInService) GsonProvider.retrofit.create(CheckInService.class))
                        .deleteMessage(((messages.CheckInMessageItem) thiz.sentMessages.get(position)).messageType,
                                ((messages.CheckInMessageItem) thiz.sentMessages.get(position)).messageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new handlers.ItemActionHandler(thiz, position, 1),
                                new DefaultErrorConsumer(1)));
    }
}
