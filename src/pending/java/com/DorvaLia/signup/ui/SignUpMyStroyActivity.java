/*
 * Signup screen where the user writes their story. It fills a vertical list of question and hint
 * items, either from a JSON list stored under a cache key or from a built-in set of five
 * questions, each followed by a hint, and shows the list through MyStoryAdapter. addHintItem wraps
 * one hint in a list item.
 */
package com.DorvaLia.signup.ui;

import android.os.Bundle;
import android.widget.ScrollView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.Global;
import com.DorvaLia.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import app.core.signup.adapter.MyStoryAdapter;
import app.core.signup.model.MyStoryHint;
import app.core.signup.model.MyStoryItem;
import app.core.util.cache.KeyValueCache;

public class SignUpMyStroyActivity extends BaseActivity {
    public ScrollView scrollView;
    public RecyclerView recyclerView;
    public List<MyStoryItem> items;
    public MyStoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_mystory);
        initToolbar();
        setBarTitle(getString(R.string.signup_profile_myhistory));
        this.scrollView = (ScrollView) findViewById(R.id.scrollView_mystory);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_mystory);
        this.items = new ArrayList<>();
        // When the cache holds the list, it is parsed as a MyStoryItem array and appended; the
        // empty-string default is read only after contains has confirmed that the key exists.
        if (Global.instance.storage.keyValueCache.contains("signup_mystory_cache_listv3")) {
            List<MyStoryItem> list = this.items;
            KeyValueCache keyValueCache = Global.instance.storage.keyValueCache;
            list.addAll(keyValueCache.jsonParser.toList(keyValueCache.getString("signup_mystory_cache_listv3", ""), MyStoryItem[].class));
        } else {
            // The defaults alternate question and hint; the first hint uses the single-hint
            // constructor, and the rest go through addHintItem and its one-element list.
            this.items.add(new MyStoryItem(getString(R.string.signup_mystory_introduce_line)));
            this.items.add(new MyStoryItem(new MyStoryHint(getString(R.string.signup_mystory_introduce_line_hint))));
            this.items.add(new MyStoryItem(getString(R.string.signup_mystory_character)));
            addHintItem(getString(R.string.signup_mystory_character_hint));
            this.items.add(new MyStoryItem(getString(R.string.signup_mystory_weekend)));
            addHintItem(getString(R.string.signup_mystory_weekend_hint));
            this.items.add(new MyStoryItem(getString(R.string.signup_mystory_vacation)));
            addHintItem(getString(R.string.signup_mystory_vacation_hint));
            this.items.add(new MyStoryItem(getString(R.string.signup_mystory_attractive)));
            addHintItem(getString(R.string.signup_mystory_attractive_hint));
        }
        MyStoryAdapter myStoryAdapter = new MyStoryAdapter(this.items);
        this.adapter = myStoryAdapter;
        this.recyclerView.setAdapter(myStoryAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // on its own.
        this.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a one-element hint list and appends it as a single item; items must already exist, so
     * call this only after onCreate has created it.
     */
    public final void addHintItem(String text) {
        ArrayList<MyStoryHint> arrayList = new ArrayList<>();
        arrayList.add(new MyStoryHint(text));
        this.items.add(new MyStoryItem(arrayList));
    }
}
