package com.norlanor.presenter.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.WebActionBridge;

/** A web screen opens its page with the page's script object registered, and runs its dorvalia:// links. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void opensItsPageWithTheBridge() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The page's script object must be registered under JS_BRIDGE as a WebActionBridge.
        assertTrue(shadowOf(webView).getJavascriptInterface(BaseWebActivity.JS_BRIDGE) instanceof WebActionBridge);
    }

    @Test
    public void dialogLinkRunsTheScreensCommand() {
        WebDialogActivity activity = Robolectric.buildActivity(WebDialogActivity.class,
                WebDialogActivity.getDialog(RuntimeEnvironment.getApplication(), 7, "like")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(activity.parseAndExecuteUri(webView.getSettings(), "dorvalia://dialogFinished", "", null));
        assertTrue(activity.isFinishing());
        assertEquals("7", shadowOf(activity).getResultIntent().getStringExtra(WebDialogActivity.EXTRA_OTHER_USER_IDX));
        // An https link is not a command, so the method returns false.
        assertEquals(false, activity.parseAndExecuteUri(webView.getSettings(), Uri.parse("https://x.example/").toString(), "", null));
    }

    @Test
    public void pageMenuEntryCallsItsPageFunction() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // Menu entries are numbered from 1 in the JSON: menu_count 2 calls for
        // title1/type1/callback1 and title2/type2/callback2.
        new WebActionBridge(activity).postAction("showMenu", "showMenu",
                "{\"callbackId\":1,\"menu_count\":2,\"selected_photo\":\"p1.jpg\","
                        + "\"title1\":\"Report\",\"type1\":\"report\",\"callback1\":\"onReport\","
                        + "\"title2\":\"Delete\",\"type2\":\"delete\",\"callback2\":\"onDelete\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The menu is posted, so the dialog only exists after the looper has idled.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = menu.getListView();
        assertEquals(2, entries.getAdapter().getCount());
        assertEquals("Delete", entries.getAdapter().getItem(1).toString());
        // Item 1 is the second entry, "Delete".
        shadowOf(entries).performItemClick(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("delete", activity.selectedType);
        assertEquals(1, activity.selectedIndex);
        // The chosen entry's callback is loaded as a javascript: URL, with selected_photo as its
        // first argument and null as its second.
        assertEquals("javascript:onDelete(\"p1.jpg\",null);", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void leavingTheServiceAsksForConfirmation() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        new WebActionBridge(activity).postAction("showConfirmDialog", "showConfirmDialog",
                "{\"callbackId\":2,\"next_action\":\"drop_out\",\"message\":\"Leave?\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void albumPhotoIsCroppedAndHandedToThePage() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        activity.selectedType = "album"; // the page's menu entry that asked for a photo
        new WebActionBridge(activity).postAction("pickAlbumPhoto", "pickAlbumPhoto", "{\"callbackId\":3,\"callback\":\"onPhoto\"}");
        ShadowActivity screen = shadowOf(activity);
        // The bridge first starts a pick with ACTION_PICK for a result.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Returning a picked image makes the screen start the crop screen next, whose intent is
        // read on the following line.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        File cropped = new File(activity.getCacheDir(), "cropped.jpg");
        // The three bytes 1, 2, 3 form 24 bits, split into the 6-bit groups 0, 16, 8, 3, which
        // base64 writes as "AQID". This is the text the test looks for in the answer.
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        String answer = shadowOf(webView).getLastLoadedUrl();
        // The answer goes back through nativeCallback with the request's callbackId, 3, as its
        // first argument.
        assertTrue(answer, answer.startsWith("javascript:dorvaliaInterface.nativeCallback(3, 1, "));
        assertTrue(answer, answer.contains("photo_processed") && answer.contains("data:image/jpeg;base64,AQID"));
    }

    @Test
    public void profilePagesPhotoActionsOpenTheirScreensWithThePagesPhotos() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/my_profile_newnew")).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // a photo of the page, tapped: its photos full screen, from the one tapped
        new WebActionBridge(activity).postAction("fullProfilePhoto", "fullProfilePhoto",
                "{\"index\":1,\"count\":2,\"other_user_idx\":5,\"more_photo_point\":5,\"photo0\":\"https://x.example/a.jpg\","
                        + "\"video0\":\"\",\"available0\":1,\"photo1\":\"https://x.example/b.jpg\",\"video1\":\"\",\"available1\":0}");
        ShadowActivity.IntentForResult full = screen.getNextStartedActivityForResult();
        // The full-photo screen is started with request code 995.
        assertEquals(995, full.requestCode);
        com.norlanor.presenter.full_profile_photo.FullProfilePhotoActivity photos =
                Robolectric.buildActivity(com.norlanor.presenter.full_profile_photo.FullProfilePhotoActivity.class, full.intent).setup().get();
        assertEquals(2, photos.pager.getAdapter().getCount());
        assertEquals(1, photos.pager.getCurrentItem());
        // index 1 is zero-based, so the pager opens on the second of 2 photos and the indicator
        // reads "2/2".
        assertEquals("2/2", photos.indicator.getText().toString());
        // mediaItems[1] is built from photo1.
        assertEquals("https://x.example/b.jpg", ((com.norlanor.presenter.full_profile_photo.FullProfilePhotoActivity.PhotoPagerAdapter)
                photos.pager.getAdapter()).mediaItems.get(1).imageUrl);

        // a story's edit: the upload screen edits that story's comment over its photo
        new WebActionBridge(activity).postAction("editStoryPhoto", "editStoryPhoto",
                "{\"idx\":7,\"photo_url\":\"https://x.example/s.jpg\",\"comment\":\"At the beach\"}");
        ShadowActivity.IntentForResult edit = screen.getNextStartedActivityForResult();
        // Editing a story starts the upload screen with request code 900, carrying the story's idx
        // and comment.
        assertEquals(900, edit.requestCode);
        com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity upload =
                Robolectric.buildActivity(com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity.class, edit.intent).setup().get();
        assertEquals(7, upload.storyIdx);
        assertEquals("At the beach", upload.commentView.getText().toString());
    }

    @Test
    public void datePickerOpensAtThePagesDate() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        new WebActionBridge(activity).postAction("selectDate", "selectDate",
                "{\"callbackId\":4,\"callback\":\"onDate\",\"initial\":\"1990-05-17\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(1990, picker.getYear());
        // DatePicker months are zero-based, so "05" in "1990-05-17" shows as 4.
        assertEquals(4, picker.getMonth());
        assertEquals(17, picker.getDayOfMonth());
    }

    /** A profile opened from the dialog closes it with "refresh" for its caller, set before the screen finishes. */
    @Test
    public void profileOpenedFromTheDialogClosesItWithRefresh() {
        WebDialogActivity activity = Robolectric.buildActivity(WebDialogActivity.class,
                WebDialogActivity.getDialog(RuntimeEnvironment.getApplication(), 7, "like")).setup().get();
        // The one-slot array lets the anonymous callback hand the intent it reads back to the
        // test.
        Intent[] atFinish = new Intent[1];
        // the caller gets the result that stands when back finishes the screen
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                atFinish[0] = shadowOf(activity).getResultIntent();
                activity.finish();
            }
        });
        // A RESULT_OK from the profile request code, with no data, is what must close the dialog.
        activity.onActivityResult(CommonDorvaliaCommandManager.OPEN_PROFILE_REQ_CODE, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertTrue(atFinish[0] != null && atFinish[0].getBooleanExtra(WebDialogActivity.REFRESH, false));
    }
}
