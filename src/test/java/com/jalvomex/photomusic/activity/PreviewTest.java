/*
 * Tests the PreAct slideshow with three flat-colour photos (red, green, blue) at 2 s each. setUp
 * registers durations for the temp.mp3 copies so ShadowMediaPlayer can prepare them. start builds
 * the activity and polls until the theme thread has created musicPlayer. Time moves only through
 * idleFor, which steps the main looper's clock; tickTo repeats it until the slideshow reaches a
 * given progress tick. The tests cover playback timing, pause and seek, the duration choices, the
 * music dialog with device music, story-name checks before saving, and the back dialog.
 */
package com.jalvomex.photomusic.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.model.MusicTrack;
import com.jalvomex.photomusic.service.SerCreatorIma;
import com.videoleap.video.maker.sella1.R;
import com.media.theme.music.ThemeMusic;
import com.videolib.libffmpeg.AppDirs;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        // Two seconds per image feeds the tick math below. With three photos the seek bar max is 2
        // × 51 + 30 = 132, and the end time is (int)(3 × 2 − timeScale × 21), which gives "00:05".
        app.setSecondsPerImage(2.0f);
        DeviceMedia media = DeviceMedia.install();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            ImageData image = new ImageData();
            image.imagePath = media.addImage("photo" + i, colors[i]).getAbsolutePath();
            app.selectedImages.add(image);
        }
        // The theme tone and the melodies are copied to these files.
        register(new File(AppDirs.tempDir, "temp.mp3").getAbsolutePath(), 5000);
        register(new File(FileUtils.tempDir, "temp.mp3").getAbsolutePath(), 5000);
    }

    private static void register(String path, int durationMs) {
        // The second MediaInfo argument is the preparation delay, zero here, so prepare completes
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Starts the preview and waits for the theme thread to pick the music and start the slideshow. */
    private static PreAct start() throws InterruptedException {
        PreAct act = Robolectric.buildActivity(PreAct.class).setup().get();
        // Waits at most 250 × 20 ms = 5 s while idling the main looper. The extra idle afterwards
        // runs whatever the thread posted together with the player.
        for (int i = 0; i < 250 && act.musicPlayer == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        return act;
    }

    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Moves the clock on in small steps until the slideshow reaches the tick. */
    private static void tickTo(PreAct act, int progress) {
        // Steps 10 ms at a time, at most 1000 steps. If the tick is never reached it returns
        // quietly, and the caller's next assert reports the failure.
        for (int i = 0; i < 1000 && act.progress < progress; i++) {
            idleFor(10);
        }
    }

    private static void assertShows(PreAct act, int color) {
        Bitmap bitmap = ((BitmapDrawable) act.previewImage.getDrawable()).getBitmap();
        // Only the centre pixel is read, and each channel may differ by up to 40 to allow for JPEG
        // colour shifts. The hex value is the failure message.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(color)) < 40
                && Math.abs(Color.green(pixel) - Color.green(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40);
    }

    @Test
    public void playsThePhotosWithTheMusic() throws Exception {
        PreAct act = start();
        assertEquals("Melody 1", act.musicNameText.getText().toString());
        assertTrue(act.musicPlayer.isPlaying());
        assertEquals(2 * 51 + 30, act.playSeekBar.getMax());
        assertEquals("00:05", act.endTimeText.getText().toString());
        assertShows(act, Color.RED);
        // Photo 1 holds 51 ticks of 39 ms (animation frames move the clock on too).
        int from = act.progress;
        long time = SystemClock.uptimeMillis();
        // At about 39 ms per tick, 50 ticks take about 1.95 s, so the clock reads "00:01".
        tickTo(act, 50);
        assertEquals(50, act.playSeekBar.getProgress());
        assertTrue(SystemClock.uptimeMillis() - time >= (50 - from) * 39);
        assertEquals("00:01", act.timeText.getText().toString());
        assertShows(act, Color.RED);
        // Tick 51 is the first tick after photo 1's 51, so the green photo shows.
        tickTo(act, 51);
        assertEquals(51, act.progress);
        assertShows(act, Color.GREEN);

        act.findViewById(R.id.preview_frame).performClick();
        assertFalse(act.musicPlayer.isPlaying());
        // While paused, a whole second of clock leaves progress at 51.
        idleFor(1000);
        assertEquals(51, act.progress);
        // Tick 110 is past 2 × 51 = 102, so the seek lands on the third, blue photo. The music
        // moves to 110 × timeScale × 1000 ms; with timeScale at 2.0 / 51, that is (int) 4313.7 =
        // 4313 ms.
        act.onProgressChanged(act.playSeekBar, 110, true);
        shadowOf(getMainLooper()).idle();
        assertShows(act, Color.BLUE);
        assertEquals((int) (110 * MyApplication.timeScale * 1000), act.musicPlayer.getCurrentPosition());

        act.findViewById(R.id.preview_frame).performClick();
        assertTrue(act.musicPlayer.isPlaying());
        // Ten seconds is more than the remaining ticks need, so progress stops at the bar's max,
        // the ticker pauses and the music stops.
        idleFor(10000);
        assertEquals(act.playSeekBar.getMax(), act.progress);
        assertTrue(act.previewTicker.paused);
        assertFalse(act.musicPlayer.isPlaying());
    }

    @Test
    public void aDurationSetsTheLengthOfThePreview() throws Exception {
        PreAct act = start();
        idleFor(500);
        ViewGroup durations = act.findViewById(R.id.preview_durations);
        // Child 3 of the duration row is the 3.0 s choice.
        assertEquals("3.0 sec", ((CheckedTextView) durations.getChildAt(3)).getText().toString());
        durations.getChildAt(3).performClick();
        assertEquals(3.0f, app.secondsPerImage, 0f);
        // timeScale follows secondsPerImage / 51, so 3 s gives about 0.0588 s per tick.
        assertEquals(3.0f / 51, MyApplication.timeScale, 1e-6f);
        // Every photo but the last adds frameWidth + 21 ticks, and the last adds only frameWidth,
        // so three photos give 2 × (frameWidth + 21) + frameWidth.
        assertEquals((3 - 1) * (MyApplication.frameWidth + 21) + MyApplication.frameWidth, act.playSeekBar.getMax());
        // For 3 s: 3 × 3.0 − 21 × 3/51 ≈ 9 − 1.24 = 7.76, truncated to 7, so the text is "00:07".
        int total = (int) (3 * 3.0f - MyApplication.timeScale * 21.0f);
        assertEquals(String.format("%02d:%02d", total / 60, total % 60), act.endTimeText.getText().toString());
        assertTrue(((CheckedTextView) durations.getChildAt(3)).isChecked());
        // The preview is back at its start, paused.
        assertEquals(0, act.progress);
        assertTrue(act.previewTicker.paused);
    }

    @Test
    public void theMusicDialogChangesTheMusic() throws Exception {
        PreAct act = start();
        act.findViewById(R.id.preview_music_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.melody_group)).getChildAt(2).performClick();
        dialog.findViewById(R.id.music_apply_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Melody 2", app.musicTrack.title);
        assertEquals("Melody 2", act.musicNameText.getText().toString());
        assertTrue(act.musicPlayer.isPlaying());
        // Default plays the story's first music again, the theme tone.
        act.findViewById(R.id.preview_music_button).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.melody_group)).getChildAt(0).performClick();
        dialog.findViewById(R.id.music_apply_button).performClick();
        assertEquals("Melody 1", act.musicNameText.getText().toString());
        // The default writes the theme's raw resource to musicTrack.path, so the two are compared
        // byte for byte.
        try (InputStream theme = act.getResources().openRawResource(ThemeMusic.Music1.getRawResId())) {
            assertArrayEquals(theme.readAllBytes(), Files.readAllBytes(new File(app.musicTrack.path).toPath()));
        }

        // Device music: SongActEdit trims a song and makes it the music.
        act.findViewById(R.id.preview_music_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.device_music_button).performClick();
        shadowOf(getMainLooper()).idle();
        // The player is released to null while SongActEdit is open for a result.
        assertNull(act.musicPlayer);
        Intent songEdit = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(SongActEdit.class.getName(), songEdit.getComponent().getClassName());
        MusicTrack song = new MusicTrack();
        song.title = "Rock song";
        song.path = "/sdcard/audio.mp3";
        // The song path gets 3000 ms registered, so the duration read back into the track can be
        // checked.
        register(song.path, 3000);
        app.setMusicTrack(song);
        // The result carries an empty intent; the song reaches PreAct only through app.musicTrack,
        // set just before.
        shadowOf(act).receiveResult(songEdit, PreAct.RESULT_OK, new Intent());
        shadowOf(getMainLooper()).idle();
        assertEquals("Rock song", act.musicNameText.getText().toString());
        assertEquals(3000, song.duration);
        assertTrue(act.musicPlayer.isPlaying());
    }

    @Test
    public void theStoryNameMustBeNewToSave() throws Exception {
        PreAct act = start();
        FileUtils.videoDir.mkdirs();
        new File(FileUtils.videoDir, "trip.mp4").createNewFile();
        // The names are tried in order. An empty name gets the "enter a name" toast, "trip"
        // clashes with the trip.mp4 made above, and only "holiday" is accepted.
        for (String name : new String[]{"", "trip", "holiday"}) {
            act.findViewById(R.id.preview_save_button).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.story_name_input)).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            if (!name.equals("holiday")) {
                assertEquals(act.getString(name.isEmpty() ? R.string.please_enter_story_name_ : R.string.video_name_already_exist_),
                        ShadowToast.getTextOfLatestToast());
                // A refused name must not start the creator service.
                assertNull(shadowOf(app).getNextStartedService());
            }
        }
        assertEquals("holiday", app.storyName);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SerCreatorIma.class.getName(), service.getComponent().getClassName());
        // The service receives the selected theme as the "selected_theme" extra, and the progress
        // screen ProAct opens next.
        assertEquals(app.getSelectedTheme(), service.getStringExtra("selected_theme"));
        assertEquals(ProAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        PreAct act = start();
        act.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(act.isFinishing());
        // The positive button leaves the screen and also clears the selected photos on the
        // application object.
        act.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
        assertTrue(app.selectedImages.isEmpty());
    }
}
