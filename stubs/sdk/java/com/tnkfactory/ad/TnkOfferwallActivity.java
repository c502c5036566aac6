// Stand-in for the TNK offerwall SDK's offerwall screen (com.tnkfactory:rwd, not served on Maven Central; its offers
// come from TNK's servers). The offers come from the offer server that the stand-in's setting names: "TnkSDK"
// preferences, TNK_HOST_URL (the stub server's url() + "tnk" in tests); with no setting there is no offer server and
// the list stays empty. Each row is an offer's title and its points.
package com.tnkfactory.ad;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TnkOfferwallActivity extends Activity {
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        setContentView(list);
        String host = getSharedPreferences("TnkSDK", MODE_PRIVATE).getString("TNK_HOST_URL", null);
        if (host == null) return;
        String user = getIntent().getStringExtra("user_name");
        new Thread(() -> {
            List<String> rows = new ArrayList<>();
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(host + "/ad_list?user_name=" + Uri.encode(user == null ? "" : user)).openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
                }
                JSONArray ads = new JSONObject(body.toString("UTF-8")).getJSONArray("ad_list");
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject ad = ads.getJSONObject(i);
                    rows.add(ad.getString("title") + " · " + ad.getInt("point") + " P");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> adapter.addAll(rows));
        }).start();
    }
}
