// Stand-in for ExpandableLayout (net.cachapa.expandablelayout), which no registry here serves: a
// frame that starts collapsed and shows or hides its content on toggle, without animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void toggle() {
        setVisibility(isExpanded() ? GONE : VISIBLE);
    }
}
