/*
 * Lets the user pick a song from the device's media store, preview a chosen time range of it, and
 * cut that range into an mp3 file with ffmpeg. onCreate wires the buttons, the two marker views
 * and the waveform view to listener objects, starts SongLoadTask and posts updateRunnable after
 * 100 ms. Two players are kept apart: previewPlayer plays the current list song from the range
 * seek bar's minimum, while player plays sourceFile between the waveform markers. Touch, fling and
 * nudge callbacks update pixel positions (startPos, endPos, scrollPos, targetScrollPos), which
 * refreshLayout steps, clamps and turns into waveform parameters and absolute marker positions.
 * Package-level static helpers give the task and listener classes access to private state, and
 * also do the media-store query, media-store registration and file rename.
 */
package com.jalvomex.photomusic.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.audio.soundfile.SoundFile;
import com.google.android.gms.ads.AdView;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;
import com.videolib.libffmpeg.FFmpegRunner;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.MusicTrack;
import com.jalvomex.photomusic.util.AdsUtils;
import com.jalvomex.photomusic.util.MediaHelper;
import com.jalvomex.photomusic.util.MediaUtils;
import com.jalvomex.photomusic.util.SongInfo;
import com.jalvomex.photomusic.view.MarkerListener;
import com.jalvomex.photomusic.view.MarkerView;
import com.jalvomex.photomusic.view.RangeSeekBar;
import com.jalvomex.photomusic.view.ScrollListener;
import com.jalvomex.photomusic.view.WaveformView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Receives search text changes for the song list, clicks on its own views, and scroll and marker
 * callbacks from WaveformView and MarkerView, all of which end in refreshLayout or in one of the
 * two players.
 */
