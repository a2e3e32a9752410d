/*
 * Shows the items of a remote RSS feed in a list. The RecyclerView starts out bound to an empty
 * list, and a background thread downloads and parses the feed. The parsed items are appended on
 * the UI thread before the adapter is told to redraw. Any failure is logged and leaves the list
 * with whatever was parsed before it.
 */
package id.go.callelin.bkd.simoker.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Xml;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.adapter.RssFeedAdapter;
import id.go.callelin.bkd.simoker.data.db.RSSFeed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Lists the items of the office's news feed.
 */
public class BeritaActivity extends AppCompatActivity {
    private static final String FEED_URL = "https://attendance.example/rss";

    /**
     * Shared with RssFeedAdapter and changed only on the UI thread, once the download has
     * finished.
     */
    private final List<RSSFeed> rssFeedList = new ArrayList<>();
    private RssFeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita);

        RecyclerView recyclerView = findViewById(R.id.rv_berita);
        adapter = new RssFeedAdapter(this, rssFeedList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The network read runs off the main thread; only the append and the notify go back
        // through runOnUiThread.
        new Thread(() -> {
            List<RSSFeed> items = readFeed();
            runOnUiThread(() -> {
                rssFeedList.addAll(items);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Walks the parse events in order. Entering an item clears its title and date, and every text
     * event is remembered. Closing a title or pubDate tag copies the latest text into it, and
     * closing an item adds an RSSFeed with whatever title and date were seen.
     */
    private List<RSSFeed> readFeed() {
        List<RSSFeed> items = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(FEED_URL).openConnection();
            try (InputStream in = connection.getInputStream()) {
                XmlPullParser parser = Xml.newPullParser();
                // A null encoding lets the parser work the encoding out from the document.
                parser.setInput(in, null);
                String title = null, pubDate = null, text = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                        title = null;
                        pubDate = null;
                    } else if (event == XmlPullParser.TEXT) {
                        text = parser.getText();
                    } else if (event == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("title")) {
                            title = text;
                        } else if (parser.getName().equals("pubDate")) {
                            pubDate = text;
                        } else if (parser.getName().equals("item")) {
                            // For example, <item><title>A</title><pubDate>B</pubDate></item> adds
                            // RSSFeed("A", "B"); an item with no pubDate tag adds a null date.
                            items.add(new RSSFeed(title, pubDate));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A network or parse error ends the read; items added before it are still returned
            // below.
            Log.i("BeritaActivity", "feed : " + e);
        }
        return items;
    }
}
