/*
 * Stores each extracted frame path in the owning poster list's adapter, then posts a refresh of
 * that item to the main thread.
 */
package com.DorvaLia.ui.components.widgets.video.views;

public final class VideoPosterSelectList$PosterFrameListener implements VideoFrameExtractor.FrameListener {
    @Override
    public final void onFrameExtracted(final int index, final String path) {
        final VideoPosterSelectList.PosterAdapter adapter = owner.adapter;
        // Frames that arrive before the adapter exists, or with an index beyond its item count,
        // are ignored.
        if (adapter != null && adapter.items.size() > index) {
            adapter.items.set(index, path);
            adapter.mainHandler.post(new PosterUpdateTask(adapter, index, path));
        }
    }

    public VideoPosterSelectList$PosterFrameListener(final VideoPosterSelectList videoPosterSelectList) {
        owner = videoPosterSelectList;
    }

    public final VideoPosterSelectList owner;
}
