/*
 * Shows one image per ListDocument in a RecyclerView. Each list_document_items row is inflated
 * once, and its list_document_image ImageView is cached in MyViewHolder. onBindViewHolder hands
 * the document's getFile() value to Glide, which loads it asynchronously into that ImageView.
 */
package id.go.callelin.bkd.simoker.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import id.go.callelin.bkd.simoker.R;
import id.go.callelin.bkd.simoker.data.db.ListDocument;

import java.util.List;

public class ListDocumentAdapter extends RecyclerView.Adapter<ListDocumentAdapter.MyViewHolder> {

    private Context mContext;
    private List<ListDocument> listDocuments;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.list_document_image);
        }
    }


    public ListDocumentAdapter(Context mContext, List<ListDocument> listDocuments) {
        this.mContext = mContext;
        this.listDocuments = listDocuments;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_document_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListDocument listDocument = listDocuments.get(position);


        // Glide is bound to mContext rather than to the row view, so its requests follow the
        // lifecycle of that context. When a holder is reused, Glide replaces the earlier request
        // on the same ImageView, so a stale image does not land in the new position.
        Glide.with(mContext)
                .load(listDocument.getFile())
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return listDocuments.size();
    }

}
