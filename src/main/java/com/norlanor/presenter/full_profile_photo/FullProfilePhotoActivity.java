/*
 * Shows a set of profile photos and videos full screen in a ViewPager, with a "current/total"
 * label, and reports on back whether any item's availability changed. The PhotoPagerAdapter
 * constructor copies the intent extras into the activity's fields and builds every page view up
 * front, so it must run before index or count are read. Selecting a page prepares its video and
 * pauses the others. onDestroy releases video pages, and the back callback compares the items with
 * the original availables array.
 */
package com.norlanor.presenter.full_profile_photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.DorvaLia.R;
import com.norlanor.presenter.profile_photo.ProfileMediaItem;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.MediaPreparedListener;
import unnamed.ProfileMediaView;

/**
 *
 * 프로필 사진(나/다른사람) 전체화면
 *
 */
public class FullProfilePhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final int defaultPosition = 0;

    public TextView indicator;
    public ViewPager pager;

    public String[] photoUrls;
    public String[] videoUrls;
    /**
     * One entry per item from the "availables" extra, where 1 means available; the back handler
     * compares these values with each item's available flag.
     */
    public int[] availables;

    /**
     * Set from the "count" extra (default 0); the loops index photoUrls, videoUrls, availables and
     * the page list up to count, so each must hold at least count entries.
     */
    public int count = 0;
    public int index = 0;
    public int otherUserIndex = 0;
    public int morePhotoPoint = 0;

    /**
     * For example, availables {1, 0} with current flags {true, true} match at 0, giving CANCELED,
     * then differ at 1, giving OK and stopping the loop. With count 0 the loop sets no result.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();

            if (adapter != null) {
                for (int i = 0; i < count; i++) {
                    boolean next = availables[i] == 1;

                    if (next != adapter.mediaItems.get(i).available) {
                        setResult(Activity.RESULT_OK);

                        break;
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                    }
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
            }

            finish();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps these photos out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_full_profile_photo);

        pager = findViewById(R.id.vp_container);
        indicator = findViewById(R.id.activity_full_profile_text_indicator);

        // Creating the adapter fills index and count from the intent, which the following lines
        // rely on.
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter();
        pager.setAdapter(photoPagerAdapter);
        // 페이지 변경 리스너 등록
        pager.addOnPageChangeListener(this);

        // 처음 화면 셋팅.
        pager.setCurrentItem(index);
        indicator.setText((index + 1) + "/" + count);

        // Setting page 0 is no change from the pager's start, so onPageSelected does not fire and
        // the first video is prepared here; other start pages go through onPageSelected.
        // getPageView(0) needs at least one item.
        if (index == 0) {
            PhotoPagerAdapter currentAdapter = (PhotoPagerAdapter) pager.getAdapter();

            ProfileMediaView firstPageView;
            if (currentAdapter != null) {
                firstPageView = currentAdapter.getPageView(0);

                if (firstPageView.videoPending) {
                    firstPageView.videoView.prepare(new MediaPreparedListener(firstPageView));
                }
            }
        }

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only pages flagged videoPending hold a player, and those are released here.
        if (pager != null && pager.getAdapter() != null) {
            PhotoPagerAdapter photoPagerAdapter = (PhotoPagerAdapter) pager.getAdapter();

            // 비디오가 있는 page는 정지.
            if (photoPagerAdapter != null) {
                for (int idx = 0; idx < count; idx++) {
                    if (photoPagerAdapter.getPageView(idx) != null) {
                        if (photoPagerAdapter.getPageView(idx).videoPending) {
                            ProfileMediaView pageView = photoPagerAdapter.getPageView(idx);
                            if (pageView.videoPending) {
                                pageView.videoView.release();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The label is 1-based: position 2 of 5 reads "3/5".
        indicator.setText((position + 1) + "/" + count);

        // 다른 page는 일시정지, 현재 page는 재생.
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();
        int selected = 0;

        if (adapter != null) {
            for (int idx = 0; idx < count; idx++) {
                ProfileMediaView pageView = adapter.getPageView(idx);

                if (pageView == null) {
                    finish();
                    return;
                }

                // Video pages are handled first, so they never become the jump target. For the
                // others, selected takes the first index from 1 up whose item is missing or
                // unavailable; 0 means none was found.
                if (idx == position && pageView.videoPending) {
                    if (pageView.videoPending) {
                        pageView.videoView.prepare(new MediaPreparedListener(pageView));
                    }
                } else if (idx != position && pageView.videoPending) {
                    if (pageView.videoPending) {
                        pageView.videoView.pause();
                    }
                } else if (selected == 0) {
                    if (pageView.mediaItem == null || !pageView.mediaItem.available) {
                        selected = idx;
                    }
                }
            }

            // With availability {true, false, false} and a swipe to page 2, selected is 1 and the
            // pager jumps to page 1, where position equals selected and it stays.
            if (selected != 0) {
                ProfileMediaView pageView = adapter.getPageView(position);

                if (pageView != null) {
                    if (pageView.mediaItem != null && pageView.mediaItem.available) return;

                    if (position != selected) {
                        pager.setCurrentItem(selected);
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * 프로필 사진(나/다른사람) 전체화면 ViewPagerAdapter이다.
     */
    public final class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Both lists are filled once in the constructor, so position i maps to mediaItems i and
         * pageViews i.
         */
        public final ArrayList<ProfileMediaItem> mediaItems;
        public final ArrayList<ProfileMediaView> pageViews;

        /**
         * Besides building the items, this sets the activity's fields; other_user_idx and
         * more_photo_point default to -1.
         */
        public PhotoPagerAdapter() {
            mediaItems = new ArrayList<>();
            pageViews = new ArrayList<>();

            if (getIntent() != null) {
                photoUrls = getIntent().getStringArrayExtra("photos");
                videoUrls = getIntent().getStringArrayExtra("videos");
                availables = getIntent().getIntArrayExtra("availables");
                count = getIntent().getIntExtra("count", 0);
                index = getIntent().getIntExtra("index", 0);
                otherUserIndex = getIntent().getIntExtra("other_user_idx", -1);
                morePhotoPoint = getIntent().getIntExtra("more_photo_point", -1);
            } else {
                finish();
            }

            for (int i = 0; i < count; i++) {
                mediaItems.add(new ProfileMediaItem(otherUserIndex, photoUrls[i], availables[i] == 1, videoUrls[i], morePhotoPoint));

                // create pageview
                ProfileMediaView pageView = new ProfileMediaView(FullProfilePhotoActivity.this);
                pageView.setData(mediaItems.get(i));
                pageViews.add(pageView);
            }
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public int getCount() {
            return mediaItems.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup pager, int position) {
            // Views come from the prebuilt list, so a page keeps its state when the pager drops
            // and re-adds it.
            pager.addView(getPageView(position));

            return getPageView(position);
        }

        @Override
        public final void destroyItem(ViewGroup pager, int position, Object v) {
            // The view is detached but stays in pageViews, where the video loops still reach it.
            pager.removeView((ProfileMediaView) v);
        }

        public final ProfileMediaView getPageView(int position) {
            return pageViews.get(position);
        }
    }
}
