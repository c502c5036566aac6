/*
 * A full-screen pager over a list of profile photos and videos, built entirely from intent extras.
 * The window is marked secure. PhotoPagerAdapter's constructor copies the extras into this
 * activity's fields and builds one ProfileItem and one PhotoItemView per entry up front. On each
 * page change the selected video plays, the other videos pause, and a locked page may redirect to
 * another locked page. Back returns RESULT_OK when any item's availability differs from the flags
 * passed in. onDestroy releases the video players.
 */
package com.DorvaLia.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.DorvaLia.R;
import com.DorvaLia.api.models.IntegerAsBoolean;
import com.DorvaLia.api.models.profile.ProfileItem;

import java.util.ArrayList;

import actions.PhotoAction;
import paging.BasePagerAdapter;
import views.PhotoItemView;

public class FullProfilePhotoActivity extends com.norlanor.base.BaseActivity implements IntegerAsBoolean, ViewPager.OnPageChangeListener {
	public static final int DEFAULT_INDEX = 0;
	
	public ViewPager pager;
	public TextView indicator;

	public String[] photoUrls;
	public String[] videoUrls;

	public int count = 0;
	public int index = 0;
	public int otherUserIdx = 0;
	public int morePhotoPoint = 0;
	public int[] availableFlags;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();

		// FLAG_SECURE blocks screenshots and hides the window content in the recents view.
		window.setFlags(
				WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE
		);

		setContentView(R.layout.activity_full_profile_photo);

		pager = findViewById(R.ViewIds.vp_container);
		indicator = findViewById(R.ViewIds.activity_full_profile_text_indicator);

		// Creating the adapter is what fills count, index and the URL arrays, so it must happen
		// before setCurrentItem and the indicator text.
		pager.setAdapter(new PhotoPagerAdapter());
		pager.addOnPageChangeListener(this);

		pager.setCurrentItem(index);
		// The indicator is 1-based, so index 0 of 5 items shows "1/5".
		indicator.setText((index + 1) + "/" + count);

		// For the case of first item
		if (index == DEFAULT_INDEX) {
			// setCurrentItem(0) on a new pager leaves the page unchanged, so onPageSelected does
			// not fire; the first video is started here instead.
			PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();
			if (adapter == null) return;

			PhotoItemView photoView = adapter.getPhotoView(DEFAULT_INDEX);
			boolean needToStartVideo = photoView.isVideo && photoView.isVideo;
			if (needToStartVideo) photoView.videoPlayer.play(new PhotoAction(photoView, 2));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The pager can still be null if onCreate stopped before assigning it.
		if(pager == null || pager.getAdapter() == null) {
			return;
		}

		PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();
		if (adapter == null) return;

		// Only video items own a player, so only their players are released.
		for (int i = 0; i < count; i++) {
			if (adapter.getPhotoView(i) != null && adapter.getPhotoView(i).isVideo) {
				PhotoItemView photoView = adapter.getPhotoView(i);
				if (photoView.isVideo) photoView.videoPlayer.release();
			}
		}
	}

	@Override
	public void onBackPressed() {
		PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();
		if (adapter == null) {
			setResult(RESULT_CANCELED);
			super.onBackPressed();
			return;
		}

		ArrayList<ProfileItem> itemList = adapter.profileItems;

		// Compares each original flag (1 means available) with the item's current state; for
		// example, flags {1,0} with items now {true,true} give RESULT_OK.
		boolean allSame = true;
		for (int i = 0; i < count; i++) {
			if ((availableFlags[i] == 1) != itemList.get(i).isAvailable()) {
				allSame = false;
				break;
			}
		}

		// With count 0 no result is set, so the caller receives the Activity default of
		// RESULT_CANCELED.
		if (count > 0) setResult(allSame ? RESULT_CANCELED : RESULT_OK);
		super.onBackPressed();
	}


	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		indicator.setText((position + 1) + "/" + count);

		PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();
		if (adapter == null) return;

		// Ends up as the first non-video item after index 0 that is not available, or 0 if there
		// is none.
		int validPosition = 0;
		for (int i = 0; i < count; i++) {
			PhotoItemView photoView = adapter.getPhotoView(i);

			if (photoView == null) {
				finish();
				return;
			}

			// Video pages are only played or paused and never take part in the redirect search.
			boolean needToStartPrivateVideo = i == position && photoView.isVideo;
			if (needToStartPrivateVideo) {
				if (photoView.isVideo) photoView.videoPlayer.play(new PhotoAction(photoView, 2));
				continue;
			}

			boolean needToPausePrivateVideo = i != position && photoView.isVideo;
			if (needToPausePrivateVideo) {
				if (photoView.isVideo) photoView.videoPlayer.pause();
				continue;
			}

			// The search stops at the first unavailable item past index 0; an unavailable item 0
			// leaves the value at 0, so the loop keeps looking.
			if (validPosition == 0) {
				ProfileItem profileItem = photoView.profileItem;
				boolean isAvailable = profileItem != null && profileItem.isAvailable();

				if (!isAvailable) validPosition = i;
			}
		}

		{
			PhotoItemView photoView = adapter.getPhotoView(position);

			if (photoView != null) {
				ProfileItem profileItem = photoView.profileItem;
				boolean isAvailable = profileItem != null && profileItem.isAvailable();

				// A locked page jumps to the found locked page; for example, with items 0 open, 1
				// locked and 2 locked, selecting 2 moves to 1.
				if (!isAvailable && validPosition != 0 && position != validPosition) {
					pager.setCurrentItem(validPosition);
				}
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Every view is built in the constructor, so instantiateItem only attaches a view that already
	 * exists.
	 */
	public final class PhotoPagerAdapter extends BasePagerAdapter {
		public final ArrayList<ProfileItem> profileItems = new ArrayList<>();
		public final ArrayList<PhotoItemView> photoViews = new ArrayList<>();

		public PhotoPagerAdapter() {
			// If there is no intent, the screen finishes and count stays 0, so the loop below adds
			// no items.
			if(getIntent() != null) {
				photoUrls = getIntent().getStringArrayExtra("photos");
				videoUrls = getIntent().getStringArrayExtra("videos");
				availableFlags = getIntent().getIntArrayExtra("availables");

				// A missing "count" extra gives 0 items, and a missing "index" extra starts on the
				// first page.
				count = getIntent().getIntExtra("count", 0);
				index = getIntent().getIntExtra("index", 0);

				otherUserIdx = getIntent().getIntExtra("other_user_idx", -1);
				morePhotoPoint = getIntent().getIntExtra("more_photo_point", -1);
			} else {
				finish();
			}

			// Each of the three arrays must hold at least count entries, or indexing throws.
			for (int i = 0; i < count; i++) {
				profileItems.add(new ProfileItem(
					photoUrls[i],
									videoUrls[i],
									availableFlags[i] == 1,
									otherUserIdx,
									morePhotoPoint
				));

				photoViews.add(new PhotoItemView(FullProfilePhotoActivity.this));
				photoViews.get(i).setData(profileItems.get(i));
			}
		}

		@Override
		public int getCount() {
			return profileItems.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Matches because instantiateItem returns the attached view itself as the page key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((PhotoItemView) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(getPhotoView(position));
			return getPhotoView(position);
		}

		public PhotoItemView getPhotoView(int position) {
			return photoViews.get(position);
		}
	}
}
