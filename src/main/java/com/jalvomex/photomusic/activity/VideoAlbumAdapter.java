package com.jalvomex.photomusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.FileUtils;

/**
 * The album's rows: a video's name and a play icon.
 */
final class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.VideoHolder> {
    final VideoActAlbum album;

    VideoAlbumAdapter(VideoActAlbum album) {
        this.album = album;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        holder.name.setText(FileUtils.getFileName(album.videoList.get(position).videoPath));
    }

    @Override
    public int getItemCount() {
        return album.videoList.size();
    }

    final class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;

        VideoHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvVideoName);
            view.setOnClickListener(this);
            view.findViewById(R.id.ivVideoPlay).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ivVideoPlay) {
                album.playVideos(getAdapterPosition());
            } else {
                album.openVideo(getAdapterPosition());
            }
        }
    }
}
