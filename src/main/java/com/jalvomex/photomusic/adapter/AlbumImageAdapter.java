package com.jalvomex.photomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.util.ImageUtils;
import com.videoleap.video.maker.sella1.R;

import java.util.List;

/**
 * Shows photos, checked when they are in the story; a tap puts the photo in the story or takes it
 * out, then tells the listener.
 */
public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.ImageHolder> {
    private final MyApplication app;
    public final List<ImageData> images;
    private final ItemSelectListener listener;

    public AlbumImageAdapter(MyApplication app, List<ImageData> images, ItemSelectListener listener) {
        this.app = app;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        String path = images.get(position).imagePath;
        holder.itemView.setTag(String.valueOf(position));
        holder.image.setImageBitmap(ImageUtils.decodeThumbnail(path));
        holder.check.setChecked(indexInStory(path) >= 0);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    private int indexInStory(String path) {
        for (int i = 0; i < app.selectedImages.size(); i++) {
            if (app.selectedImages.get(i).imagePath.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    final class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final CheckBox check;

        ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            check = view.findViewById(R.id.check);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String path = images.get(getAdapterPosition()).imagePath;
            int index = indexInStory(path);
            if (index >= 0) {
                app.selectedImages.remove(index);
            } else {
                ImageData image = new ImageData();
                image.imagePath = path;
                app.selectedImages.add(image);
            }
            // images may be the story itself (the bottom panel), so every row is redrawn.
            notifyDataSetChanged();
            listener.onItemSelect(view);
        }
    }
}
