package com.jalvomex.photomusic;

import android.app.Application;

import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.model.MusicTrack;
import com.media.theme.music.ThemeMusic;

import java.util.ArrayList;

/**
 * The application object: it holds the story being made (its photos, music and seconds per photo)
 * and the flags that the screens share.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /** The screen in front: 6 song editor, 7 progress, 9 video player. */
    public static int currentScreen;
    public static boolean isEditMode;
    public static boolean framesAdded, startFrameRemoved, endFrameRemoved;
    public static boolean startFrameDirty, endFrameDirty, startFrameEdited, endFrameEdited;
    public static boolean excGifOrVid;
    /** When set, a start and an end frame are pinned to the ends of the photo list. */
    public static boolean lockEdges;
    public static boolean imageOrderChanged;
    /**
     * A photo stands still for frameWidth preview ticks and then takes 21 ticks to change, each
     * tick lasting timeScale seconds: a photo lasts (frameWidth + 21) * timeScale seconds.
     */
    public static int frameWidth = 30;
    public static float timeScale = 2.0f / (frameWidth + 21);

    public final ArrayList<ImageData> selectedImages = new ArrayList<>();
    public MusicTrack musicTrack;
    public MusicTrack defaultTrack;
    public ProgressListener progressListener;
    public boolean backFromTitle, needsRefresh, hasStarted;
    /** Set while no music is chosen: the preview then takes the theme's music. */
    public boolean isFirstTimeTheme = true;
    public int minChangedIndex = Integer.MAX_VALUE;
    public float secondsPerImage = 2.0f;
    public String storyName;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Makes the track the story's music; the first one becomes the default track. Null clears
     * the music, so the next preview picks the theme's music again.
     */
    public void setMusicTrack(MusicTrack track) {
        musicTrack = track;
        isFirstTimeTheme = track == null;
        if (defaultTrack == null) {
            defaultTrack = track;
        }
    }

    public void removeImage(int index) {
        selectedImages.remove(index);
    }

    public String getSelectedTheme() {
        return ThemeMusic.Music1.name();
    }

    public void setSecondsPerImage(float seconds) {
        secondsPerImage = seconds;
        timeScale = seconds / (frameWidth + 21);
    }
}
