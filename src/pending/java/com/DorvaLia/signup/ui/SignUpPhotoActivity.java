/*
 * Lets a new user fill six profile media slots during signup and then submit the signup. Tapping a
 * slot opens an option dialog, and the chosen option launches a camera, gallery, video, crop or
 * Facebook flow through startActivityWithPhotoPermission. onActivityResult routes each request
 * code to the next step: a crop and then an upload for photos, or a length check and then
 * VideoUploadActivity for videos. Finished media land in a slot through setPhotoAtSelected, and
 * the slot list is stored as JSON in the key-value cache so onCreate can restore it. The confirm
 * button gathers file names, cached story items and eight cached detail values and submits a
 * FacebookPhotoTask, while static wrappers expose the loading dialog, the membership task and the
 * cache reset to other classes.
 */
package com.DorvaLia.signup.ui;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.Global;
import com.DorvaLia.R;
import com.DorvaLia.api.models.users.Membership;
import com.DorvaLia.api.models.users.UploadPhoto;
import com.DorvaLia.ui.ImagePopupActivity;
import com.DorvaLia.ui.components.widgets.video.VideoUploadActivity;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.Unit;

import unnamed.BaseActivity;
import app.main.file.FileResolver;
import app.main.function.ReceiptData;
import app.main.network.ApiClient;
import app.main.network.ApiResponseListener;
import app.main.network.ImageDownloadCallback;
import app.main.network.api.ApiMetadata;
import app.main.network.api.ApiRequests;
import app.main.network.api.download.ImageDownloader;
import app.main.permission.helper.PermissionHelper;
import unnamed.PermissionRequest;
import app.main.signup.adapter.PhotoAdapter;
import app.main.signup.dialog.list.ListDialog;
import app.main.signup.holder.VideoViewHolder;
import app.main.signup.model.MyTypeOptionsProvider;
import app.main.signup.model.ProfilePhoto;
import app.main.signup.model.StoryItem;
import app.main.signup.model.StoryPhoto;
import app.main.signup.task.ChooserIntentWrapper;
import app.main.signup.task.FacebookPhotoTask;
import app.main.signup.task.IntentWrapper;
import app.main.signup.task.MembershipTask;
import app.main.signup.task.PhotoItemDecoration;
import app.main.signup.task.PhotoScrollListener;
import app.main.util.PhotoHelper;
import app.main.util.RecyclerItemClickListener;
import app.main.util.cache.KeyValueCache;
import app.main.util.cache.event.CacheResetEvent;

import org.json.JSONObject;

public class SignUpPhotoActivity extends BaseActivity {

    public RecyclerView photoRecyclerView;
    public AppCompatImageView confirmFirstView;
    public AppCompatImageView confirmSecondView;
    public AppCompatImageView nonConfirmView;
    public LinearLayout confirmLayout;

    public LinearLayoutManager layoutManager;
    public ListDialog albumDialog;
    /**
     * Slot that receives the next media item, set by taps and moved to the first empty slot
     * whenever one exists.
     */
    public int selectedIndex = 0;
    /**
     * Six slots, with filled slots kept packed at the front: removal shifts later items left and
     * appends an empty slot, and firstEmptySlot depends on that order.
     */
    public List<ProfilePhoto> photos;
    public ListDialog photoSourceDialog;
    public PhotoAdapter photoAdapter;
    public String countryCode;
    public String phoneNumber;
    public MyTypeOptionsProvider photoOptions;
    public String token;
    /**
     * A non-empty value switches showPhotoOptionsDialog to the Facebook variants of each option
     * list.
     */
    public String fbId;
    public String sessionToken;
    public PermissionHelper permissionHelper = new PermissionHelper(this);
    public PhotoHelper photoHelper;
    /**
     * loadTask holds the running MembershipTask and pendingFuture the submitted FacebookPhotoTask;
     * cancelPendingTasks cancels both, and onStop calls it.
     */
    public AsyncTask loadTask;
    public Future pendingFuture;

