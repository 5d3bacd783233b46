package com.jalvomex.photomusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvomex.photomusic.model.VideoItem;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The album: the videos made so far (the mp4 files of FileUtils.videoDir), newest first. A row
 * opens the video in VideoActPlay, its play icon plays the album in PlaVid from that row.
 */
public class VideoActAlbum extends AppCompatActivity {
    final ArrayList<VideoItem> videoList = new ArrayList<>();
    VideoAlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_album);
        setSupportActionBar(findViewById(R.id.toolbar));
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.view_video);
        RecyclerView list = findViewById(R.id.rvVideos);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new VideoAlbumAdapter(this);
        list.setAdapter(adapter);
        findViewById(R.id.btnAddVideo).setOnClickListener(new VideoAlbumAddClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a video made meanwhile (EXTRA_FROM_VIDEO) is listed.
        loadVideos();
    }

    void loadVideos() {
        videoList.clear();
        File[] files = FileUtils.videoDir.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files != null) {
            Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            for (File file : files) {
                videoList.add(new VideoItem(file.getAbsolutePath()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    void openVideo(int position) {
        startActivity(new Intent(this, VideoActPlay.class).putExtra(Intent.EXTRA_TEXT, videoList.get(position).videoPath));
    }

    void playVideos(int position) {
        startActivity(new Intent(this, PlaVid.class).putExtra("SER_VIDEO_DATA", videoList).putExtra("VIDEO_POS", position));
    }
}
