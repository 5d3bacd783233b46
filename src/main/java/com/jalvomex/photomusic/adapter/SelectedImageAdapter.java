package com.jalvomex.photomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.util.ImageUtils;
import com.videoleap.video.maker.sella1.R;

/**
 * Shows the photos of the story, in their order, as small pictures.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ImageHolder> {
    public final MyApplication app;
    private final ItemSelectListener listener;

    public SelectedImageAdapter(MyApplication app, ItemSelectListener listener) {
        this.app = app;
        this.listener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.itemView.setTag(String.valueOf(position));
        holder.image.setImageBitmap(ImageUtils.decodeThumbnail(app.selectedImages.get(position).imagePath));
    }

    @Override
    public int getItemCount() {
        return app.selectedImages.size();
    }

    final class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;

        ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemSelect(view);
        }
    }
}
