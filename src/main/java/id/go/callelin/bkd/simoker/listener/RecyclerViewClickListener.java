/*
 * Callback for taps and long presses on a list item, receiving the view and its position.
 */
package id.go.callelin.bkd.simoker.listener;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view,int position);
    void onLongClick(View view,int position);
}
