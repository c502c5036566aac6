/*
 * Hosts a two-page upload flow in a ViewPager, with prev and next buttons whose labels and click
 * listeners depend on the current step. The source video path comes from the launching intent, and
 * a random output name is made up front. Callbacks elsewhere read and overwrite these public
 * fields. StepPagerAdapter tracks the live page fragments so callbacks can reach a page by index.
 * Back navigation returns to the first page before it leaves the activity.
 */
package com.DorvaLia.ui.components.widgets.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.DorvaLia.R;
import com.DorvaLia.ui.components.widgets.FullScreenShadowLoadingView;

import java.util.HashMap;
import java.util.UUID;

import videoeditor.NextButtonListener;
import videoeditor.PrevButtonListener;
import videoeditor.StepPageListener;

public class VideoUploadActivity extends AppCompatActivity {

    public static final int FIRST_STEP = 0;

    public ViewPager viewPager;
    public TextView prevButton;
    public TextView nextButton;
    public FullScreenShadowLoadingView loadingView;
    public StepPagerAdapter pagerAdapter;
    public String filePath = "";
    public String outputName = "";

    /**
     * Relabels the two buttons and gives them fresh listeners tagged with the step: step 0 shows
     * Cancel and next, step 1 shows back and complete. Only 0 and 1 are valid, matching getCount;
     * any other value throws IllegalStateException.
     */
    public final void showStep(int step) {
        switch (step) {
            case FIRST_STEP:
                prevButton.setText(getString(R.string.Cancel));
                nextButton.setText(getString(R.string.next));

                prevButton.setOnClickListener(new PrevButtonListener(this, 0));
                nextButton.setOnClickListener(new NextButtonListener(this, 0));

                break;
            case FIRST_STEP + 1:
                prevButton.setText(getString(R.string.back));
                nextButton.setText(getString(R.string.complete));

                prevButton.setOnClickListener(new PrevButtonListener(this, 1));
                nextButton.setOnClickListener(new NextButtonListener(this, 1));
                break;
            default:
                throw new IllegalStateException(String.valueOf(step) + " is not exist.");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // From any page but the first, back jumps to the first page without animation instead of
        // closing. Only on the first page does the default back handling run.
        if (viewPager.getCurrentItem() != FIRST_STEP) {
            viewPager.setCurrentItem(FIRST_STEP, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final class StepPagerAdapter extends FragmentPagerAdapter {

        public StepPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps page position to the fragment now attached. Entries are added in instantiateItem
         * and removed in destroyItem, so a lookup for a page not yet created, or already
         * destroyed, gives null.
         */
        public final HashMap fragments = new HashMap<>();

        public final Fragment getFragment(int index) {
            return (Fragment)fragments.get(index);
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, int position) {
            final Fragment fragment = (Fragment)super.instantiateItem(container, position);
            fragments.put(Integer.valueOf(position), fragment);
            return fragment;
        }

        @Override
        public final void destroyItem(final ViewGroup viewPager, int position, Object obj) {
            super.destroyItem(viewPager, position, obj);
            fragments.remove(Integer.valueOf(position));
        }

        @Override
        public final int getCount() {
            // Two pages, matching the two steps that showStep handles.
            return 2;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_upload);
        final Intent localIntent = getIntent();
        if (localIntent != null) {
            // If the extra is absent, getStringExtra yields null and replaces the empty default.
            // With no intent at all, the default stays.
            filePath = localIntent.getStringExtra("file_path");
        }
        String randomUUID = UUID.randomUUID().toString();
        // The output name is a random UUID string plus .mp4, so each launch starts with a distinct
        // name until a callback replaces it.
        outputName = randomUUID+".mp4";
        viewPager = (ViewPager)findViewById(R.id.activity_video_upload_view_pager);
        prevButton = (TextView)findViewById(R.id.activity_video_upload_prev);
        nextButton = (TextView)findViewById(R.id.activity_video_upload_next);
        loadingView = (FullScreenShadowLoadingView)findViewById(R.id.activity_video_upload_loading);
        final int firstStep = FIRST_STEP;
        // Buttons are set up for step 0 before the adapter is attached, since the pager starts on
        // page 0.
        showStep(firstStep);

        viewPager.addOnPageChangeListener(new StepPageListener(this));
        pagerAdapter = new StepPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
    }
}