public class SongActEdit extends AppCompatActivity implements SearchView.OnQueryTextListener,
        View.OnClickListener, MediaHelper, ScrollListener, MarkerListener {
    /**
     * Transport buttons for the waveform player; the previous and next icons below drive the song
     * list preview instead.
     */
    private ImageButton playButton, rewindButton, forwardButton;
    private TextView addMusicText;

    /**
     * Holds the selected preview and trim range in milliseconds, from 0 to the song's duration;
     * trimSong divides both ends by 1000.
     */
    RangeSeekBar rangeSeekBar;
    private SearchView searchView;

    ImageView playIcon;
    private ImageView nextIcon, prevIcon;
    TextView songNameText;
    /**
     * Filled with MusicTrack entries from loadMusicList; songIndex points into it and selectSong
     * caps it at the last entry.
     */
    ArrayList songList;
    MusicTrack currentSong;
    int songIndex;
    /**
     * Created anew for each selected song and released when another is selected, on a failed
     * prepare or in onDestroy.
     */
    MediaPlayer previewPlayer = null;
    boolean previewPlaying = false;
    /**
     * Set only by onPause when the preview was playing, so that the next play tap reloads the song
     * through selectSong(index, true) instead of resuming.
     */
    private boolean previewPaused = false;
    private AdsUtils adsUtils;
    private AdView adView;
    String lastQuery = "";
    SongListAdapter songAdapter;
    RecyclerView songListView;
    public static boolean active;
    /**
     * sourcePath keeps its default until selectSong copies the current song's path into it;
     * outputPath is set by trimSong to the file ffmpeg writes.
     */
    String sourcePath = "record", outputPath = null;
    File sourceFile;
    /**
     * Length of the trimmed range in whole seconds, computed by trimSong.
     */
    int durationSec;
    private FFmpegRunner ffmpegRunner;
    ProgressDialog progressDialog;
    private SoundFile soundFile;
    private String tempPath;
    private Uri tempUri;
    /**
     * Plays sourceFile between the waveform markers; it is released only in onDestroy or in
     * onBackPressed when releaseOnBack is set.
     */
    MediaPlayer player;
    private Toolbar toolbar;
    /**
     * Both are set by loadSelectedSong once a song's range has been loaded.
     */
    long loadedAt;
    boolean loadDone;
    boolean processed;
    private boolean pendingSave = false;
    boolean releaseOnBack = false;

    WaveformView waveform;

    private float density;
    /**
     * Current fling speed in pixels; refreshLayout moves by a thirtieth of it per call and shrinks
     * it by 80 each time until it reaches 0.
     */
    private int flingVelocity;
    private int viewWidth;
    /**
     * Largest waveform pixel position; marker and scroll positions are clamped to the range 0 to
     * maxPos.
     */
    int maxPos;
    /**
     * playStart and playEnd are in milliseconds; playOffset is added to the player's position when
     * the player holds only the bytes from playStart onward, and is 0 otherwise.
     */
    int playStart;
    int playEnd;
    int playOffset;

    /**
     * Positions captured when a drag begins, so each move is applied to the starting value rather
     * than added up step by step.
     */
    private int endMarkerDragBase;
    private int scrollDragBase;
    /**
     * Marker positions in waveform pixels, not milliseconds.
     */
    int startPos;
    int endPos;
    ImageButton scrollLeftButton, scrollRightButton;
    /**
     * Mirror whether each marker's alpha is 255 or 0, so that refreshLayout changes the alpha only
     * when visibility actually flips.
     */
    boolean startMarkerVisible;
    boolean endMarkerVisible;
    /**
     * True while a marker is being nudged from the keyboard; while it is set, onWaveformLayout
     * does not refresh just for a pending scroll.
     */
    private boolean markerMoving;
    MarkerView startMarker;
    MarkerView endMarker;
    TextView startText;
    TextView endText;
    int prevStart, prevEnd;
    Handler handler;
    boolean playing;
    private int startMarkerDragBase;
    /**
     * Only when true does startPlayback try to give the player just the byte range of the
     * selection.
     */
    private boolean canSeekSubset;
    /**
     * The touch-down x position; with touchDownTime it lets onScrollEnd treat a release within 300
     * ms as a tap.
     */
    private float touchX;
    int scrollPos;
    /**
     * refreshLayout moves scrollPos toward this value a step at a time, giving a smooth scroll.
     */
    int targetScrollPos;
    private boolean dragging;
    private long touchDownTime;
    /**
     * Pixel offsets and margins for placing the markers, scaled from density-independent units in
     * onCreate.
     */
    private int startMarkerOffset;
    private int endMarkerOffset;
    private int startMarkerTop;
    private int endMarkerBottom;
    /**
     * When true, mp3 sources are re-encoded by ffmpeg instead of being stream-copied.
     */
    boolean forceReencode = false;
    /**
     * These listener objects are built during field initialization and receive this activity, so
     * they can call back into it.
     */
    private View.OnClickListener forwardListener = new SongEditForwardClick(this);
    private View.OnClickListener startMarkListener = new SongEditSeekNextClick(this);
    private View.OnClickListener endMarkListener = new SongEditSeekNextUpdateClick(this);
    private View.OnClickListener playClickListener = new SongEditPlayCurrentClick(this);
    private View.OnClickListener rewindListener = new SongEditRewindClick(this);
    private View.OnClickListener scrollLeftListener = new SongEditPrevTrackClick(this);
    private View.OnClickListener scrollRightListener = new SongEditNextTrackClick(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every text change in this search view reaches onQueryTextChange, which filters the song
        // adapter.
        getMenuInflater().inflate(R.menu.seach_view, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter exists only after setupSongList has run; text typed before that is ignored.
        if (songAdapter != null) {
            SongListAdapter.filter(songAdapter, newText);
        }
        return false;
    }

    @Override
    public View onCreateView(View paramView, String paramString, Context paramContext, AttributeSet paramAttributeSet) {
        return super.onCreateView(paramView, paramString, paramContext, paramAttributeSet);
    }

    @Override
    public View onCreateView(String paramString, Context paramContext, AttributeSet paramAttributeSet) {
        return super.onCreateView(paramString, paramContext, paramAttributeSet);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Resets the temp file, player, sound file and marker flags before the views are bound.
        this.tempPath = null;
        this.tempUri = null;
        this.player = null;
        this.playing = false;
        this.soundFile = null;
        this.markerMoving = false;
        this.handler = new Handler();
        setContentView(R.layout.act_mus_add);

        adView = findViewById(R.id.adView);
        adsUtils = new AdsUtils(this);
        adsUtils.loadBanner(adView);

        songListView = findViewById(R.id.rvMusicList);
        toolbar = findViewById(R.id.toolbar);


        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        this.density = localDisplayMetrics.density;
        // Converts the layout offsets to pixels, e.g. a density of 2.0 gives a start offset of 92
        // px and marker margins of 20 px.
        this.startMarkerOffset = ((int) (46.0F * this.density));
        this.endMarkerOffset = ((int) (48.0F * this.density));
        this.startMarkerTop = ((int) (10.0F * this.density));
        this.endMarkerBottom = ((int) (10.0F * this.density));

        startText = findViewById(R.id.starttext);
        startText.addTextChangedListener(timeTextWatcher);
        endText = findViewById(R.id.endtext);
        endText.addTextChangedListener(timeTextWatcher);
        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(playClickListener);
        addMusicText = findViewById(R.id.tv_add_music);
        addMusicText.setOnClickListener(this);
        rangeSeekBar = findViewById(R.id.rangeSeekbar);
        ffmpegRunner = FFmpegRunner.getInstance(getApplicationContext());
        playIcon = findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        songNameText = findViewById(R.id.tv_name_song);
        nextIcon = findViewById(R.id.iv_next);
        nextIcon.setOnClickListener(this);
        prevIcon = findViewById(R.id.iv_previous);
        prevIcon.setOnClickListener(this);
        this.rewindButton = findViewById(R.id.rew);
        this.rewindButton.setOnClickListener(this.rewindListener);
        this.forwardButton = findViewById(R.id.ffwd);
        this.forwardButton.setOnClickListener(this.forwardListener);
        this.scrollLeftButton = findViewById(R.id.zoom_out);
        this.scrollLeftButton.setOnClickListener(this.scrollLeftListener);
        this.scrollRightButton = findViewById(R.id.zoom_in);
        this.scrollRightButton.setOnClickListener(this.scrollRightListener);
        findViewById(R.id.mark_start).setOnClickListener(this.startMarkListener);
        findViewById(R.id.mark_end).setOnClickListener(this.endMarkListener);
        // Called while playing is still false, so the play icon is shown first.
        updatePlayButton();
        waveform = findViewById(R.id.waveform);
        waveform.setListener(this);

        // maxPos stays 0 until a sound file gives the waveform a length, so clampPos pins every
        // position to 0 until then.
        this.maxPos = 0;
        // Both previous positions start at -1.
        this.prevEnd = -1;
        this.prevStart = -1;
        if (this.soundFile != null) {
            this.waveform.setSoundFile(this.soundFile);
            this.waveform.heightsCache = null;
            this.waveform.density = this.density;
            this.waveform.textPaint.setTextSize((int) (this.density * 12.0F));
            this.waveform.invalidate();
            this.maxPos = this.waveform.getMaxPos();
        }
        this.startMarker = ((MarkerView) findViewById(R.id.startmarker));
        this.startMarker.setListener(this);
        this.startMarker.setAlpha(255);
        this.startMarker.setFocusable(true);
        this.startMarker.setFocusableInTouchMode(true);
        this.startMarkerVisible = true;
        this.endMarker = ((MarkerView) findViewById(R.id.endmarker));
        this.endMarker.setListener(this);
        this.endMarker.setAlpha(255);
        this.endMarker.setFocusable(true);
        this.endMarker.setFocusableInTouchMode(true);
        this.endMarkerVisible = true;
        // Places both markers once with the initial positions before any touch arrives.
        refreshLayout();
        setSupportActionBar(this.toolbar);
        // Loading the song list runs in SongLoadTask.
        new SongLoadTask(this).execute(new Void[0]);
        // getSupportActionBar is used only after setSupportActionBar, so the toolbar is already
        // installed as the action bar.
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.findViewById(R.id.toolbar_title);
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Starts the text sync runnable 100 ms after creation.
        this.handler.postDelayed(this.updateRunnable, 100L);
        MyApplication.currentScreen = 6;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed first, then the waveform player is stopped if playing and
        // released, then the preview player is released.
        if (this.adView != null) {
            this.adView.destroy();
        }

        if ((this.player != null) && (this.player.isPlaying())) {
            this.player.stop();
        }
        if (this.player != null) {
            this.player.release();
        }
        this.player = null;
        if (this.previewPlayer != null) {
            this.previewPlayer.release();
            this.previewPlayer = null;
        }
        // A temp file exists only when tempPath is set; both the file and its content URI are
        // removed.
        if (this.tempPath != null) {
            try {
                File localFile = new File(this.tempPath);
                if (!localFile.delete()) {
                    // File.delete reports failure by returning false rather than by throwing, so a
                    // fresh exception is made to reach the error dialog.
                    showError(new Exception(), R.string.delete_tmp_error);
                }
                getContentResolver().delete(this.tempUri, null, null);
            } catch (Exception localException) {
                showError(localException, R.string.delete_tmp_error);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        boolean flag = true;
        // The space key toggles playback from the start marker: startPlayback stops instead when
        // already playing.
        if (paramInt != KeyEvent.KEYCODE_SPACE) {
            flag = super.onKeyDown(paramInt, paramKeyEvent);
        } else {
            startPlayback(this.startPos);
            flag = true;
        }
        return flag;
    }

    @Override
    public final void onWaveformLayout() {
        // The width is read on every layout pass because clampScrollTarget and the marker
        // centering use half of it.
        this.viewWidth = this.waveform.getMeasuredWidth();
        // A refresh is needed only while something is moving: a pending scroll not caused by a
        // nudge, playback, or a fling.
        if ((this.targetScrollPos != this.scrollPos) && (!this.markerMoving)) {
            refreshLayout();
        } else if (this.playing) {
            refreshLayout();
        } else if (this.flingVelocity != 0) {
            refreshLayout();
        }
    }

    @Override
    public final void onScrollStart(float paramFloat) {
        // Starting a drag cancels any fling still decaying, and records the time so that
        // onScrollEnd can tell a tap from a drag.
        this.dragging = true;
        this.touchX = paramFloat;
        this.scrollDragBase = this.scrollPos;
        this.flingVelocity = 0;
        this.touchDownTime = System.currentTimeMillis();
    }

    @Override
    public final void onScrollMove(float paramFloat) {
        // The view moves against the finger: with touchX 200 and the finger at 150, scrollPos
        // becomes the base plus 50, clamped to 0..maxPos.
        this.scrollPos = clampPos((int) (this.scrollDragBase + (this.touchX - paramFloat)));
        refreshLayout();
    }

    @Override
    public final void onScrollEnd() {
        this.dragging = false;
        // Pins the target to where the drag ended so that refreshLayout does not ease the view
        // elsewhere.
        this.targetScrollPos = this.scrollPos;
        // A release within 300 ms counts as a tap on the waveform.
        if (System.currentTimeMillis() - this.touchDownTime < 300L) {
            if (this.playing) {
                // touchX plus scrollPos is the waveform pixel under the tap; the seek subtracts
                // playOffset because the player may hold only the part starting at playStart.
                int i = this.waveform.pixelsToMillisecs((int) (this.touchX + this.scrollPos));
                // A tap outside the part being played stops playback instead of seeking.
                if ((i < this.playStart) || (i >= this.playEnd)) {
                    stopPlayback();
                    return;
                }
                this.player.seekTo(i - this.playOffset);
                return;
            }
            // Not playing, so the tap starts playback from the tapped pixel.
            startPlayback((int) (this.touchX + this.scrollPos));
        }

    }

    @Override
    public final void onScrollFling(float vel) {
        dragging = false;
        targetScrollPos = scrollPos;
        // The velocity is negated so the view keeps moving the way the swipe pushed it;
        // refreshLayout then applies and decays it.
        flingVelocity = (int) (-vel);
        refreshLayout();
    }

    @Override
    public final void onMarkerTouchStart(float paramFloat) {
        // Both marker positions are captured because moving the start marker also carries the end
        // marker.
        this.dragging = true;
        this.touchX = paramFloat;
        this.startMarkerDragBase = this.startPos;
        this.endMarkerDragBase = this.endPos;
    }

    @Override
    public final void onMarkerMove(MarkerView paramMarkerView, float paramFloat) {
        // Moving the start marker shifts both markers by the finger's displacement, e.g. start 100
        // and end 300 dragged by +50 become 150 and 350, each clamped to 0..maxPos; the end marker
        // moves alone and is never left before the start.
        float f = paramFloat - this.touchX;
        int i;
        if (paramMarkerView == this.startMarker) {
            this.startPos = clampPos((int) (this.startMarkerDragBase + f));
            this.endPos = clampPos((int) (f + this.endMarkerDragBase));
        } else {
            i = clampPos((int) (f + this.endMarkerDragBase));
            this.endPos = i;
            if (i < this.startPos)
                this.endPos = this.startPos;
        }
        refreshLayout();
    }

    @Override
    public final void onMarkerDragEnd(MarkerView paramMarkerView) {
        this.dragging = false;
        // After a drag the view is scrolled to center the marker that was moved.
        if (paramMarkerView == this.startMarker) {
            scrollToStartMarker();
        } else {
            scrollToEndMarker();
        }
    }

    @Override
    public final void onMarkerNudgeBack(MarkerView markerView, int delta) {
        int localObject;
        markerMoving = true;
        // The end marker moves back by as much as the start really moved after clamping, e.g.
        // start 5 with delta 10 becomes 0 and end moves back only 5.
        if (markerView == startMarker) {
            localObject = this.startPos;
            this.startPos = clampPos(this.startPos - delta);
            this.endPos = clampPos(this.endPos - (localObject - this.startPos));
            scrollToStartMarker();
        }
        if (markerView == endMarker) {
            // When both markers coincide they move back together, so the end marker never passes
            // the start marker.
            if (this.endPos == this.startPos) {
                this.startPos = clampPos(this.startPos - delta);
                this.endPos = this.startPos;
            } else {
                this.endPos = clampPos(this.endPos - delta);
            }
            scrollToEndMarker();
        }
        refreshLayout();
    }

    @Override
    public final void onMarkerNudgeForward(MarkerView markerView, int delta) {
        markerMoving = true;
        if (markerView == startMarker) {
            // The end marker follows by the start marker's real shift after capping; each position
            // is capped at maxPos.
            int i = startPos;
            startPos += delta;
            if (startPos > maxPos) {
                startPos = maxPos;
            }
            endPos = (startPos - i + endPos);
            if (endPos > maxPos) {
                endPos = maxPos;
            }
            scrollToStartMarker();
        }
        if (markerView == endMarker) {
            // Nudging the end marker forward moves it alone, capped at maxPos.
            endPos += delta;
            if (endPos > maxPos) {
                endPos = maxPos;
            }
            scrollToEndMarker();
        }
        refreshLayout();
    }

    @Override
    public final void onWaveformIdle() {
        // Ends a nudge, so that onWaveformLayout again refreshes for pending scrolls.
        markerMoving = false;
        refreshLayout();
    }

    @Override
    public final void onMarkerReleased(MarkerView paramMarkerView) {
        this.markerMoving = false;
        if (paramMarkerView == this.startMarker) {
            // First aims the view at the released marker's center.
            clampScrollTarget(this.startPos - this.viewWidth / 2);
        } else {
            clampScrollTarget(this.endPos - this.viewWidth / 2);
        }
        // 100 ms later the scroll position and target are both set to startPos, for either marker.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                SongActEdit.this.scrollPos = SongActEdit.this.startPos;
                SongActEdit.this.targetScrollPos = SongActEdit.this.startPos;
            }
        }, 100L);
    }

    /**
     * Synchronized because it is called from touch callbacks, playback start and stop, and posted
     * runnables; each call advances playback tracking, fling or easing by one step and then
     * repositions the waveform and markers.
     */
    final synchronized void refreshLayout() {
        int i = 0;
        if (playing) {
            // The player's position plus playOffset gives the position in the whole song; the view
            // is kept centered on it, and playback stops once it reaches playEnd.
            int playbackMs = player.getCurrentPosition() + playOffset;
            int mPlayback = waveform.millisecsToPixels(playbackMs);
            waveform.setPlayback(mPlayback);
            clampScrollTarget(mPlayback - viewWidth / 2);
            if (playbackMs >= playEnd) {
                stopPlayback();
            }
        }
        if (!dragging) {
            if (flingVelocity != 0) {
                // Each call moves by a thirtieth of the velocity and reduces it by 80, e.g. 400
                // moves 13, then 320 moves 10, 240 moves 8, 160 moves 5, 80 moves 2 and the fling
                // ends.
                int mFlingAccel = flingVelocity / 30;
                if (flingVelocity > 80) {
                    flingVelocity = flingVelocity - 80;
                } else if (flingVelocity < -80) {
                    flingVelocity = flingVelocity + 80;
                } else {
                    flingVelocity = 0;
                }
                scrollPos += mFlingAccel;
                // A fling stops at either edge: the view center may not pass maxPos and scrollPos
                // may not go below 0.
                if (scrollPos + (viewWidth / 2) > maxPos) {
                    scrollPos = maxPos - (viewWidth / 2);
                    flingVelocity = 0;
                }
                if (scrollPos < 0) {
                    scrollPos = 0;
                    flingVelocity = 0;
                }
                targetScrollPos = scrollPos;
            } else {
                // Without a fling, scrollPos eases toward its target by a tenth of the gap, at
                // least one pixel, e.g. a gap of 55 moves 5 and a gap of 7 moves 1.
                int delta = targetScrollPos - scrollPos;
                int velocity = 0;
                if (delta > 10) {
                    velocity = delta / 10;
                } else if (delta > 0) {
                    velocity = 1;
                } else if (delta < -10) {
                    velocity = delta / 10;
                } else if (delta < 0) {
                    velocity = -1;
                }
                scrollPos += velocity;
            }
        }

        waveform.setParameters(startPos, endPos, scrollPos);
        waveform.invalidate();

        // Accessibility text gives each marker's time in seconds as formatted by formatTime.
        startMarker.setContentDescription(
                getResources().getText(R.string.start_marker) + " " +
                        formatTime(startPos));
        endMarker.setContentDescription(
                getResources().getText(R.string.end_marker) + " " +
                        formatTime(endPos));

        // The start marker's x sits startMarkerOffset left of its pixel; once it is entirely off
        // the left edge it is hidden and pinned at 0.
        int startX = startPos - scrollPos - startMarkerOffset;
        if ((startX + startMarker.getWidth()) < 0) {
            if (startMarkerVisible) {
                startMarker.setAlpha(0);
                startMarkerVisible = false;
            }
            startX = 0;
        } else {
            if (!startMarkerVisible) {
                // Showing the marker again is posted to the handler rather than done inline.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        startMarkerVisible = true;
                        startMarker.setAlpha(255);
                    }
                }, 0);
            }
        }
        // The end marker is placed by its right side, shifted right by endMarkerOffset.
        int endX = endPos - scrollPos - endMarker.getWidth() + endMarkerOffset;
        if ((endX + endMarker.getWidth()) < 0) {
            if (endMarkerVisible) {
                endMarker.setAlpha(0);
                endMarkerVisible = false;
            }
        } else {
            if (!endMarkerVisible) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        endMarkerVisible = true;
                        endMarker.setAlpha(255);
                    }
                }, 0);
            }
            // i stays 0 while the end marker is hidden, so a hidden end marker is laid out at x 0.
            i = endX;
        }

        startMarker.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,  // width, height
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        startX,                                    // x, y
                        startMarkerTop));

        // The end marker sits endMarkerBottom above the bottom of the waveform, while the start
        // marker sits startMarkerTop below the top.
        endMarker.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,  // width, height
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        i,                                    // x, y
                        waveform.getMeasuredHeight() - endMarker.getHeight() - endMarkerBottom));
    }

    private void updatePlayButton() {
        // The icon and its accessibility text follow the playing flag, so every change to playing
        // is followed by a call here.
        if (playing) {
            this.playButton.setImageResource(R.drawable.pause);
            this.playButton.setContentDescription
                    (getResources().getText(R.string.st_stop));
        } else {
            this.playButton.setImageResource(R.drawable.play);
            this.playButton.setContentDescription
                    (getResources().getText(R.string.st_play));
        }
    }

    /**
     * Posted by onCreate 100 ms after creation; its work is in SongEditTextSyncTask.
     */
    Runnable updateRunnable = new SongEditTextSyncTask(this);


    /**
     * Keeps a pixel position within 0..maxPos; when maxPos is 0 every position becomes 0.
     */
    private int clampPos(int pos) {
        if (pos < 0) {
            pos = 0;
        } else if (pos > maxPos) {
            pos = maxPos;
        }
        return pos;
    }

    private void scrollToStartMarker() {
        // Aims the scroll so that the marker lies at the middle of the view.
        scrollToPos(startPos - viewWidth / 2);
    }

    private void scrollToEndMarker() {
        scrollToPos(endPos - viewWidth / 2);
    }

    /**
     * Sets the target and refreshes at once, so easing toward it starts now.
     */
    private void scrollToPos(int pos) {
        clampScrollTarget(pos);
        refreshLayout();
    }

    private void clampScrollTarget(int pos) {
        // The scroll target is left alone while the user is dragging
        if (dragging)
            return;

        targetScrollPos = pos;
        // Keeps the view center within the waveform, e.g. with maxPos 1000 and width 400 a target
        // of 900 becomes 800, and a negative target becomes 0.
        if (targetScrollPos + (viewWidth / 2) > maxPos) {
            targetScrollPos = maxPos - (viewWidth / 2);
        }
        if (targetScrollPos < 0) {
            targetScrollPos = 0;
        }
    }

    /**
     * Watches both time text fields; its handling is in SongTextWatcher.
     */
    private TextWatcher timeTextWatcher = new SongTextWatcher(this);


    /**
     * Rounds to hundredths and carries into the seconds, e.g. 3.996 s gives 3 and 100, which
     * carries to "4.00", and 7.5 s gives "7.50"; it returns an empty string until the waveform is
     * initialized.
     */
    private String formatTime(int pixels) {
        if ((waveform != null) && (waveform.initialized)) {
            double d = waveform.pixelsToSeconds(pixels);
            int i = (int) d;
            int j = (int) (100.0D * (d - i) + 0.5D);
            if (j >= 100) {
                i++;
                j -= 100;
                if (j < 10)
                    j *= 10;
            }
            String str;
            if (j < 10) {
                str = i + ".0" + j;
                return str;
            }
            str = i + "." + j;
            return str;
        }
        return "";
    }

    final synchronized void stopPlayback() {
        // Pausing instead of stopping keeps the player prepared, so startPlayback can seek and
        // start it again.
        if ((this.player != null) && (this.player.isPlaying()))
            this.player.pause();
        // -1 removes the playback cursor from the waveform.
        this.waveform.setPlayback(-1);
        this.playing = false;
        updatePlayButton();
    }

    final synchronized void startPlayback(int paramInt) {
        // A call while playing acts as a toggle and only stops playback.
        if (this.playing) {
            stopPlayback();
            return;
        }
        if ((this.player == null) || (paramInt == -1))
            return;
        try {
            this.playStart = this.waveform.pixelsToMillisecs(paramInt);
            // Where playback ends depends on the tapped pixel: before the start marker it plays up
            // to the start marker, past the end marker up to the end of the waveform, otherwise up
            // to the end marker.
            if (paramInt < this.startPos) {
                this.playEnd = this.waveform.pixelsToMillisecs(this.startPos);
            } else if (paramInt > this.endPos) {
                this.playEnd = this.waveform.pixelsToMillisecs(this.maxPos);
            } else {
                this.playEnd = this.waveform.pixelsToMillisecs(this.endPos);
            }
            this.playOffset = 0;
            // Milliseconds become frames and then byte offsets into the sound file, so the player
            // can be given only the selected bytes.
            int i = this.waveform.secondsToFrames(0.001D * this.playStart);
            int j = this.waveform.secondsToFrames(0.001D * this.playEnd);
            int k = this.soundFile.getByteOffset(i);
            int l = this.soundFile.getByteOffset(j);
            // With a byte range, position 0 of the player equals playStart, so playOffset becomes
            // playStart; if that fails the whole file is loaded and playOffset returns to 0.
            if ((this.canSeekSubset) && (k >= 0) && (l >= 0)) {
                try {
                    this.player.reset();
                    this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // The stream is closed once setDataSource has taken its file descriptor.
                    try (FileInputStream localFileInputStream = new FileInputStream(this.sourceFile.getAbsolutePath())) {
                        this.player.setDataSource(localFileInputStream.getFD(), k, l - k);
                    }
                    this.player.prepare();
                    this.playOffset = this.playStart;
                } catch (Exception localException2) {
                    System.out.println("Exception trying to play file subset");
                    this.player.reset();
                    this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    this.player.setDataSource(this.sourceFile.getAbsolutePath());
                    this.player.prepare();
                    this.playOffset = 0;
                }
            }
            this.player.setOnCompletionListener(new SongEditCompletionListener(this));
            this.playing = true;
            // Seeking is needed only when the player holds the whole file; a byte-range source
            // already begins at playStart.
            if (this.playOffset == 0)
                this.player.seekTo(this.playStart);
            this.player.start();
            // The refresh starts playback tracking at once, before the next layout callback.
            refreshLayout();
            updatePlayButton();
            return;
        } catch (Exception localException1) {
            // Any failure while preparing or starting playback ends in the error dialog.
            showError(localException1, R.string.play_error);
        }
    }


    private void showError(Exception error, int resId) {
        // The message and full stack trace are written to the log before the dialog is shown.
        CharSequence localCharSequence2 = getResources().getText(resId);
        Log.e("", "Error: " + localCharSequence2);

        ByteArrayOutputStream stackTrace = new ByteArrayOutputStream();
        error.printStackTrace(new PrintWriter(stackTrace, true));
        Log.e("", stackTrace.toString());
        CharSequence localCharSequence1 = getResources().getText(R.string.alert_title_failure);
        // The dialog cannot be dismissed without its button.
        setResult(RESULT_CANCELED, new Intent());
        new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog)
                .setTitle(localCharSequence1).setMessage(localCharSequence2)
                .setPositiveButton(R.string.alert_ok_button, new SongEditExitClickListener(this))
                .setCancelable(false).show();
    }

    @Override
    public void onBackPressed() {
        // The player is released only when releaseOnBack is set.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        if (this.releaseOnBack) {
            // Setting the field to null after release keeps onDestroy from releasing the same
            // player again.
            this.player.release();
            this.player = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the main screen is exiting, this screen closes itself on resume instead of resuming
        // ads.
        if (MainAct.isExiting) {
            finish();
        } else {
            if (this.adView != null) {
                this.adView.resume();
            }
            this.previewPaused = false;
            MyApplication.currentScreen = 6;
        }
    }


    @Override
    protected void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
        // Pausing in the background also sets previewPaused, so the next play tap reloads the song
        // through selectSong instead of resuming.
        if ((this.previewPlayer != null) && (this.previewPlayer.isPlaying())) {
            this.previewPlayer.pause();
            this.previewPlaying = false;
            this.playIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            this.previewPaused = true;
        }
    }

    /**
     * flag true selects a new song: the range bar is reset to its duration, any old preview is
     * released and a new one prepared; flag false toggles the current preview between playing and
     * paused.
     */
    public final void selectSong(int index, boolean flag) {
        this.songIndex = index;
        // Only the upper bound is clamped: an index past the end selects the last song.
        if (this.songIndex > -1 + this.songList.size()) {
            this.songIndex = (-1 + this.songList.size());
        }
        this.currentSong = ((MusicTrack) this.songList.get(this.songIndex));
        sourcePath = this.currentSong.path;

        this.songNameText.setText(this.currentSong.title);
        if (flag) {
            this.previewPaused = false;
            // The duration is in milliseconds and is turned into an int through its string form
            // for the range bar.
            rangeSeekBar.setRangeValues(0, Integer.parseInt(String.valueOf(this.currentSong.duration)));
            rangeSeekBar.setSelectedMinValue(0);
            rangeSeekBar.setSelectedMaxValue(Integer.parseInt(String.valueOf(this.currentSong.duration)));
            rangeSeekBar.setOnRangeSeekBarChangeListener(new SongEditSongListener(this, this));
            if (this.previewPlayer != null) {
                this.previewPlaying = false;
                this.playIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                this.previewPlayer.stop();
                this.previewPlayer.reset();
                this.previewPlayer.release();
                this.previewPlayer = null;
            }

        }

        int min = 0;
        int max = 0;
        if (!flag) {
            if (!this.previewPlaying) {
                if (this.previewPlayer == null) {
                    min = Integer.parseInt("" + rangeSeekBar.getSelectedMinValue());
                    max = Integer.parseInt("" + rangeSeekBar.getSelectedMaxValue());
                    // At least one whole second must separate the ends after truncation, e.g. 1500
                    // and 2400 give 2 - 1 and play, while 1500 and 1900 give 1 - 1 and show the
                    // toast.
                    if (max / 1000 - min / 1000 > 0) {
                        try {
                            this.playIcon.setImageResource(R.drawable.ic_media_pause_dark);
                            this.previewPlayer = new MediaPlayer();
                            this.previewPlayer.setDataSource(this.currentSong.path);
                            this.previewPlayer.prepare();
                            this.previewPlayer.setOnPreparedListener(new SongEditAutoPlayPrepared(this, this));
                            this.previewPlayer.seekTo(((Integer) rangeSeekBar.getSelectedMinValue()).intValue());
                            this.previewPlaying = true;
                        } catch (IOException ex) {
                            previewFailed();
                        }
                    } else {
                        Toast.makeText(this, "max > min, can't play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An existing paused preview resumes and is rewound to the range's start.
                    this.previewPlaying = true;
                    this.playIcon.setImageResource(R.drawable.ic_media_pause_dark);
                    this.previewPlayer.start();
                    this.previewPlayer.seekTo(((Integer) rangeSeekBar.getSelectedMinValue()).intValue());
                }

            } else {
                // Pausing keeps the prepared player so the next tap can resume it.
                this.previewPlaying = false;
                this.playIcon.clearAnimation();
                if (this.previewPlayer != null) {
                    this.previewPlayer.pause();
                    this.playIcon.setVisibility(View.VISIBLE);
                    this.playIcon.setImageResource(R.drawable.ic_media_play_dark);
                }
            }
        } else {
            try {
                // A new song's preview is prepared synchronously; an IOException falls back to
                // previewFailed.
                this.previewPlayer = new MediaPlayer();
                this.previewPlayer.setDataSource(this.currentSong.path);
                this.previewPlayer.prepare();
                this.previewPlayer.setOnPreparedListener(new SongEditAutoPlayPreparedAlt(this, this));
                this.playIcon.setImageResource(R.drawable.ic_media_pause_dark);
                this.previewPlaying = true;
            } catch (IOException ex) {
                previewFailed();
            }
        }
        // The handler is recreated if missing, then SongPlaybackRunnable runs one second after
        // each selection.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        handler.postDelayed(new SongPlaybackRunnable(this, this), 1000L);
    }

    // A song that cannot be opened or prepared is not previewed: its player is released and the
    // play icon comes back.
    private void previewFailed() {
        this.previewPlayer.release();
        this.previewPlayer = null;
        this.playIcon.setImageResource(R.drawable.ic_media_play_dark);
        Toast.makeText(this, R.string.play_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Package-level accessors let the listener and task classes reach this activity's private
     * fields.
     */
    static RangeSeekBar getRangeSeekBar(SongActEdit paramSongActEdit) {
        return paramSongActEdit.rangeSeekBar;
    }

    static MediaPlayer getPreviewPlayer(SongActEdit paramSongActEdit) {
        return paramSongActEdit.previewPlayer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Next stays on the last song at the end of the list but still reloads and restarts
            // its preview.
            case R.id.iv_next:
                Log.e("jdoe", "tsssssssssss");
                if (hasSongs()) {
                    if (this.songIndex < this.songList.size() - 1) {
                        this.songIndex = (1 + this.songIndex);
                    }
                    selectSong(this.songIndex, true);
                    return;
                }
                break;
            case R.id.iv_play:
                if (hasSongs()) {
                    // After the screen was paused the song is reloaded; otherwise the tap toggles
                    // the preview.
                    if (this.previewPaused) {
                        selectSong(this.songIndex, true);
                        return;
                    }
                    selectSong(this.songIndex, false);
                    return;
                }
                break;
            case R.id.iv_previous:
                if (hasSongs()) {
                    if (this.songIndex > 0) {
                        this.songIndex = (-1 + this.songIndex);
                    }
                    selectSong(this.songIndex, true);
                    return;
                }
                break;
            case R.id.tv_add_music:
                // With no songs there is nothing to trim, so the screen just closes.
                if (!hasSongs()) {
                    finish();
                    return;
                }
                // Paths containing ".flac" are refused with a toast; any other song has its
                // selected range trimmed into "temp".
                if (!((MusicTrack) this.songList.get(this.songIndex)).path.contains(".flac")) {
                    // The waveform player is paused first so it does not keep playing during the
                    // trim.
                    if ((this.player != null) && (this.player.isPlaying())) {
                        this.player.pause();
                    }
                    trimSong("temp");
                    return;
                }
                Toast.makeText(getApplicationContext(), "not_support_this_file", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private boolean hasSongs() {
        return (this.songList != null) && (this.songList.size() > 0);
    }

    // Cuts the selected range of the current song into a new mp3 file with ffmpeg
    private void trimSong(String paramString) {
        // The output is always the name plus "1" with an mp3 extension in AppDirs.outputDir, and
        // an existing file of that name is deleted first.
        String fileName = paramString + "1";
        AppDirs.outputDir.mkdirs();
        File localFile = new File(AppDirs.outputDir, fileName + ".mp3");
        if (localFile.exists()) {
            AppDirs.deleteFile(localFile);
        }
        this.outputPath = localFile.getAbsolutePath();
        int i = (Integer) this.rangeSeekBar.getSelectedMinValue();
        int j = (Integer) this.rangeSeekBar.getSelectedMaxValue();
        // Both ends are truncated to whole seconds, e.g. a range of 12500 to 47900 ms gives -ss 12
        // and -t 35; a range shorter than a second gives 0 and the "failed" toast.
        int k = i / 1000;
        this.durationSec = ((j - i) / 1000);
        String str4 = ((MusicTrack) this.songList.get(this.songIndex)).path;
        if (this.durationSec > 0) {
            String[] ffmpegCommand;
            // An mp3 source has only its audio stream copied without re-encoding; other sources
            // are converted by ffmpeg to match the mp3 output name.
            if ((str4.toLowerCase().contains(".mp3")) && (!this.forceReencode)) {
                ffmpegCommand = new String[]{"-i", str4, "-ss", "" + k, "-t", String.valueOf(this.durationSec),
                        "-map", "0:a", "-c", "copy", this.outputPath};
            } else {
                ffmpegCommand = new String[]{"-i", str4, "-ss", "" + k, "-t", String.valueOf(this.durationSec),
                        this.outputPath};
            }
            // A non-cancelable spinner stays up while ffmpeg runs; SongEditFfmpegListener handles
            // the result, and here it is dismissed only if execute throws.
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setTitle(" ");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            try {
                this.ffmpegRunner.execute(ffmpegCommand, new SongEditFfmpegListener(this));
            } catch (Exception error) {
                this.progressDialog.dismiss();
                Toast.makeText(this, R.string.bottom_sheet_behavior, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the external audio store for entries marked as music, sorted by title, and skips
     * rows with an empty file path.
     */
    static ArrayList loadMusicList(SongActEdit edit) {
        ArrayList list = new ArrayList<>();
        Cursor cursor = edit.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null,
                        "title ASC");
        int idColumn = cursor.getColumnIndex("_id");
        int titleColumn = cursor.getColumnIndex("title");
        int displayNameColumn = cursor.getColumnIndex("_display_name");
        int dataColumn = cursor.getColumnIndex("_data");
        int durationColumn = cursor.getColumnIndex("duration");
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            if (!TextUtils.isEmpty(path)) {
                MusicTrack track = new MusicTrack();
                track.id = cursor.getLong(idColumn);
                track.title = cursor.getString(titleColumn);
                track.path = path;
                track.duration = cursor.getLong(durationColumn);
                track.displayName = cursor.getString(displayNameColumn);
                list.add(track);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    static void setupSongList(SongActEdit edit) {
        // The activity is passed to the adapter in several roles, so the adapter can call back
        // into it.
        edit.songAdapter = new SongListAdapter(edit, edit, edit.songList, edit);
        edit.songListView.setLayoutManager(new LinearLayoutManager(edit.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        edit.songListView.setItemAnimator(new DefaultItemAnimator());
        edit.songListView.setAdapter(edit.songAdapter);
    }

    static void loadSelectedSong(SongActEdit edit) {
        // The range bar is reset to the whole song, using the duration MediaUtils reads from the
        // file, and the title comes from SongInfo.
        edit.sourceFile = new File(edit.sourcePath);
        SongInfo info = new SongInfo(edit, edit.sourcePath);
        edit.rangeSeekBar.setRangeValues(0, Integer.parseInt(String.valueOf(MediaUtils.getDuration(edit.sourcePath))));
        edit.rangeSeekBar.setSelectedMinValue(0);
        edit.rangeSeekBar.setSelectedMaxValue(Integer.parseInt(String.valueOf(MediaUtils.getDuration(edit.sourcePath))));
        edit.loadedAt = System.currentTimeMillis();
        // Marks the load as finished, with loadedAt holding the time it finished.
        edit.loadDone = true;
        edit.songNameText.setText(info.title);
    }

    /**
     * These setters let helper classes change private state; each returns a constant to its
     * caller.
     */
    static boolean setStartMarkerVisible(SongActEdit edit) {
        edit.startMarkerVisible = true;
        return true;
    }

    static boolean setEndMarkerVisible(SongActEdit edit) {
        edit.endMarkerVisible = true;
        return true;
    }

    static MediaPlayer clearPreviewPlayer(SongActEdit edit) {
        edit.previewPlayer = null;
        return null;
    }

    static void runTrim(SongActEdit edit, String name) {
        edit.trimSong(name);
    }

    // Registers the audio file in the media store, or updates the existing entry
    static boolean addToMediaStore(Context context, String path, String title) {
        // A missing file returns false; when the file exists the result is always true, whether
        // its row was updated or inserted.
        boolean added;
        if (!new File(path).exists()) {
            added = false;
        } else {
            ContentValues values = new ContentValues();
            values.put("mime_type", "audio/*");
            values.put("title", title);
            values.put("artist", "Artist");
            values.put("album", "Album");
            values.put("is_music", true);
            values.put("_data", path);
            values.put("duration", AppDirs.getAudioDuration(path));
            ContentResolver contentResolver = context.getContentResolver();
            // A row with the same _data path is updated in place; otherwise a new row is inserted
            // and a media scanner broadcast carries the new row's URI.
            Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?",
                    new String[]{path}, null);
            if (cursor != null && cursor.getCount() > 0) {
                contentResolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_data = ?",
                        new String[]{path});
                cursor.close();
                added = true;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)));
                added = true;
            }
        }
        return added;
    }

    static boolean renameFile(File from, File to) {
        // Short-circuits in order: the parent folder must exist, then the source, and only then is
        // the rename tried.
        return from.getParentFile().exists() && from.exists() && from.renameTo(to);
    }

    static String getTimeText(SongActEdit edit, int pixels) {
        return edit.formatTime(pixels);
    }

    static boolean setProcessed(SongActEdit edit) {
        edit.processed = true;
        return true;
    }

    static void updateScrollButtons(SongActEdit edit) {
        // Each scroll button is enabled only while the waveform reports that it can scroll in that
        // direction.
        edit.scrollLeftButton.setEnabled(edit.waveform.canScrollLeft());
        edit.scrollRightButton.setEnabled(edit.waveform.canScrollRight());
    }
}
