// Stand-in for PhotoPicker's AndroidLifecycleUtils (see PhotoPicker): an image may load unless its
// activity is finishing or gone.
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;

public class AndroidLifecycleUtils {
    public static boolean canLoadImage(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
