/*
 * Shows picked image URIs as thumbnails followed by one extra add tile, and routes taps to a
 * ThumbnailInterface. getItemViewType marks the last position as the add tile, onBindViewHolder
 * either loads an image with Glide or hides the delete control on that tile, and onClick sends
 * either a delete with the tapped position or an add request. The list is shared by reference, so
 * the caller edits it and then notifies the adapter.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.utils.ThumbnailInterface;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> implements View.OnClickListener {
    private List<Uri> mData = new ArrayList<>();
    private ThumbnailInterface mListener = null;
    public int mDefaultPosition = 0;
    private Context mContext = null;
    private final int VH_DEFAULT = 0;
    private final int VH_ADD_IMAGE = 1;


    public ThumbnailAdapter(List<Uri> mData, ThumbnailInterface mListener){
        this.mData = mData;
        this.mListener = mListener;
    }

    @Override
    public ThumbnailAdapter.ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_thumbnail_adapter, parent,false);
        return new ThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        // The bound position is stored on the delete icon so onClick can report which item it
        // belongs to; it is rewritten at each bind.
        holder.ivDeleteThumbnail.setTag(position);
        holder.ivDeleteThumbnail.setOnClickListener(this);

        int itemType = getItemViewType(position);
        switch (itemType) {
            case VH_DEFAULT:
                Uri imgUri = mData.get(position);
                // Glide is started only when the view's context can still load an image, as judged
                // by the photo picker utility.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivThumbnail.getContext())) {
                    Glide
                            .with(holder.itemView.getContext())
                            .load(imgUri)
                            .into(holder.ivThumbnail);
                }
                break;
            case VH_ADD_IMAGE:
                holder.flDeleteContainer.setVisibility(View.GONE);
                holder.ivThumbnail.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivThumbnail, ivDeleteThumbnail;
        public FrameLayout flDeleteContainer;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            ivDeleteThumbnail = itemView.findViewById(R.id.iv_delete_thumb);
            flDeleteContainer = itemView.findViewById(R.id.fl_delete_container);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the URI count for the add tile; for three URIs this gives four positions,
        // 0 to 2 for images and 3 for the add tile.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no URIs the only position is 0, which is the add tile.
        if (mData.size() == 0) {
            return VH_ADD_IMAGE;
        } else {
            if (position == mData.size()) {
                return VH_ADD_IMAGE;
            }
        }
        return VH_DEFAULT;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener was given.
        if (mListener == null) return;

        switch (v.getId()) {
            case R.id.iv_delete_thumb:
                // Unboxes the Integer tag set in onBindViewHolder.
                int position = (int)v.getTag();
                mListener.onThumbnailDeleteClicked(position);
                break;
            case R.id.iv_thumbnail:
                mListener.onThumbnailAddClicked();
                break;
            default:
                break;
        }
    }
}
