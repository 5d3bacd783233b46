/*
 * Robolectric tests cover the song picker and trimmer: listing, search, preview playback, and
 * cutting a range into FfmpegUtils.outputDir/audio.mp3. Songs come from DeviceMedia, or from
 * MediaStore entries made by listSong. register() gives each song a 5000 ms duration for the
 * shadow player and the shadow metadata retriever. The host's real ffmpeg and ffprobe create and
 * measure the audio files. waitFor polls because the song list and the trimming finish on other
 * threads and post their results to the main looper.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.MusicTrack;
import com.jalvomex.photomusic.util.AppStateStore;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.FfmpegUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SongTrimTest {
    private DeviceMedia media;

    @Before
    public void setUp() {
        // The static exit flag is reset so a value left by an earlier test cannot affect this
        // screen.
        MainAct.isExiting = false;
        media = DeviceMedia.install();
        // The previous output is removed so measured durations come from this run; delete simply
        // returns false when the file is absent.
        new File(FfmpegUtils.outputDir, "audio.mp3").delete();
    }

    /** Lists a song as DeviceMedia does and registers it with the host's players. */
    private void addSong(String title) throws Exception {
        register(media.addSong(title, 5).getAbsolutePath());
    }

    private static void register(String path) {
        // MediaInfo gives a 5000 ms duration and no preparation delay; ShadowMediaPlayer fails on
        // a data source that was never registered this way.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
    }

    /** Runs the main looper until the condition holds (the list task and ffmpeg run in other threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 20 s deadline; the assertion ends the test with "timed out" if the condition never
        // holds.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping lets the worker threads progress, and idling delivers what they post to the
            // main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SongActEdit start() throws InterruptedException {
        SongActEdit activity = Robolectric.buildActivity(SongActEdit.class).setup().get();
        // The adapter is set only once the song list has loaded, so the rows exist after this
        // returns.
        waitFor(() -> activity.songAdapter != null);
        return activity;
    }

    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name_song)).getText().toString();
    }

    private static double seconds(File file) throws Exception {
        // ffprobe prints the container duration in seconds as a single CSV field, which is parsed
        // as a double; ffprobe must be on the host's PATH.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getAbsolutePath()).start();
        try (InputStream out = probe.getInputStream()) {
            return Double.parseDouble(new String(out.readAllBytes()).trim());
        }
    }

    @Test
    public void searchesPicksAndTrimsASong() throws Exception {
        addSong("Jazz tune");
        addSong("Rock song");
        SongActEdit activity = start();
        RecyclerView list = activity.findViewById(R.id.rvMusicList);
        assertEquals(2, list.getChildCount());
        assertEquals("Jazz tune", rowTitle(list, 0));

        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("ro", false);
        assertEquals(1, list.getChildCount());
        assertEquals("Rock song", rowTitle(list, 0));

        list.getChildAt(0).performClick();
        assertEquals("Rock song", activity.songNameText.getText().toString());
        // A range of 1000 to 3000 ms should produce a file of about 2.0 s, checked to within 0.2
        // s.
        activity.rangeSeekBar.setSelectedMinValue(1000);
        activity.rangeSeekBar.setSelectedMaxValue(3000);
        activity.findViewById(R.id.tv_add_music).performClick();
        // The screen finishes only after ffmpeg's output is ready, so waiting for that marks the
        // end of the trim.
        waitFor(activity::isFinishing);

        File audio = new File(FfmpegUtils.outputDir, "audio.mp3");
        assertEquals(2.0, seconds(audio), 0.2);
        // The app's music track now points at the trimmed file but keeps the chosen song's title.
        assertEquals(audio.getAbsolutePath(), MyApplication.getInstance().musicTrack.path);
        assertEquals("Rock song", MyApplication.getInstance().musicTrack.title);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The trimmed song is listed with a file that stays, and it can be cut again.
        register(audio.getAbsolutePath());
        SongActEdit again = start();
        for (Object song : again.songList) {
            assertTrue(new File(((MusicTrack) song).path).exists());
        }
        RecyclerView songs = again.findViewById(R.id.rvMusicList);
        // The trimmed file shows up as row 2, titled "temp"; cutting 0 to 1000 ms from it
        // overwrites audio.mp3 with a 1.0 s file.
        assertEquals("temp", rowTitle(songs, 2));
        songs.getChildAt(2).performClick();
        again.rangeSeekBar.setSelectedMinValue(0);
        again.rangeSeekBar.setSelectedMaxValue(1000);
        again.findViewById(R.id.tv_add_music).performClick();
        waitFor(again::isFinishing);
        assertEquals(1.0, seconds(audio), 0.2);
    }

    @Test
    public void previewStopsAtRangeEndAndControlsStep() throws Exception {
        addSong("Jazz tune");
        addSong("Rock song");
        SongActEdit activity = start();
        // Only the range end is set, to 2000 ms, so the preview should stop about 2 s after it
        // starts.
        activity.rangeSeekBar.setSelectedMaxValue(2000);
        activity.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.previewPlayer.isPlaying());
        // After 1100 ms the preview still plays; 1000 ms later, 2100 ms in, it is past the range
        // end, the player is released and the flag cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(activity.previewPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(activity.previewPlayer);
        assertFalse(activity.previewPlaying);

        // Two taps on next reach "Rock song", previous goes back to "Jazz tune", and switching
        // songs starts playback again.
        activity.findViewById(R.id.iv_next).performClick();
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals("Rock song", activity.songNameText.getText().toString());
        activity.findViewById(R.id.iv_previous).performClick();
        assertEquals("Jazz tune", activity.songNameText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.previewPlayer.isPlaying());

        View zoomIn = activity.findViewById(R.id.zoom_in), zoomOut = activity.findViewById(R.id.zoom_out);
        // Zoom in is disabled after two taps; four zoom-out taps from there disable zoom out and
        // enable zoom in again.
        zoomIn.performClick();
        zoomIn.performClick();
        assertFalse(zoomIn.isEnabled());
        for (int i = 0; i < 4; i++) {
            zoomOut.performClick();
        }
        assertFalse(zoomOut.isEnabled());
        assertTrue(zoomIn.isEnabled());
    }

    @Test
    public void aSongThatCannotBeOpenedIsNotPreviewed() throws Exception {
        addSong("Jazz tune");
        String lost = media.addSong("Lost", 5).getAbsolutePath();
        register(lost);
        // setDataSource on this path now throws the IOException, as a corrupt file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(lost), new IOException("unreadable"));
        SongActEdit activity = start();
        RecyclerView list = activity.findViewById(R.id.rvMusicList);
        // selecting it, then its play button, each report the error and leave no player behind
        list.getChildAt(1).performClick();
        assertNull(activity.previewPlayer);
        assertFalse(activity.previewPlaying);
        assertEquals(activity.getString(R.string.play_error), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_play).performClick();
        assertNull(activity.previewPlayer);
        assertFalse(activity.previewPlaying);
        // A readable song still plays after the failures, so the errors left no state behind.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.previewPlayer.isPlaying());
    }

    /** Lists a file of the device's Music folder as a 5 s song. */
    private File listSong(String title, String fileName) {
        // Only a MediaStore row with a path, title, 5000 ms duration and music flag is made; the
        // file itself is written by the caller when a test needs it.
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + fileName);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", title);
        values.put("duration", 5000);
        values.put("is_music", 1);
        media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        register(file.getAbsolutePath());
        return file;
    }

    private static int shownDialogs() {
        // Used to prove that a refused add opens no progress dialog.
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void refusesNoMusicAFlacSongAndARangeUnderOneSecond() throws Exception {
        // With no songs the screen reports that nothing was found, and tapping add then simply
        // finishes it.
        SongActEdit empty = Robolectric.buildActivity(SongActEdit.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Music found in device\nPlease add music in sdCard", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.tv_add_music).performClick();
        assertTrue(empty.isFinishing());

        addSong("Rock song");
        listSong("Live", "Live.flac");
        SongActEdit activity = start();
        int dialogs = shownDialogs();
        RecyclerView list = activity.findViewById(R.id.rvMusicList);
        // The FLAC entry is row 0 here; adding it is refused with the "not_support_this_file"
        // toast.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_add_music).performClick();
        assertEquals("not_support_this_file", ShadowToast.getTextOfLatestToast());

        list.getChildAt(1).performClick();
        // A 500 ms range is refused with "failed" before any dialog opens, and the screen stays.
        activity.rangeSeekBar.setSelectedMinValue(1000);
        activity.rangeSeekBar.setSelectedMaxValue(1500);
        activity.findViewById(R.id.tv_add_music).performClick();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, shownDialogs());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedCopyIsRetriedOnceByReencoding() throws Exception {
        File broken = listSong("Broken", "Broken.mp3");
        File wav = listSong("Wave", "Wave.mp3");
        broken.getParentFile().mkdirs();
        // Broken.mp3 holds plain text, so neither a stream copy nor a re-encode can read it.
        Files.write(broken.toPath(), "not a song".getBytes());
        // PCM audio in an .mp3 name: a stream copy into mp3 fails, a re-encode works
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=duration=5", "-f", "wav", wav.getAbsolutePath()).inheritIO().start().waitFor());
        SongActEdit activity = start();
        int dialogs = shownDialogs();
        RecyclerView list = activity.findViewById(R.id.rvMusicList);

        // Adding the broken song ends with the activity's error text as a toast, two more dialogs
        // shown, MUSIC stored as 0 and the screen still open.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_add_music).performClick();
        String error = activity.getString(R.string.bottom_sheet_behavior);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(dialogs + 2, shownDialogs());
        assertEquals(0, AppStateStore.getInstance().get("MUSIC"));
        assertFalse(activity.isFinishing());

        // The Wave song is cut from 1000 to 3000 ms; two more dialogs open, the result is OK and
        // the output is about 2.0 s long.
        list.getChildAt(1).performClick();
        activity.rangeSeekBar.setSelectedMinValue(1000);
        activity.rangeSeekBar.setSelectedMaxValue(3000);
        activity.findViewById(R.id.tv_add_music).performClick();
        waitFor(activity::isFinishing);
        assertEquals(dialogs + 4, shownDialogs());
        assertEquals(2.0, seconds(new File(FfmpegUtils.outputDir, "audio.mp3")), 0.2);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