    /**
     * Shared store for the signup caches: the slot list, story items and the eight detail values
     * read on confirm.
     */
    public final KeyValueCache cacheStore = Global.instance.injector.keyValueCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_photo);

        initToolbar();
        setBarTitle(getResources().getString(R.string.signup_select_photo_title));
        photoOptions = new MyTypeOptionsProvider(this);

        // All five values are read from the starting Intent's extras; without extras they stay
        // null, fbId is then treated as empty, and uploadPhoto sends an empty token.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            token = bundle.getString("token");
            fbId = bundle.getString("fb_id");
            sessionToken = bundle.getString("token");
            countryCode = bundle.getString("country_code");
            phoneNumber = bundle.getString("phone_number");
        }

        photoHelper = new PhotoHelper(this);

        photoRecyclerView = (RecyclerView) findViewById(R.id.signup_profile_recycler_view);

        confirmFirstView = (AppCompatImageView) findViewById(R.id.iv_signup_profile_confirm_first);
        confirmSecondView = (AppCompatImageView) findViewById(R.id.iv_signup_profile_confirm_second);
        nonConfirmView = (AppCompatImageView) findViewById(R.id.iv_signup_profile_non_confirm);

        confirmLayout = (LinearLayout) findViewById(R.id.layout_confirm);

        // Init photos with empty photos
        photos = new ArrayList<>();
        // Six empty slots come first, so firstEmptySlot has six entries to scan when no cached
        // list exists.
        for (int i = 0; i < 6; ++i) {
            photos.add(new ProfilePhoto());
        }

        photoAdapter = new PhotoAdapter(photos);

        photoRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            selectedIndex = position;
            showPhotoOptionsDialog(position);
        }));

        // A cached slot list replaces the six empty slots, so media chosen before the activity was
        // recreated shows up again.
        if (cacheStore.contains("signup_photo_cache_listv3")) {
            photos.clear();

            List<ProfilePhoto> cachePhotos = cacheStore.jsonConverter.fromJson(cacheStore.getString("signup_photo_cache_listv3", ""), ProfilePhoto[].class);

            photos.addAll(cachePhotos);

            // firstEmptySlot returns a value from 0 to 6, so the selection starts at the first
            // empty slot, or at 6 when every slot is filled.
            if (firstEmptySlot() >= 0) {
                selectedIndex = firstEmptySlot();
            }

            // A result of 2 or more means slots 0 and 1 both hold media, the minimum that confirm
            // accepts, so the confirm area gets its enabled background.
            if (firstEmptySlot() >= 2) {
                confirmLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.login_email_background));
            }
        }

        photoRecyclerView.setAdapter(photoAdapter);

        photoRecyclerView.addItemDecoration(new PhotoItemDecoration(this));
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        photoRecyclerView.addOnScrollListener(new PhotoScrollListener(this));

        confirmFirstView.setBackgroundResource(2131231461);
        confirmSecondView.setBackgroundResource(2131231462);
        nonConfirmView.setBackgroundResource(2131231460);

        // Confirm only proceeds when the first two slots hold media; otherwise it shows the
        // required-photo-count toast.
        confirmLayout.setOnClickListener(v -> {
            if (firstEmptySlot() >= 2) {
                showLoadingDialog();

                ArrayList<String> signUpPhotos = new ArrayList<>();

                // Each filled slot contributes the last segment of its path after splitting on
                // "/": a video slot uses its video path and other slots their image path. For
                // example, "dir/sub/abc.jpg" yields "abc.jpg", and empty slots contribute nothing.
                for (ProfilePhoto photo : photos) {
                    if (!TextUtils.isEmpty(photo.getVideoUrl())) {
                        String[] mPhoto = photo.getVideoPath().split("/");
                        signUpPhotos.add(mPhoto[mPhoto.length - 1]);
                    } else if (!TextUtils.isEmpty(photo.getImagePath())) {
                        String[] mPhoto = photo.getImagePath().split("/");
                        signUpPhotos.add(mPhoto[mPhoto.length - 1]);
                    }
                }

                ArrayList<ArrayList<String>> signUpMyStory = new ArrayList<>();
                // Cached story items become one list of URLs each: type 2 adds its single photo
                // URL, type 3 adds every photo URL, and other types are skipped. Without a cache,
                // five empty lists are sent instead.
                if (cacheStore.contains("signup_mystory_cache_listv3")) {
                    List<StoryItem> storyItems = cacheStore.getJsonConverter().fromJson(cacheStore.getString("signup_mystory_cache_listv3", ""), StoryItem[].class);

                    if (storyItems != null) {
                        for (int itemCount = 0; itemCount < storyItems.size(); ++itemCount) {
                            ArrayList<String> storyList = new ArrayList<>();

                            if (itemCount < storyItems.size()) {
                                if (storyItems.get(itemCount).getType() == 2) {
                                    storyList.add(storyItems.get(itemCount).getPhoto().getUrl());

                                    signUpMyStory.add(storyList);
                                } else if (storyItems.get(itemCount).getType() == 3) {
                                    for (StoryPhoto information : storyItems.get(itemCount).getPhotos()) {
                                        storyList.add(information.getUrl());
                                    }

                                    signUpMyStory.add(storyList);
                                }
                            }
                        }
                    }
                } else {
                    signUpMyStory.add(new ArrayList<>());
                    signUpMyStory.add(new ArrayList<>());
                    signUpMyStory.add(new ArrayList<>());
                    signUpMyStory.add(new ArrayList<>());
                    signUpMyStory.add(new ArrayList<>());
                }

                // The eight detail values are added in a fixed order (age, location, style,
                // height, weight, religion, alcohol, smoke), each defaulting to 0 when not cached,
                // so the order here is the order the task receives.
                ArrayList<Integer> signUpDetail = new ArrayList<>();

                signUpDetail.add(cacheStore.getInt("signup_age_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_location_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_style_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_height_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_weight_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_religion_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_alcohol_type_cachev3", 0));
                signUpDetail.add(cacheStore.getInt("signup_smoke_type_cachev3", 0));

                // Any earlier submission still pending is cancelled first, so this field tracks
                // only the latest FacebookPhotoTask.
                if (pendingFuture != null) {
                    pendingFuture.cancel(true);
                }

                ApiMetadata api = ApiRequests.getApi();
                FacebookPhotoTask task = new FacebookPhotoTask(this, signUpPhotos, signUpMyStory, signUpDetail);

                pendingFuture = api.submit(task);
            } else {
                toast(getString(R.string.Require_the_number_of_photo));
            }
        });
    }

    /**
     * While any slot is empty, new media goes into the first empty slot, not the tapped one; only
     * when all six are full does it replace the slot at selectedIndex. For example, with slots 0
     * and 1 filled, picking media from slot 4 puts it in slot 2.
     */
    public final void setPhotoAtSelected(ProfilePhoto photo) {
        if (firstEmptySlot() < 6) {
            selectedIndex = firstEmptySlot();
        }

        photos.remove(selectedIndex);
        photos.add(selectedIndex, photo);

        // The whole list is written back after every change, so the cache always matches what is
        // on screen.
        cacheStore.putString("signup_photo_cache_listv3", cacheStore.jsonConverter.toJson(photos));

        new Handler().post(() -> photoAdapter.n(selectedIndex));

        // Scrolls so the next empty slot is visible; with all six full, firstEmptySlot returns 6.
        if (firstEmptySlot() >= 0) {
            photoRecyclerView.scrollToPosition(firstEmptySlot());
        }

        if (firstEmptySlot() >= 2) {
            confirmLayout.setBackgroundResource(R.drawable.sky_box);
        }
    }

    /**
     * Returns the index of the first slot without media, or 6 when all six hold media. Because
     * filled slots are packed at the front, the result is also the number of filled slots, which
     * is why ">= 2" means at least two photos.
     */
    public final int firstEmptySlot() {
        for (int i = 0; i < 6; ++i) {
            if (!photos.get(i).hasMedia) {
                return i;
            }
        }

        return 6;
    }

    /**
     * Opened from the album option. Index 0 starts the pick-photo intent with request code 2,
     * which leads to a crop; index 1 starts a chooser over the pick-video intent with request code
     * 6, which leads to the video length check.
     */
    public final void showPhotoSourceDialog() {
        hideLoadingDialog();

        ListDialog.Builder plannerDialogBuilder = new ListDialog(this).new Builder(this);

        plannerDialogBuilder.setItems(photoOptions.albumOptions);
        plannerDialogBuilder.title = getString(R.string.signup_select_photo_dialog_title);
        plannerDialogBuilder.onItemClickListener = index -> {
            // The loading dialog is shown before launching and hidden again in onActivityResult,
            // or by the permission flow when permission is refused.
            albumDialog.dismiss();
            showLoadingDialog();

            switch (index) {
                case 0:
                    ReceiptData<Intent> cameraIntentProvider = () -> photoHelper.getPickPhotoIntent();
                    startActivityWithPhotoPermission(cameraIntentProvider, 2);
                    break;
                case 1:
                    Intent galleryIntent = photoHelper.getPickVideoIntent();
                    ChooserIntentWrapper galleryIntentProvider = new ChooserIntentWrapper(galleryIntent);
                    startActivityWithPhotoPermission(galleryIntentProvider, 6);
                    break;
            }
        };

        albumDialog = plannerDialogBuilder.create();
        albumDialog.show();
    }

    /**
     * Picks which option list to show from three facts: whether fbId is set, whether the slot
     * holds media, and whether that media is a video. For example, an empty slot for a user
     * without fbId gets emptySlotOptions.
     */
    public final void showPhotoOptionsDialog(int position) {
        ProfilePhoto photo = photos.get(position);

        List<String> chooseOptions;

        if (TextUtils.isEmpty(fbId)) {
            if (photo.hasMedia) {
                if (photo.isVideo) {
                    chooseOptions = photoOptions.videoSlotOptions;
                } else {
                    chooseOptions = photoOptions.photoSlotOptions;
                }
            } else {
                chooseOptions = photoOptions.emptySlotOptions;
            }
        } else if (photos.get(position).hasMedia) {
            if (photo.isVideo) {
                chooseOptions = photoOptions.facebookVideoSlotOptions;
            } else {
                chooseOptions = photoOptions.facebookPhotoSlotOptions;
            }
        } else {
            chooseOptions = photoOptions.facebookEmptySlotOptions;
        }

        ListDialog.Builder plannerDialogBuilder = new ListDialog(this).new Builder(this);

        plannerDialogBuilder.setItems(chooseOptions);
        plannerDialogBuilder.title = getString(R.string.signup_select_photo_dialog_title);
        plannerDialogBuilder.onItemClickListener = clickIndex -> onPhotoOptionSelected(chooseOptions, position, clickIndex);

        photoSourceDialog = plannerDialogBuilder.create();
        photoSourceDialog.show();
    }

    /**
     * Dispatches by comparing the chosen label's text with string resources, so each option list
     * must use exactly these strings for the options to work. The album option opens the second
     * dialog, video uses request code 5, photo uses request code 1, and Facebook goes through the
     * permission request.
     */
    public void onPhotoOptionSelected(List<String> chooseOptions, int adapterPosition, int chooseIndex) {
        photoSourceDialog.dismiss();
        showLoadingDialog();

        if (TextUtils.equals(chooseOptions.get(chooseIndex), getString(R.string.signup_photo_album))) {
            showPhotoSourceDialog();
        } else if (TextUtils.equals(chooseOptions.get(chooseIndex), getString(R.string.signup_photo_video))) {
            Intent intent =  photoHelper.getCaptureVideoIntent();
            IntentWrapper videoIntentProvider = new IntentWrapper(intent);

            startActivityWithPhotoPermission(videoIntentProvider, 5);
        } else if (TextUtils.equals(chooseOptions.get(chooseIndex), getString(R.string.signup_photo_photo))) {
            ReceiptData<Intent> cameraIntentProvider = () -> photoHelper.getCaptureImageIntent();
            startActivityWithPhotoPermission(cameraIntentProvider, 1);
        } else if (TextUtils.equals(chooseOptions.get(chooseIndex), getString(R.string.signup_photo_facebook))) {
            permissionHelper.requestPermissions(null, this::fetchFacebookPhoto, PermissionHelper.getPhotoPermissions());
        } else if (TextUtils.equals(chooseOptions.get(chooseIndex), getString(R.string.signup_photo_big_picture))) {
            // The preview opens with whichever of the slot's image and video paths are set; it
            // starts no result flow, so the loading dialog is hidden right away.
            Intent intent = new Intent(this, ImagePopupActivity.class);
            if (photos.get(adapterPosition).imagePath != null)
                intent.putExtra("image_path", photos.get(adapterPosition).imagePath);
            if (photos.get(adapterPosition).videoPath != null)
                intent.putExtra("video_path", photos.get(adapterPosition).videoPath);
            startActivity(intent);
            hideLoadingDialog();
        } else if (TextUtils.equals(chooseOptions.get(chooseIndex), getString(R.string.signup_photo_remove_picture))) {
            // Removing the slot and appending a fresh empty one at the end keeps filled slots
            // packed. For example, [A, B, C, -, -, -] with index 1 removed becomes [A, C, -, -, -,
            // -].
            photos.remove(adapterPosition);
            photos.add(new ProfilePhoto());

            cacheStore.putString("signup_photo_cache_listv3", cacheStore.jsonConverter.toJson(photos));

            // Fewer than two leading filled slots means confirm would now refuse, so the confirm
            // area gets its non-charge background again.
            if (firstEmptySlot() < 2) {
                confirmLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.login_non_charge_background));
            }

            photoAdapter.l();

            hideLoadingDialog();
        }
    }

    /**
     * AsyncTask.cancel(true) and Future.cancel(true) may interrupt running work; the isCancelled
     * check only avoids cancelling loadTask twice.
     */
    public final void cancelPendingTasks() {
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }

        if (pendingFuture != null) {

            pendingFuture.cancel(true);
        }
    }

    /**
     * Runs only when the photo permission is granted. It asks the Graph API for the user's large
     * picture and, when "picture" is present, downloads it. A response without a picture, a parse
     * error or a denied permission hides the loading dialog; parse errors are also printed.
     */
    public Unit fetchFacebookPhoto(Integer input, PermissionRequest.PermissionCheck permissionCheck) {
        if (permissionCheck.isGranted()) {
            String photoFields = "picture.type(large)";
            Bundle parameters = new Bundle();
            // Asks the Graph API "me" node for the large profile picture along with other fields;
            // the picture URL is read from picture.data.url in the response JSON.
            parameters.putString("fields", "id,email,gender,cover," + photoFields);

            GraphRequest request = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "me",
                    parameters,
                    HttpMethod.GET,
                    response -> {

                        if (response != null) {
                            try {
                                JSONObject data = response.getJSONObject();
                                if (data.has("picture")) {
                                    String profilePicUrl = data.getJSONObject("picture").getJSONObject("data").getString("url");
                                    downloadFacebookProfile(profilePicUrl);
                                } else {
                                    hideLoadingDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideLoadingDialog();
                            }

                        }
                    }
            );

            request.executeAsync();
        } else {
            hideLoadingDialog();
        }
        // The Unit return type lets this method be passed as this::fetchFacebookPhoto to
        // requestPermissions.
        return null;
    }

    /**
     * Downloads the image into photoHelper.getPhotoFile() and, on success, sends the resulting Uri
     * to the crop intent with request code 4. That crop result is then uploaded the same way as
     * request code 3.
     */
    public final void downloadFacebookProfile(String urlString) {
        ImageDownloadCallback callback = new ImageDownloadCallback() {

            @Override
            public void onSuccess(int callbackId, Object data) {
                Uri uri = (Uri) data;

                ReceiptData<Intent> fileIntentProvider = () -> photoHelper.getCropIntent(uri);
                startActivityWithPhotoPermission(fileIntentProvider, 4);

            }

            @Override
            public void onFailure(int callbackId, Exception exception) {
                // On failure the error is logged locally and to Crashlytics with the callback id,
                // and the loading dialog is hidden so the screen does not stay blocked.
                Log.e("SignUpPhotoActivity", "downloadFacebookProfile : ", exception);
                FirebaseCrashlytics.getInstance().log("downloadFacebookProfile error : " + callbackId);
                FirebaseCrashlytics.getInstance().recordException(exception);
                hideLoadingDialog();
            }

        };
        ImageDownloader.INSTANCE.download(urlString, photoHelper.getPhotoFile(), callback);
    }

    /**
     * Sends the cropped file as a multipart form POST to the "upload_profile_photo" path. The form
     * has a "token" field, sent as an empty string when no token is held, and a "profile_photo"
     * file part named "photo.jpg". The slot is filled only when the response reports success,
     * using the returned photo URL as non-video media.
     */
    private void uploadPhoto(String photoPath) {
        ApiMetadata metadata = ApiRequests.getApi();
        String currentToken = token;

        ApiResponseListener responseListener = new ApiResponseListener() {
            @Override
            public void onFailure(int endPoint, Exception exception) {
                // Failures are only logged; the loading dialog was already hidden in
                // onActivityResult before the upload started.
                Log.e("SignUpPhotoActivity", "uploadPhoto : ", exception);
                FirebaseCrashlytics.getInstance().log("upload photo error");
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            @Override
            public void onSuccess(int endPoint, Object payload) {
                UploadPhoto response = (UploadPhoto) payload;
                if (response.isSuccessful()) {
                    addPhotoToList(SignUpPhotoActivity.this, new ProfilePhoto(response.getPhotoUrl().getPhotoUrl(), false));
                }
            }
        };

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("token", TextUtils.isEmpty(currentToken) ? "" : currentToken);
        bodyBuilder.addFormDataPart("profile_photo", "photo.jpg", RequestBody.create(ApiRequests.IMAGE_MEDIA_TYPE, new File(photoPath)));
        MultipartBody requestBody = bodyBuilder.build();

        ApiClient apiClient = ApiClient.getInstance();

        String[] paths = {"upload_profile_photo"};

        Request.Builder requestBuilder = apiClient.newRequestBuilder(metadata.urlBuilder.appendPaths(paths).build(false));
        requestBuilder.post(requestBody);

        ApiClient.getInstance().enqueue(requestBuilder.build(), responseListener, UploadPhoto.class);
    }

    public static void addPhotoToList(SignUpPhotoActivity activity, ProfilePhoto photo) {
        activity.setPhotoAtSelected(photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hidden on every result, including cancellation, because each step that continues shows
        // the dialog again itself.
        hideLoadingDialog();

        // The camera capture result is checked apart from the switch and does not require data: it
        // relies on photoHelper.photoUri, so it still proceeds when the result Intent is null.
        if (requestCode == 1 && resultCode == RESULT_OK
                && photoHelper.photoUri != null) {
            ReceiptData<Intent> fileIntentProvider = this::getCaptureIntent;

            startActivityWithPhotoPermission(fileIntentProvider, 3);
        }

        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    final Uri contentUri = data.getData();

                    ReceiptData<Intent> fileIntentProvider = () -> photoHelper.getCropIntent(contentUri);

                    startActivityWithPhotoPermission(fileIntentProvider, 3);

                    break;
                }
                case 3:
                case 4:
                    String photoPath = FileResolver.getPath(this, data);
                    uploadPhoto(photoPath);

                    // Posted right after uploadPhoto is enqueued; the slot itself changes only
                    // later, when the upload callback calls setPhotoAtSelected.
                    new Handler().post(() -> photoAdapter.n(selectedIndex));

                    break;
                case 5:
                case 6:
                    // When the next intent targets VideoUploadActivity, its result comes back as
                    // code 7. Otherwise the retry intent reuses the original code 5 or 6, so the
                    // length check runs again on the next video.
                    Intent nextIntent = getVideoIntent(data, requestCode);
                    boolean toUpload = nextIntent.getComponent() != null
                            && VideoUploadActivity.class.getName().equals(nextIntent.getComponent().getClassName());
                    ReceiptData<Intent> fileIntentProvider = () -> nextIntent;

                    startActivityWithPhotoPermission(fileIntentProvider, toUpload ? 7 : requestCode);

                    break;
                case 7:
                    String photoUrl = data.getStringExtra("photo_url");
                    String videoUrl = data.getStringExtra("video_url");

                    // Video slots are stored with both URLs and the video flag set, going through
                    // the same first-empty-slot rule as photos.
                    setPhotoAtSelected(new ProfilePhoto(videoUrl, photoUrl, true));

                    // Runs 300 ms later, after the adapter update that setPhotoAtSelected posts,
                    // so the new slot's video holder can be looked up.
                    new Handler().postDelayed(this::pauseOtherVideos, 300);

                    break;
            }
        }
    }

    /**
     * Reads the duration in milliseconds from the video's metadata. Only videos longer than 3000
     * ms go to VideoUploadActivity; a missing or unparsable duration counts as 0. For example, a
     * 2500 ms clip shows the too-short toast and returns a new capture intent for code 5 or a new
     * pick intent for code 6.
     */
    public Intent getVideoIntent(Intent data, int requestCode) {
        PhotoHelper helper = photoHelper;
        Uri videoUri = data.getData();
        boolean isRecorded = requestCode == 5;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(helper.context, videoUri);

        int duration = 0;
        try {
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            // duration stays 0
        } finally {
            // release is wrapped on its own so a failure while freeing the retriever cannot hide
            // the duration already read.
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }

        Intent videoIntent;
        if (duration > 3000) {
            videoIntent = VideoUploadActivity.createIntent(helper.context, videoUri.toString());
        } else {
            Toast.makeText(helper.context, R.string.video_size_too_small, Toast.LENGTH_LONG).show();
            videoIntent = isRecorded ? helper.getCaptureVideoIntent() : helper.getPickVideoIntent();
        }
        return videoIntent;
    }

    /**
     * Crops the photo the camera wrote to photoHelper.photoUri, which the request-code-1 branch
     * checked for null before calling this.
     */
    public Intent getCaptureIntent() {
        PhotoHelper helper = photoHelper;
        return helper.getCropIntent(helper.photoUri);
    }

    /**
     * Pauses all videos except the playing videos
     */
    public void pauseOtherVideos() {
        VideoViewHolder holder = (VideoViewHolder) photoRecyclerView
            .findViewHolderForAdapterPosition(selectedIndex);
        holder.play();

        for (int i = 0; i < photos.size(); i++) {
            final View mediaQueueObj = photoRecyclerView
                .B(photoRecyclerView);

            if (mediaQueueObj != null) {
                final RecyclerView.ViewHolder childHolder = photoRecyclerView
                    .getChildViewHolder(mediaQueueObj);
                if (childHolder instanceof VideoViewHolder && i != selectedIndex) {
                    VideoViewHolder holder2 = (VideoViewHolder) childHolder;
                    holder2.pause();

                }
            }
        }
    }

    /**
     * Fetches and keeps the layout manager on first use. Video holders outside the visible range
     * are paused and those inside it are played. For example, with items 1 to 2 visible out of
     * six, holders 0, 3, 4 and 5 are paused and 1 and 2 are played. Unbound positions return null,
     * which fails the instanceof check and is skipped.
     */
    public static void pauseVisibleVideos(SignUpPhotoActivity activity) {
        if (activity.layoutManager == null) {
            activity.layoutManager = ((LinearLayoutManager) activity.photoRecyclerView.getLayoutManager());
        }

        // When no item is visible both calls return RecyclerView.NO_POSITION (-1), so the second
        // loop starts at 0 and pauses every bound video, and the third loop finds nothing to play.
        int firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
        int i = 0;

        while (i < firstVisibleItem) {
            RecyclerView.ViewHolder viewHolder = activity.photoRecyclerView
                .findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof VideoViewHolder) {
                VideoViewHolder vh = (VideoViewHolder) viewHolder;
                vh.pause();
            }
            i++;
        }

        i = lastVisibleItem + 1;
        while (i < activity.photos.size()) {
            RecyclerView.ViewHolder viewHolder = activity.photoRecyclerView
                .findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof VideoViewHolder) {
                VideoViewHolder vh = (VideoViewHolder) viewHolder;
                vh.pause();
            }
            i++;
        }

        i = firstVisibleItem;
        while (i <= lastVisibleItem) {
            RecyclerView.ViewHolder viewHolder = activity.photoRecyclerView
                .findViewHolderForAdapterPosition(i);

            if (viewHolder instanceof VideoViewHolder) {
                VideoViewHolder vh = (VideoViewHolder) viewHolder;
                vh.play();
            }

            i++;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can run the callbacks registered by requestPermissions and
        // runWithPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        String logMessage = "logScreenEvent() called with: context = " + this + ", name = signup_write_photo";
        Bundle bundle = new Bundle();
        // Reports a screen_view analytics event with screen name "signup_write_photo" each time
        // the screen comes to the front.
        bundle.putString("screen_name", "signup_write_photo");
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels the membership task and any submitted signup work whenever the screen stops
        // being visible.
        cancelPendingTasks();
    }

    /**
     * intentProvider.call() runs only inside the action given to runWithPermissions, so the intent
     * is built only if that action runs. hideLoadingDialog is passed as the other callback, to
     * clear the dialog shown before the launch.
     */
    public final void startActivityWithPhotoPermission(ReceiptData<Intent> intentProvider, int requestCode) {
        permissionHelper.runWithPermissions(() -> {
            startActivityForResult(intentProvider.call(), requestCode);
            return null;
        }, this::hideLoadingDialog, null, PermissionHelper.getPhotoPermissions());
    }

    public static Intent wrapIntent(Intent intent) {
        return intent;
    }

    public static Intent unwrapIntent(Intent intent) {
        return intent;
    }

    // Static entry points used by the signup helper classes.
    public static void launchWithPhotoPermission(SignUpPhotoActivity activity, ReceiptData<Intent> intentProvider, int requestCode) {
        activity.startActivityWithPhotoPermission(intentProvider, requestCode);
    }

    public static Unit hideLoading(SignUpPhotoActivity activity) {
        return activity.hideLoadingDialog();
    }

    public static Unit dismissLoading(SignUpPhotoActivity activity) {
        return activity.hideLoadingDialog();
    }

    public static Unit closeLoadingDialog(SignUpPhotoActivity activity) {
        return activity.hideLoadingDialog();
    }

    public static Unit stopLoading(SignUpPhotoActivity activity) {
        return activity.hideLoadingDialog();
    }

    /**
     * Cancels both pending jobs before starting, so at most one MembershipTask is tracked in
     * loadTask and onStop can still cancel it.
     */
    public static void startMembershipTask(SignUpPhotoActivity activity, Membership signUpResponse) {
        activity.cancelPendingTasks();

        activity.loadTask = new MembershipTask(activity, signUpResponse);

        activity.loadTask.execute();
    }

    /**
     * Saves a CacheResetEvent first, then removes each listed preference key with its own edit and
     * apply. A new key stored during signup must be added here to be cleared.
     */
    public static void clearSignUpCache(SignUpPhotoActivity activity) {
        activity.cacheStore.save(new CacheResetEvent());
        activity.cacheStore.prefs.edit().remove("signup_time").apply();
        activity.cacheStore.prefs.edit().remove("signup_from").apply();
        activity.cacheStore.prefs.edit().remove("token").apply();
        activity.cacheStore.prefs.edit().remove("fb_id").apply();
        activity.cacheStore.prefs.edit().remove("country_code").apply();
        activity.cacheStore.prefs.edit().remove("phone_number").apply();
        activity.cacheStore.prefs.edit().remove("signup_accountkit_phone_number").apply();
        activity.cacheStore.prefs.edit().remove("signup_accountkit_country").apply();
    }
}
