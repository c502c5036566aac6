/*
 * Shows a horizontal strip of candidate poster frames for a video file. setVideo builds a new
 * VideoFrameExtractor at 140 dp, reads the video's duration, and installs a fresh six-slot
 * PosterAdapter in the RecyclerView. VideoReadyCallback then points that extractor at
 * itemListener, posts the extraction task, and sets the adapter's callback.
 * setOnFirstImageSetCallback writes to the current adapter, so it must follow setVideo.
 */
package com.DorvaLia.ui.components.widgets.video.views;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.profile.ParcelListWriter;
import com.DorvaLia.helpers.DimenUtil;

import java.util.ArrayList;

import thumbnails.ThumbnailViewHolder;

/**
 * Horizontal list of six candidate poster frames taken from the video.
 */
public class VideoPosterSelectList
        extends FrameLayout {
    /**
     * The layout is inflated into this view; adapter and frameExtractor stay null until setVideo
     * runs.
     */
    public VideoPosterSelectList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_video_poster_select_list, this);

        this.recyclerView = this.findViewById(R.id.view_video_poster_select_list_recycler);
    }


    public interface OnFirstImageSetCallback {
    }

    public static final class PosterAdapter extends RecyclerView.Adapter {

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
            ((ThumbnailViewHolder) holder).bind(i, this.items.get(i), true);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int i) {
            return new ThumbnailViewHolder(ParcelListWriter.inflate(parent, R.layout.view_thumbnail_image_view, parent, false));
        }

        public PosterAdapter() {
            // Six slots, matching the six frames requested in VideoReadyCallback.
            // PosterFrameListener ignores indexes beyond them.
            for (int i = 0; i < 6; i++) {
                this.items.add("");
            }
        }

        /**
         * Bound to the main looper so that item refreshes can be posted to the UI thread.
         */
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public final ArrayList<String> items = new ArrayList<>();
        /**
         * Null until setOnFirstImageSetCallback; an adapter created by a later setVideo starts
         * without one.
         */
        public OnFirstImageSetCallback callback;
    }

    /**
     * Created once per view and kept across setVideo calls, while the extractor and adapter are
     * replaced each time.
     */
    public final VideoPosterSelectList$PosterFrameListener itemListener = new VideoPosterSelectList$PosterFrameListener(this);
    public RecyclerView recyclerView;
    public PosterAdapter adapter;
    public VideoFrameExtractor frameExtractor;

    /**
     * Must be called after setVideo; before that adapter is null.
     */
    public void setOnFirstImageSetCallback(final OnFirstImageSetCallback callback) {
        this.adapter.callback = callback;
    }

    public void setVideo(final String videoPath) {
        // Each call replaces both the extractor and the adapter, so callers must read
        // frameExtractor only after this returns.
        this.frameExtractor = new VideoFrameExtractor(DimenUtil.DensityConverter.instance.dpToPx(140));
        // The duration read on the next line comes from this data source, so it must be set first.
        this.frameExtractor.retriever.setDataSource(videoPath);
        // parseLong throws NumberFormatException if the file reports no duration.
        this.frameExtractor.durationMs = Long.parseLong(this.frameExtractor.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        this.adapter = new PosterAdapter();
        getContext();
        // 0 is horizontal orientation.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        this.recyclerView.setAdapter(this.adapter);
    }
}
