/*
 * Handles the result of preparing the chosen video. On success it stores the file path as the
 * owner's output name, loads that video into the poster list on page 1, starts frame extraction
 * for it and moves to page 1. On error it hides the loading view, sets a cancelled result and
 * finishes the owner.
 */
package com.DorvaLia.ui.components.widgets.video;

import androidx.viewpager.widget.ViewPager;

import com.DorvaLia.ui.components.widgets.video.views.VideoFrameExtractor;
import com.DorvaLia.ui.components.widgets.video.views.VideoPosterSelectList;
import com.DorvaLia.ui.components.widgets.video.views.VideoPosterSelectList$PosterFrameListener;

import unnamed.ResultCallback;

import videoeditor.PosterReadyCallback;
import videoeditor.PosterSelectFragment;

public final class VideoUploadActivity$VideoReadyCallback implements ResultCallback
{
    @Override
    public final void onSuccess(final int i, final Object o) {
        final String filePath = (String)o;
        this.owner.outputName = filePath;
        this.owner.loadingView.setVisibility(4);
        // getFragment returns only pages the adapter has instantiated, so page 1 must already
        // exist in the pager, or this is null.
        final PosterSelectFragment fragment = (PosterSelectFragment)this.owner.pagerAdapter.getFragment(1);
        fragment.posterSelectList.setVideo(filePath);
        final VideoPosterSelectList b = fragment.posterSelectList;
        final VideoFrameExtractor frameExtractor = b.frameExtractor;
        // The listener is set before the task is built because the task receives it cast to
        // PosterFrameListener. The task then runs on the extractor's handler.
        frameExtractor.listener =  b.itemListener;
        frameExtractor.extractTask = new VideoFrameExtractor.ExtractTask(frameExtractor.retriever, frameExtractor.frameSize, frameExtractor.extractConfig, (VideoPosterSelectList$PosterFrameListener) frameExtractor.listener, true, 6);
        frameExtractor.handler.post(frameExtractor.extractTask);
        fragment.posterSelectList.setOnFirstImageSetCallback(new PosterReadyCallback(fragment));
        final ViewPager viewPager = owner.viewPager;
        // false switches pages without animation.
        viewPager.setCurrentItem(1, false);
    }

    @Override
    public final void onError(final int i, final Exception ex) {
        this.owner.loadingView.setVisibility(4);
        this.owner.setResult(0);
        this.owner.finish();
    }

    public VideoUploadActivity$VideoReadyCallback(final VideoUploadActivity videoUploadActivity) {
        this.owner = videoUploadActivity;
    }

    public final VideoUploadActivity owner;
}
