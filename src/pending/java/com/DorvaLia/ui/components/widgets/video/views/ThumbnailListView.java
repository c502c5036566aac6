/*
 * Shows a horizontal strip of one thumbnail per whole second of a video above a seek bar, and
 * turns seek-bar handle moves into start and end times on a range-crop fragment. setVideo must run
 * first: it reads the duration, creates the adapter with empty slots and installs the layout
 * manager that the seek callback measures. Extracted frames arrive through thumbCallback, which
 * fills the matching slot and posts a redraw to the main thread. The listener field must hold a
 * VideoRangeCropFragment$RangeListener, because both seek handlers cast it to that type.
 */
package com.DorvaLia.ui.components.widgets.video.views;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.profile.ParcelListWriter;

import java.util.ArrayList;

import thumbnails.ThumbnailViewHolder;

import videoeditor.VideoRangeCropFragment;
import videoeditor.VideoRangeCropFragment$RangeListener;

import videoplayer.ScalingVideoView;

public class ThumbnailListView extends FrameLayout {
    public ThumbnailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_thumbnail_list, this);

        recyclerView = findViewById(R.id.view_thumbnail_list_recycler_view);
        seekBar = findViewById(R.id.view_thumbnail_list_video_seek_bar);
        frameExtractor = new VideoFrameExtractor();
    }

    /**
     * Items start as count empty strings, so extracted paths can later be set by index without
     * changing the list size. A count of zero or below gives an empty list.
     */
    public static final class ThumbnailAdapter extends RecyclerView.Adapter {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public final ArrayList items = new ArrayList<>();

        public ThumbnailAdapter(int count) {
            for (int i = 0; i < count; i++) {
                items.add("");
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ThumbnailViewHolder thumbViewHolder = (ThumbnailViewHolder) viewHolder;
            // Each cell is bound with -1 and false, and shows an empty string until its frame path
            // arrives.
            thumbViewHolder.bind(-1, (String)items.get(position), false);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbnailViewHolder(ParcelListWriter.inflate(parent, R.layout.view_thumbnail_image_view, parent, false));
        }
    }

    public interface OnRangeChangeListener {
    }

    public final VideoSeekBarView.SeekBarDelegate seekCallback = new VideoSeekBarView.SeekBarDelegate() {
        // Maps a seek bar fraction to a playback time in milliseconds.
        public final long positionToTime(float value) {
            // A thumbWidth below zero means the scale has not been measured yet. It is computed
            // once from the visible views and then reused, and offsetMs is added to every result.
            if (thumbWidth < 0) {
                int itemCount = layoutManager.d1() - layoutManager.b1();
                View view = layoutManager.B(layoutManager.d1());
                Rect rect = new Rect();

                view.getGlobalVisibleRect(rect);

                int width = rect.width();
                // Example: a visible cell of 80 by 100 px and an index difference of 5 give 1000 *
                // 0.8 + 5000 = 5800. A fraction of 0.5 with offsetMs 0 then maps to 2900 ms. The
                // float product is truncated to int before the addition.
                thumbWidth = (int) (1000 * ((float) width / (float) rect.height())) + itemCount * 1000;
            }

            return (long) offsetMs + (long) (thumbWidth * value);
        }

        @Override
        public final void onLeftChanged(float value) {
            OnRangeChangeListener rangeListener = ThumbnailListView.this.listener;
            long time = positionToTime(value);
            VideoRangeCropFragment fragment = ((VideoRangeCropFragment$RangeListener) rangeListener).fragment;
            // Handle moves are dropped until the fragment is prepared. After that, the new start
            // is stored, the range is refreshed and playback seeks to the new start; any exception
            // is logged, not thrown.
            if (fragment.isPrepared) {
                float startTime = time;
                try {
                    fragment.startMs = startTime;
                    fragment.updateRange();
                    fragment.videoView.mediaPlayer.seekTo((int) time);
                } catch (Exception e) {
                    Log.e("VideoRangeCropFragment", "onLeftChanged", e);
                }
            }
        }

        @Override
        public final void onRightChanged(float value) {
            OnRangeChangeListener rangeListener = ThumbnailListView.this.listener;
            long time = positionToTime(value);
            VideoRangeCropFragment fragment = ((VideoRangeCropFragment$RangeListener) rangeListener).fragment;
            if (fragment.isPrepared) {
                try {
                    fragment.endMs = time;
                    // Moving the end handle seeks back to the current start, so playback restarts
                    // at the beginning of the range.
                    fragment.updateRange();
                    ScalingVideoView videoView = fragment.videoView;
                    int startTime = (int) fragment.startMs;
                    videoView.mediaPlayer.seekTo(startTime);
                } catch (Exception e) {
                    Log.e("VideoRangeCropFragment", "onRightChanged", e);
                }
            }
        }
    };
    public final VideoFrameExtractor.FrameListener thumbCallback = new VideoFrameExtractor.FrameListener() {
        @Override
        public final void onFrameExtracted(int index, String imagePath) {
            ThumbnailAdapter adapter = ThumbnailListView.this.adapter;
            // Frames that arrive before setVideo has created the adapter are dropped. index must
            // be below the slot count, because ArrayList.set throws otherwise.
            if (adapter != null) {
                adapter.items.set(index, imagePath);
                adapter.mainHandler.post(new ThumbnailUpdateTask(adapter, index));
            }
        }
    };

    public RecyclerView recyclerView;
    public ThumbnailAdapter adapter;
    public OnRangeChangeListener listener;

    public LinearLayoutManager layoutManager;

    public VideoSeekBarView seekBar;

    public VideoFrameExtractor frameExtractor;

    /**
     * -1 marks the scale as not yet computed; positionToTime fills it on first use.
     */
    public int thumbWidth = -1;
    public int offsetMs = 0;

    public void setVideo(Uri uri) {
        frameExtractor.retriever.setDataSource(this.getContext(), uri);
        // The duration metadata is a decimal string of milliseconds. parseLong throws if the
        // retriever returns no value.
        frameExtractor.durationMs = Long.parseLong(frameExtractor.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        long duration = frameExtractor.durationMs;
        // Whole seconds, rounded down: 12,500 ms gives 12 thumbnails. A negative duration gives
        // -1, which the adapter treats as empty.
        int itemCount = (duration < 0) ? -1 : (int) (duration / 1000);
        adapter = new ThumbnailAdapter(itemCount);

        getContext();
        this.layoutManager = new LinearLayoutManager(0, false);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.i(new ThumbnailScrollListener(this));

        long duration2 = frameExtractor.durationMs;
        int duration2seconds = (duration2 < 0) ? -1 : (int) (duration2 / 1000);
        // The seek bar gets the same whole-second count as the strip.
        seekBar.setVideoLength(duration2seconds);
    }
}
