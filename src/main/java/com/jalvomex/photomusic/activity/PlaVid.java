/*
 * Plays one video from a list handed over in the intent, starting at the VIDEO_POS index. Its
 * MediaController's previous and next buttons use listeners bound to this activity. The playback
 * position in milliseconds is kept across a saved instance state and across stop and resume, so
 * playback picks up where it left off.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.videoleap.video.maker.sella1.R;
import com.jalvomex.photomusic.model.VideoItem;

import java.util.ArrayList;

public class PlaVid extends AppCompatActivity {
    /**
     * currentIndex starts at 0, and startPosition copies the VIDEO_POS index.
     */
    int currentIndex;
    /**
     * Playback position in milliseconds. It is restored from the saved state and updated in
     * onStop.
     */
    private int savedPosition = 0;
    int startPosition = 0;
    private MediaController mediaController;
    VideoView videoView;
    ArrayList videoList;
    int videoCount;
    private int videoPos = 0;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_player_vid);
        videoView = (VideoView) findViewById(R.id.videoPlayer);
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("pos");
        }
        Bundle bundle = getIntent().getExtras();
        // SER_VIDEO_DATA must hold a list of VideoItem and VIDEO_POS must be a valid index, or the
        // get below throws.
        videoList = (ArrayList) bundle.getSerializable("SER_VIDEO_DATA");
        videoPos = getIntent().getExtras().getInt("VIDEO_POS");
        startPosition = videoPos;
        videoCount = videoList.size();
        currentIndex = 0;
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setPrevNextListeners(new PrevVideoListener(this), new NextVideoListener(this));
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(((VideoItem) videoList.get(videoPos)).videoPath);
        videoView.requestFocus();
        // onResume runs after onCreate and repeats this seek and start.
        videoView.seekTo(savedPosition);
        videoView.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        // Saved under the key that onCreate reads back.
        outstate.putInt("pos", videoView.getCurrentPosition());
        super.onSaveInstanceState(outstate);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The position is taken before pausing so that onResume can seek back to it.
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goes on from the point kept when the screen was restored or last stopped.
        videoView.seekTo(savedPosition);
        videoView.start();
    }
}
