/*
 * Runs the photo-to-video path end to end under Robolectric and checks the output file with the
 * ffmpeg and ffprobe command-line tools, which must therefore be on the PATH. setUp resets the
 * shared MyApplication state and the static running flag, then selects three photos. startVideo
 * opens ProAct and starts SerCreatorIma for those photos. The work goes on while the test thread
 * sleeps, and the paused main looper moves only when idled, so the tests advance both through
 * waitFor. One test lets a run finish and inspects the video's streams and colours; the other
 * cancels a long run and checks that nothing is left behind.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.model.MusicTrack;
import com.jalvomex.photomusic.service.SerCreatorIma;
import com.jalvomex.photomusic.util.AppStateStore;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoMakerTest {
    /**
     * Application singleton shared by every test, so whatever one test selects stays there until
     * setUp clears it.
     */
    private MyApplication app;
    private DeviceMedia media;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        // Clears the images, track, running flag and STOP entry so that nothing from an earlier
        // test leaks into this one.
        app.selectedImages.clear();
        app.setMusicTrack(null);
        SerCreatorIma.running = false;
        AppStateStore.getInstance().put("STOP", false);
        media = DeviceMedia.install();
        // Red, green and blue in that order, so colorAt can tell which photo is on screen at a
        // given second.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            ImageData image = new ImageData();
            image.imagePath = media.addImage("photo" + i, colors[i]).getAbsolutePath();
            app.selectedImages.add(image);
        }
    }

    /**
     * Stores the name and the per-photo duration on the app, brings ProAct through setup, then
     * creates and starts SerCreatorIma directly with the selected theme; startCommand(0, 1) passes
     * flags 0 and start id 1.
     */
    private ProAct startVideo(String name, float secondsPerImage) {
        app.storyName = name;
        app.setSecondsPerImage(secondsPerImage);
        ProAct act = Robolectric.buildActivity(ProAct.class).setup().get();
        Intent intent = new Intent(app, SerCreatorIma.class).putExtra("selected_theme", app.getSelectedTheme());
        Robolectric.buildService(SerCreatorIma.class, intent).create().startCommand(0, 1);
        return act;
    }

    /** Runs the main looper until done, for at most the given seconds. */
    private static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // Polls ten times a second, so a limit of 60 seconds gives at most 600 rounds; each round
        // sleeps 100 ms of real time and advances the main looper by the same 100 ms so that
        // posted callbacks run.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test when the condition is still false after the time runs out.
        assertTrue(done.getAsBoolean());
    }

    private static String run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads all of stdout before waitFor, so a full pipe cannot block the child process.
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        p.waitFor();
        // ISO-8859-1 maps each byte to one char, so raw binary output survives the trip through
        // String that colorAt relies on.
        return out.toString("ISO-8859-1");
    }

    /** The colour of the video's frame at the given second, as "r g b". */
    private static String colorAt(File video, int second) throws Exception {
        // Seeks to the given second, decodes one frame and scales it to a single pixel (the
        // frame's average colour), written to stdout as three rgb24 bytes.
        byte[] px = run("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", video.getPath(), "-frames:v", "1",
                "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").getBytes("ISO-8859-1");
        // Dividing each channel by 128 gives 0 or 1: a red frame of 255,0,0 gives "1 0 0", and any
        // value below 128 gives 0, which tolerates small encoding drift.
        return (px[0] & 0xff) / 128 + " " + (px[1] & 0xff) / 128 + " " + (px[2] & 0xff) / 128;
    }

    @Test
    public void makesVideoWithMusicAndOpensAlbum() throws Exception {
        MusicTrack song = new MusicTrack();
        song.path = media.addSong("Tone", 5).getAbsolutePath();
        app.setMusicTrack(song);
        ProAct act = startVideo("Holiday", 2.0f);
        assertTrue(SerCreatorIma.running);
        // The activity finishing marks the end of the run; up to 60 s are allowed for real
        // encoding.
        waitFor(act::isFinishing, 60);

        Intent album = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoActAlbum.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra("EXTRA_FROM_VIDEO", false));
        assertEquals(100, act.progressBar.getProgress());
        File video = new File(FileUtils.videoDir, "Holiday.mp4");
        assertEquals(video.getAbsolutePath(), act.extraText);
        assertFalse(SerCreatorIma.running);
        // three photos of 2 s each, in order, and the 5 s tone looped to the same 6 s
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
                "-of", "csv=p=0", video.getPath());
        // ffprobe prints one "codec_type,duration" line per stream, so two lines mean one video
        // and one audio stream; the raw probe text serves as the failure message.
        String[] streams = probe.trim().split("\n");
        assertEquals(probe, 2, streams.length);
        for (String stream : streams) {
            // 6.0 comes from 3 photos × 2 s, and the audio must match it within 0.2 s.
            assertEquals(probe, 6.0, Double.parseDouble(stream.split(",")[1]), 0.2);
        }
        // Seconds 1, 3 and 5 fall in the middle of the 0–2, 2–4 and 4–6 s slots of the red, green
        // and blue photos.
        assertEquals("1 0 0", colorAt(video, 1));
        assertEquals("0 1 0", colorAt(video, 3));
        assertEquals("0 0 1", colorAt(video, 5));
    }

    @Test
    public void cancelStopsEncodingAndLeavesNoVideo() throws Exception {
        // 40 photos of 45 s: ffmpeg has 30 min of video to encode
        for (int i = 3; i < 40; i++) {
            // Repeats the first three ImageData objects in turn (index i % 3) until the list holds
            // 40 entries.
            app.selectedImages.add(app.selectedImages.get(i % 3));
        }
        // The long total keeps ffmpeg busy far longer than the test waits, so the cancel lands
        // mid-encoding.
        ProAct act = startVideo("Long story", 45f);
        // the photos are prepared and ffmpeg is encoding
        waitFor(() -> act.progressBar.getProgress() > 25, 60);

        // Cancel asks for confirmation, and the positive button of the latest dialog confirms it.
        act.findViewById(R.id.iv_cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before checking that the activity finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
        // Stopping may take time, so the flag is polled; only then is progress read, and with 25 +
        // 3/4 of the encoding, a value below 60 means under about 47 % was encoded.
        waitFor(() -> !SerCreatorIma.running, 60);

        // ffmpeg was stopped early: the bar (25 + 3/4 of the encoding) stays far from the end
        assertTrue(act.progressBar.getProgress() < 60);

        // Neither the finished file nor the temporary video folder may remain after cancelling.
        assertFalse(new File(FileUtils.videoDir, "Long story.mp4").exists());
        assertFalse(new File(AppDirs.tempDir, "video").exists());
        // A cancelled run must send no Finish_create broadcast.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse("Finish_create".equals(sent.getAction()));
        }
    }
}
