/*
 * Opens a full-screen pager of story photos. The intent extras give the start index, total count,
 * other user and an own-story flag. The PhotoGalleryState adapter receives these values plus one
 * blank PhotoItem per photo, and then the pager jumps to the start index.
 */
package com.norlanor.presenter.full_screen_photo;

import android.database.DataSetObserver;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.DorvaLia.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.PhotoGalleryState;
import unnamed.PhotoItem;

// 노데 스토리 fullscreen
public class FullScreenPhotoActivity extends BaseActivity {
    public int totalCount;
    public int otherUserIndex;
    public int index;
    public int isMyStory;

    public ViewPager pager;
    public PhotoGalleryState adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; any missing key leaves its field at 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("photoUrl")) {
                bundle.getString("photoUrl");
            }
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index");
            }
            if (bundle.containsKey("other_user_idx")) {
                otherUserIndex = bundle.getInt("other_user_idx");
            }
            if (bundle.containsKey("total_count")) {
                totalCount = bundle.getInt("total_count");
            }
            if (bundle.containsKey("is_my_story")) {
                isMyStory = bundle.getInt("is_my_story");
            }
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_full_screen_photo);
        pager = findViewById(R.id.pager);
        adapter = new PhotoGalleryState(this);
        pager.setAdapter(adapter);

        adapter.totalCount = totalCount;
        adapter.otherUserIndex = otherUserIndex;
        adapter.isMyStory = isMyStory;
        adapter.items = new ArrayList<>();
        // A total_count of 3 gives three blank items; when the extra is absent the count is 0 and
        // the pager stays empty.
        for (int i = 0; i < totalCount; i++) {
            adapter.items.add(new PhotoItem());
        }

        // 어댑터 데이터 변경 알림
        adapter.notifyDataSetChanged();

        // This runs after the data change notice so the pager knows the real count; ViewPager
        // clamps an index beyond it to the last page.
        pager.setCurrentItem(index);
    }
}
