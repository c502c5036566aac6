/*
 * A four-digit PIN lock screen. Outside edit mode it checks the typed code against the one stored
 * in preferences. In edit mode it takes a new code that must be typed twice the same way. Each
 * digit tap appends to inputPassword, and updateHearts redraws one indicator per digit. The fourth
 * digit hands control to setNewPassword or verifyPassword. The first entry of edit mode is kept in
 * firstInput until the second one arrives. Outside edit mode, back sends the task to the
 * background instead of leaving the screen.
 */
package com.norlanor.presenter.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;
import com.norlanor.presenter.main.MainActivity;

import java.util.ArrayList;

import unnamed.BaseActivity;

public class LockActivity extends BaseActivity {
    public ArrayList<TextView> numberViews;
    public ArrayList<ImageView> heartViews;
    public View deleteButton;
    public TextView titleView;
    /**
     * Holds the digits typed so far, from 0 to 4 characters; it is cleared after each wrong
     * attempt and after the first edit-mode entry.
     */
    public String inputPassword = "";
    public boolean editMode = false;
    public boolean goMainActivity = false;
    /**
     * Becomes true once the first edit-mode entry has been copied into firstInput, so the next
     * four digits count as the repeat.
     */
    public boolean hasFirstInput = false;
    public String firstInput = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lock);
        initToolbar();
        setBarTitle(getString(R.string.Locked));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean gives false for an absent key, so a missing extra means verify
            // mode without a MainActivity hop.
            editMode = bundle.getBoolean("isEditMode");
            goMainActivity = bundle.getBoolean("go_main_activity");
        }

        deleteButton = findViewById(R.id.layout_delete);
        titleView = findViewById(R.id.tv_lock_title);

        // The digit each button adds comes from its view tag, not from its place in this list.
        numberViews = new ArrayList<>();
        numberViews.add((TextView) findViewById(R.id.tv_number_1));
        numberViews.add((TextView) findViewById(R.id.tv_number_2));
        numberViews.add((TextView) findViewById(R.id.tv_number_3));
        numberViews.add((TextView) findViewById(R.id.tv_number_4));
        numberViews.add((TextView) findViewById(R.id.tv_number_5));
        numberViews.add((TextView) findViewById(R.id.tv_number_6));
        numberViews.add((TextView) findViewById(R.id.tv_number_7));
        numberViews.add((TextView) findViewById(R.id.tv_number_8));
        numberViews.add((TextView) findViewById(R.id.tv_number_9));
        numberViews.add((TextView) findViewById(R.id.tv_number_0));

        // These must be exactly four views, since updateHearts indexes 0 to 3 and a PIN has four
        // digits.
        heartViews = new ArrayList<>();
        heartViews.add((ImageView) findViewById(R.id.iv_heart1));
        heartViews.add((ImageView) findViewById(R.id.iv_heart2));
        heartViews.add((ImageView) findViewById(R.id.iv_heart3));
        heartViews.add((ImageView) findViewById(R.id.iv_heart4));

        if (editMode) {
            titleView.setText(getResources().getString(R.string.Lock_Edit_Title));
        } else {
            // In verify mode no back arrow is shown, so the lock cannot be dismissed without the
            // code.
            setHideBackButton();
        }

        for (TextView view : numberViews) {
            view.setOnClickListener(v -> {
                String digit = (String) v.getTag();

                // Taps after the fourth digit are ignored; for example "123" plus tag "4" gives
                // "1234", which starts the check at once.
                if (inputPassword.length() < 4) {
                    inputPassword += digit;

                    updateHearts();

                    if (inputPassword.length() == 4) {
                        if (editMode)
                            setNewPassword(LockActivity.this);
                        else
                            verifyPassword(LockActivity.this);
                    }
                }
            });
        }

        deleteButton.setOnClickListener(v -> {
            // On an empty entry nothing is removed, but the hearts are still redrawn.
            if (inputPassword.length() >= 1)
                inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
            updateHearts();
        });
    }

    public static void setNewPassword(LockActivity activity) {
        // The first pass stores the entry, clears the input and asks for the same code again.
        if (!activity.hasFirstInput) {
            // First input
            activity.firstInput = activity.inputPassword;
            activity.hasFirstInput = true;
            activity.inputPassword = "";

            activity.titleView.setText(activity.getResources().getString(R.string.Lock_Edit_Repeat));

            activity.updateHearts();
        } else {
            // Second input
            if (activity.inputPassword.contentEquals(activity.firstInput)) {
                activity.lockManager.preferences
                        .putString(activity.lockManager.context.getString(R.string.lock_data_key), activity.firstInput);
                // Calls the base back behavior directly, skipping this class's onBackPressed
                // override.
                activity.superOnBackPressed();
            } else {
                activity.toast(activity.getResources().getString(R.string.Lock_Pass_Failed));
                activity.inputPassword = "";
                activity.updateHearts();
            }
        }
    }

    public static void verifyPassword(LockActivity activity) {
        // Get stored lock data
        String lockData = activity.lockManager.preferences
                .getString(activity.lockManager.context.getString(R.string.lock_data_key), "");
        // With no stored code there is nothing to compare against, so the screen closes whatever
        // was typed.
        if (lockData.equals("")) {
            activity.superOnBackPressed();
            return;
        }

        // Verify lock data
        if (activity.inputPassword.contentEquals(lockData)) {
            if (activity.goMainActivity) {
                Intent intent = new Intent(activity, MainActivity.class);
                // Make sure don't go back to lock activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to
                // start MainActivity in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                activity.superOnBackPressed();
            }
        } else {
            activity.toast(activity.getResources().getString(R.string.Lock_Pass_Failed));
            activity.inputPassword = "";
            activity.updateHearts();
        }
    }

    public void updateHearts() {
        for (int i = 0; i < 4; i++) {
            // Pressed state drives the heart drawable; with a length of 2, hearts 0 and 1 are
            // pressed and hearts 2 and 3 are released.
            if (i < inputPassword.length()) {
                heartViews.get(i).setPressed(true);
            } else {
                heartViews.get(i).setPressed(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (editMode) {
            super.onBackPressed();
        } else {
            // Keeps the lock screen in place behind the task instead of finishing it, so the app
            // cannot be reached by pressing back.
            moveTaskToBack(true);
        }
    }

    /**
     * Gives the static helpers access to the Activity's default back handling, bypassing the
     * override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
