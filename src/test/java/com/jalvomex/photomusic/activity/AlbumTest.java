/*
 * Tests the video album and its two players against files written straight into
 * FileUtils.videoDir. Before each test, setUp resets the static exit flag, installs the media
 * store, and empties the video folder. It then adds two .mp4 files and one .txt file with fixed
 * sizes and modification times, and builds VideoActAlbum. openHoliday clicks the Holiday row and
 * rebuilds VideoActPlay from the intent the album started. The tests check playback and seeking,
 * share intents, and PlaVid's next button and resume position.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.MediaController;
import android.widget.TextView;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private File holiday, birthday;
    private VideoActAlbum album;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        // MainAct.isExiting is static and outlives each test, so it is cleared before any activity
        // is built.
        MainAct.isExiting = false;
        DeviceMedia.install();
        // Deleting and recreating the folder keeps files from earlier tests out of the album's row
        // count.
        FileUtils.deleteFile(FileUtils.videoDir);
        FileUtils.videoDir.mkdirs();
        // 1572864 bytes is 1.5 × 1048576, which the player shows as "1.50 MB". Birthday's later
        // time (2,000,000 ms against 1,000,000) puts it above Holiday.
        holiday = video("Holiday.mp4", 1572864, 1_000_000L);
        birthday = video("Birthday.mp4", 4096, 2_000_000L);
        // notes.txt has the newest time but is not listed, since the album holds only two rows.
        video("notes.txt", 10, 3_000_000L);
        album = Robolectric.buildActivity(VideoActAlbum.class).setup().get();
        list = album.findViewById(R.id.rvVideos);
    }

    /**
     * setLength makes a file of the given size with no video content. The modification time, in
     * milliseconds, is the sort key the album orders by.
     */
    private static File video(String name, int bytes, long modified) throws IOException {
        File file = new File(FileUtils.videoDir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Row 1 is Holiday because the list is newest first. The player receives the path in
     * EXTRA_TEXT and is built from that same intent.
     */
    private VideoActPlay openHoliday() {
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoActPlay.class.getName(), intent.getComponent().getClassName());
        assertEquals(holiday.getAbsolutePath(), intent.getStringExtra(Intent.EXTRA_TEXT));
        return Robolectric.buildActivity(VideoActPlay.class, intent).setup().get();
    }

    @Test
    public void albumListsVideosNewestFirstAndPlaysOne() throws IOException {
        assertEquals(2, list.getChildCount());
        assertEquals("Birthday", ((TextView) list.getChildAt(0).findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("Holiday", ((TextView) list.getChildAt(1).findViewById(R.id.tvVideoName)).getText().toString());

        VideoActPlay play = openHoliday();
        assertEquals("1.50 MB", ((TextView) play.findViewById(R.id.video_size)).getText().toString());
        assertEquals(holiday.getAbsolutePath(), shadowOf(play.videoView).getVideoPath());
        play.findViewById(R.id.ivPlayPause).performClick();
        assertTrue(play.videoView.isPlaying());
        // the prepared video sets the bar's span, and a drag to three quarters seeks there
        shadowOf(play.videoView).setDuration(1000);
        // ShadowMediaPlayer can only prepare a path with registered info, here 1000 ms with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(holiday.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(holiday.getAbsolutePath());
        player.prepare();
        // The prepared listener is called by hand with the prepared player, since the shadow
        // VideoView does not prepare on its own.
        shadowOf(play.videoView).getOnPreparedListener().onPrepared(player);
        play.sbVideo.setProgress(750);
        play.onStopTrackingTouch(play.sbVideo);
        assertEquals(750, play.videoView.getCurrentPosition());
        // Clicking the video area while it plays pauses it.
        play.findViewById(R.id.list_item_video_clicker).performClick();
        assertFalse(play.videoView.isPlaying());
        play.findViewById(R.id.img_back).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void shareNeedsTheNamedAppAndTheChooserCarriesTheUri() {
        VideoActPlay play = openHoliday();
        // With no package for that app installed, the button shows a toast and starts nothing.
        play.findViewById(R.id.imgWhatsApp).performClick();
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(play).getNextStartedActivity());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Once the target package is installed, the button starts an intent that wraps the send
        // intent in EXTRA_INTENT with its package set.
        shadowOf(play.getPackageManager()).installPackage(instagram);
        play.findViewById(R.id.imgInstagram).performClick();
        Intent send = shadowOf(play).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());

        play.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(play).getNextStartedActivity();
        // The plain share button goes through a chooser, and the inner intent has no package, so
        // any app may take it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI resolves through the content resolver to a media row whose _data is the
        // Holiday file.
        try (Cursor cursor = play.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(holiday.getAbsolutePath(), cursor.getString(0));
        }
    }

    @Test
    public void playIconOpensPlaVidWhoseNextPicksTheListenersItem() {
        // The play icon inside the row opens PlaVid rather than VideoActPlay.
        list.getChildAt(1).findViewById(R.id.ivVideoPlay).performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(PlaVid.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlaVid> screen = Robolectric.buildActivity(PlaVid.class, intent).setup();
        PlaVid plaVid = screen.get();
        assertEquals(holiday.getAbsolutePath(), shadowOf(plaVid.videoView).getVideoPath());
        // leaving the player and coming back goes on where it was
        plaVid.videoView.seekTo(3000);
        screen.pause().stop().restart().start().resume();
        assertEquals(3000, plaVid.videoView.getCurrentPosition());

        // mediaController is private, so it is read by reflection.
        MediaController controller = ReflectionHelpers.getField(plaVid, "mediaController");
        // "next" is a framework id inside MediaController's own layout, so it is looked up by name
        // in the system resources.
        int next = Resources.getSystem().getIdentifier("next", "id", "android");
        // Next steps down towards the first item, then wraps to the last one.
        controller.findViewById(next).performClick();
        assertEquals(birthday.getAbsolutePath(), shadowOf(plaVid.videoView).getVideoPath());
        // With two items, the second press wraps from Birthday back to Holiday.
        controller.findViewById(next).performClick();
        assertEquals(holiday.getAbsolutePath(), shadowOf(plaVid.videoView).getVideoPath());
    }
}
