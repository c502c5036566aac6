/*
 * Handles the end of a video transcode for the upload screen. On completion it uploads the
 * transcoded file together with the poster path held by the poster fragment. On failure or cancel
 * it hides the owner's loading view, sets a cancelled result and finishes the owner. Progress
 * updates are ignored.
 */
package com.DorvaLia.ui.components.widgets.video;

import android.widget.Toast;

import com.DorvaLia.R;
import com.DorvaLia.helpers.ClickConsumer;
import com.DorvaLia.helpers.ErrorConsumer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.GsonProvider;

import network.AccountKitApi;
import network.AccountKitRepository;

import transcode.TranscodeListener;

import videoeditor.PosterSelectFragment;

public final class VideoUploadActivity$TranscodeCallback extends TranscodeListener
{
    @Override
    public final void onTranscodeCompleted() {
        // outputFile is inherited from TranscodeListener. posterPath is read from the fragment at
        // completion time, so the poster chosen by then is the one uploaded.
        final String absolutePath = outputFile.getAbsolutePath();
        final String posterPath = this.fragment.posterPath;
        final Gson gson = GsonProvider.gson;
        final AccountKitApi api = (AccountKitApi) GsonProvider.retrofit.create(AccountKitApi.class);
        // The upload runs on the io scheduler, and its success and error consumers are called on
        // the main thread.
        new AccountKitRepository(api).uploadVideo(absolutePath, posterPath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClickConsumer(this, 4), new ErrorConsumer(this, 3));
    }

    @Override
    public final void onTranscodeFailed(final Exception ex) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Video Profile transcode fail\t");
        sb.append(ex);
        // The reported message is the fixed prefix, a tab, then the exception's toString.
        FirebaseCrashlytics.getInstance().recordException((Throwable)new Exception(sb.toString()));
        // Toast length 1 is LENGTH_LONG, visibility 4 is INVISIBLE and result 0 is
        // RESULT_CANCELED.
        Toast.makeText(this.owner.getApplicationContext(), R.string.video_transcode_fail, 1).show();
        this.owner.loadingView.setVisibility(4);
        this.owner.setResult(0);
        this.owner.finish();
    }

    @Override
    public final void onTranscodeProgress(final double n) {
    }

    @Override
    public final void onTranscodeCanceled() {
        this.owner.loadingView.setVisibility(4);
        this.owner.setResult(0);
        this.owner.finish();
    }

    public VideoUploadActivity$TranscodeCallback(final VideoUploadActivity videoUploadActivity, final PosterSelectFragment fragment) {
        this.owner = videoUploadActivity;
        this.fragment = fragment;
    }

    public final VideoUploadActivity owner;
    public final PosterSelectFragment fragment;
}
