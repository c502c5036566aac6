/*
 * Opens a full-screen photo pager at a given index. The extras are read before super.onCreate. The
 * adapter then receives totalCount, otherUserIdx and myStoryFlag, plus totalCount empty
 * ScreenPhotoItem placeholders. Both the adapter's pager observer and its observable are notified
 * before the pager moves to index.
 */
package com.DorvaLia.ui;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.DorvaLia.R;

import java.util.ArrayList;

import adapters.ScreenPhotoAdapter;
import photos.ScreenPhotoItem;

/**
 * 全屏图片展示
 */
public class FullScreenPhotoActivity extends com.norlanor.base.BaseActivity {
	public ViewPager pager;
	public ScreenPhotoAdapter adapter;

	public int index;
	public int otherUserIdx;
	public int totalCount;
	public int myStoryFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// read extras
		{
	        Intent intent = getIntent();
			// A null bundle or an absent key leaves the int fields at 0.
			Bundle b = intent.getExtras();
			if (b != null) {
				if (b.containsKey("photoUrl"))
					b.getString("photoUrl");
				if (b.containsKey("index"))
					index = b.getInt("index");
				if (b.containsKey("other_user_idx"))
					otherUserIdx = b.getInt("other_user_idx");
				// A missing total_count stays 0, which means no placeholder pages are created.
				if (b.containsKey("total_count"))
					totalCount = b.getInt("total_count");
				if(b.containsKey("is_my_story")) {
					myStoryFlag = b.getInt("is_my_story");
				}
			}
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_full_screen_photo);

	       pager = findViewById(R.ViewIds.pager);
	        adapter = new ScreenPhotoAdapter(FullScreenPhotoActivity.this);
	        pager.setAdapter(adapter);
	        adapter.totalCount = totalCount;
	        adapter.otherUserIdx = otherUserIdx;
	        adapter.myStoryFlag = myStoryFlag;
	        adapter.photos = new ArrayList<>();
	        for (int i = 0; i < totalCount; i++) {
	            adapter.photos.add(new ScreenPhotoItem());
	        }
	        // Notifies the attached pager directly, reading its observer under the adapter's
	        // monitor; the observer is null when no pager is attached.
	        synchronized (adapter) {
	            DataSetObserver observer = adapter.viewPagerObserver;
	            if (observer != null) {
	                observer.onChanged();
	            }
	        }
	        adapter.observable.notifyChanged();
	        // Called after the pages exist, because ViewPager clamps the item to the page count;
	        // for example, index 3 with totalCount 2 lands on page 1.
	        pager.setCurrentItem(index);
	}
}
