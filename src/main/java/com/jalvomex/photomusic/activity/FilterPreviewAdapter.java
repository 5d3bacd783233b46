package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.videoleap.video.maker.sella1.R;

/**
 * The photo editor's previews: the photo and its filters, from ImaActEditor.generatedBitmaps. A tap
 * shows that version.
 */
final class FilterPreviewAdapter extends RecyclerView.Adapter<FilterPreviewAdapter.PreviewHolder> {
    final ImaActEditor owner;

    FilterPreviewAdapter(ImaActEditor editor) {
        this.owner = editor;
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, int position) {
        holder.image.setImageBitmap(ImaActEditor.generatedBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return ImaActEditor.generatedBitmaps.size();
    }

    final class PreviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;

        PreviewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            owner.showVersion(getAdapterPosition());
        }
    }
}
