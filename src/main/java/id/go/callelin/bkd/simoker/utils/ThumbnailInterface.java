package id.go.callelin.bkd.simoker.utils;

/**
 * Clicks from ThumbnailAdapter: a photo, a photo's delete cross, and the add cell.
 */
public interface ThumbnailInterface {
    void onThumbnailClicked(int position);

    void onThumbnailDeleteClicked(int position);

    void onThumbnailAddClicked();
}
