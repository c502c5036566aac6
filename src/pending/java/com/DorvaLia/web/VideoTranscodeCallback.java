/*
 * Tracks a video transcode for a BaseWebActivity. Progress drives the activity's progress dialog,
 * and cancel or failure dismisses it. On completion it writes a PNG thumbnail of the output file
 * to the cache directory, then uploads the video and thumbnail together. The upload runs on an io
 * thread and delivers results on the main thread to a ClickConsumer holding this callback.
 * sendUploadResult points the activity's callback at videoUploadCallback and runs it with the
 * photo name, photo url and video url.
 */
package com.DorvaLia.web;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.widget.Toast;

import com.DorvaLia.R;
import com.DorvaLia.api.models.profile.VideoUploadResult;
import com.DorvaLia.helpers.ClickConsumer;
import com.google.gson.Gson;
import com.norlanor.Global;

import consumers.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.GsonProvider;
import remote.AccountKitApi;
import remote.UploadRepository;
import transcoder.TranscodeListener;

public final class VideoTranscodeCallback extends TranscodeListener {
    public final BaseWebActivity activity;

    public VideoTranscodeCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTranscodeCompleted() {
        BaseWebActivity.getProgressDialog(activity).dismiss();
        Gson gson = GsonProvider.INSTANCE;
        AccountKitApi api = (AccountKitApi) GsonProvider.retrofit.create(AccountKitApi.class);
        UploadRepository repository = new UploadRepository(api);
        String videoPath = outputFile.getAbsolutePath();
        // The thumbnail is taken from the transcoded output itself, not the source video.
        String thumbnailSourcePath = outputFile.getAbsolutePath();
        // The millisecond timestamp gives each completion its own file name.
        String thumbnailPath = Global.appContext.getCacheDir() + File.separator + "Thumbnail_" + System.currentTimeMillis() + ".png";
        File file = new File(thumbnailPath);
        OutputStream fileOutputStream = null;
        try {
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // A null thumbnail throws inside the try and is handled like any other failure: the
            // file is deleted, a toast is shown, and the upload is skipped.
            ThumbnailUtils.createVideoThumbnail(thumbnailSourcePath, 1).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.video_transcode_fail), Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // The finally block closes the stream on both paths, including the early return after
            // a failure.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        repository.uploadVideo(videoPath, thumbnailPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClickConsumer(this, 8), new ErrorConsumer(2));
    }

    @Override
    public final void onTranscodeProgress(double progress) {
        // The progress value is scaled by 100 and truncated, so 0.427 shows as 42.
        BaseWebActivity.getProgressDialog(activity).setProgress((int) (progress * 100));
    }

    @Override
    public final void onTranscodeCanceled() {
        BaseWebActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public final void onTranscodeFailed(Exception e) {
        Toast.makeText(activity.getApplicationContext(),
                activity.getString(R.string.video_transcode_fail), Toast.LENGTH_SHORT).show();
        BaseWebActivity.getProgressDialog(activity).dismiss();
        e.printStackTrace();
    }

    public static void sendUploadResult(VideoTranscodeCallback callback, VideoUploadResult result) {
        BaseWebActivity activity = callback.activity;
        // The callback is reassigned first, so execCallback and any later use of activity.callback
        // both target the video upload handler.
        activity.callback = activity.videoUploadCallback;
        activity.execCallback(activity.callback, result.getPhotoName(),
                result.getPhotoUrl(), result.getVideoUrl());
    }
}
