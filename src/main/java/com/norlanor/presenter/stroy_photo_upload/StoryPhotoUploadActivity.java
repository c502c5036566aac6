/*
 * Screen for creating or editing a story photo with a comment. onCreate reads the mode from the
 * intent extras: mode 1 starts camera capture, mode 2 starts an image picker, and mode 3 shows an
 * existing photo and comment for editing. Camera and picker results come back through
 * onActivityResult, which turns the returned URI into a file, keeps its path and shows it. The
 * upload menu item then either modifies the story (mode 3) or uploads photoPath with the comment.
 * The uploading flag guards both requests, and each subscription is added to the inherited
 * compositeDisposable.
 */
package com.norlanor.presenter.stroy_photo_upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.DorvaLia.R;
import com.norlanor.components.widgets.rect.RectImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityUtils;
import unnamed.UriFileResolver;
import unnamed.ImageLoader;
import unnamed.InjectableStoryPhotoUploadActivity;
import unnamed.RequestOptionsPresets;
import unnamed.CameraCaptureHelper;
import unnamed.UploadFailureConsumer;
import unnamed.UploadCompleteConsumer;
import androidx.activity.OnBackPressedCallback;
import unnamed.StoryRepository;
import unnamed.LayoutInflaterProvider;
import unnamed.PermissionHelper;

public class StoryPhotoUploadActivity extends InjectableStoryPhotoUploadActivity {

    /**
     * Mode from the "kind" extra: 1 is camera, 2 is picker, 3 is edit. It stays 0 when there are
     * no extras, so onCreate starts nothing and the upload item takes the uploadStory branch.
     */
    public int kind = 0;
    public int storyIdx = 0;
    public String comment = "";
    /**
     * Path of the captured or picked file, or the "photo_url" extra in edit mode; this is what
     * uploadStory sends.
     */
    public String photoPath;
    public RectImageView photoView;
    public TextView commentView;
    public CameraCaptureHelper imagePicker;
    public StoryRepository photoUploader;

    /**
     * Set to true before a request is subscribed, so repeated taps on the upload item start only
     * one request; this class never sets it back to false.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    public final PermissionHelper permissionHandler = new PermissionHelper(this);
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick closes the screen, since there is no photo to show.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        try {
            File photoFile = null;

            // Request code 1 is the camera capture. Its file comes from the URI the helper stored,
            // not from the returned intent.
            if (requestCode == 1 && imagePicker.captureUri != null) {
                photoFile = UriFileResolver.resolve(this, imagePicker.captureUri);
            }
            if (data != null) {
                if (data.getData() != null) {
                    // Request code 2 is the picker, whose URI arrives in the returned intent. If
                    // neither branch matches, photoFile stays null and the screen stays open with
                    // no photo.
                    if (requestCode == 2) {
                        photoFile = UriFileResolver.resolve(this, data.getData());
                    }
                }
            }
            if (photoFile != null) {
                photoPath = photoFile.getPath();

                Uri uri = Uri.fromFile(photoFile);

                // The image is only loaded into the view while the context check passes.
                if (ActivityUtils.isContextAlive(this)) {
                    com.bumptech.glide.Glide.with(this).load(uri).apply(RequestOptionsPresets.DEFAULT).into(photoView);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A URI that cannot be resolved to a file closes the screen.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_story_photo_upload);
        LayoutInflaterProvider.apply(findViewById(R.id.root));
        initToolbar();
        setBarTitle(getString(R.string.new_story));

        commentView = findViewById(R.id.comment);
        photoView = findViewById(R.id.story_photo);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When extras exist but "kind" is absent, the mode defaults to 1 (camera).
            kind = extras.getInt("kind", 1);
            storyIdx = extras.getInt("story_idx");
            comment = extras.getString("comment");
            photoPath = extras.getString("photo_url");
        }

        imagePicker = new CameraCaptureHelper(this);

        switch (kind) {
            case 1:
                startActivityForResult(imagePicker.createCaptureIntent(), 1);
                break;
            case 2:
                // The system photo picker action is tried first. If starting it throws, for
                // example because nothing handles it, a GET_CONTENT chooser for any image type is
                // used with the same request code.
                try {
                    startActivityForResult(new Intent("android.provider.action.PICK_IMAGES"), 2);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                }
                break;
            // Edit mode opens no picker; it fills in the existing comment and, if a path was
            // given, the existing photo.
            case 3:
                setBarTitle(getString(R.string.new_story_modify));
                commentView.setText(comment);
                if (!TextUtils.isEmpty(photoPath)) {
                    ImageLoader.load(this, photoPath, photoView, null);
                }
                break;
        }

        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_upload, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.upload_photo) {
            if (kind == 3) {
                if (!uploading.get()) {
                    uploading.set(true);

                    // The edit sends the comment and the story index as a string; the photo is not
                    // sent again. The work runs on the io scheduler and the results are delivered
                    // on the main thread.
                    Disposable disposable = photoUploader.modifyStory(commentView.getText().toString(), Integer.toString(storyIdx))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UploadCompleteConsumer(this), new UploadFailureConsumer(this));

                    // Added to the inherited compositeDisposable so it is held with the activity's
                    // other subscriptions.
                    compositeDisposable.add(disposable);
                }
            } else {
                if (!uploading.get()) {
                    uploading.set(true);

                    // Every mode other than 3, including 0, uploads the file at photoPath, which
                    // is still null if no photo was chosen.
                    Disposable disposable = photoUploader.uploadStory(photoPath, commentView.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UploadCompleteConsumer(this), new UploadFailureConsumer(this));

                    compositeDisposable.add(disposable);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are forwarded to the helper created with this activity so its permission
        // handling runs.
        permissionHandler.handleResult(requestCode, permissions, grantResults);
    }
}
