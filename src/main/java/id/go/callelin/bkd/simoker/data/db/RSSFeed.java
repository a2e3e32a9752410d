package id.go.callelin.bkd.simoker.data.db;

/**
 * One item of the news feed: its title and its publication date as the feed writes it.
 */
public class RSSFeed {
    private String title;
    private String pub_date;

    public RSSFeed(String title, String pub_date) {
        this.title = title;
        this.pub_date = pub_date;
    }

    public String getTitle() {
        return title;
    }

    public String getPub_date() {
        return pub_date;
    }
}
