/*
 * Tests the home screen and the app-wide exit. The first test checks that the launcher intent
 * resolves to MainAct, that both ad views stay gone, and that the pager advances only while
 * resumed. It also checks that "create video" clears the story state on MyApplication before
 * opening image selection, and that "view video" opens the album. The second test pauses two other
 * screens and shows that cancelling the exit dialog leaves everything open. Confirming sets
 * isExiting, and each paused screen finishes once resumed; a new MainAct creation clears the flag
 * again.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.model.MusicTrack;
import com.videoleap.video.maker.sella1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    @Before
    public void setUp() {
        // isExiting is static, so a value left true by another test would make screens here finish
        // at once.
        MainAct.isExiting = false;
        DeviceMedia.install();
    }

    @Test
    public void launcherShowsHomeAndButtonsOpenTheirScreens() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApplication.getInstance().getPackageName());
        ResolveInfo info = MyApplication.getInstance().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainAct.class.getName(), info.activityInfo.name);
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class, launcher).setup();
        MainAct main = controller.get();
        // idleFor moves the main looper's clock 10 s forward, so delayed posts such as pager ticks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(main.findViewById(R.id.btnCreateVideo).isShown());
        assertEquals(View.GONE, main.firstAdView.getVisibility());
        assertEquals(View.GONE, main.secondAdView.getVisibility());
        // The pager ticks while the screen is in front, and no more once it is paused.
        assertTrue(MainAct.currentPage > 0);
        controller.pause();
        int page = MainAct.currentPage;
        // After pause, another 10 s of clock leaves currentPage where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(page, MainAct.currentPage);
        controller.resume();

        // An old story is cleared by "create video".
        MyApplication app = MyApplication.getInstance();
        // Stale selections, music and both static flags are seeded so the click can be seen
        // clearing them.
        app.selectedImages.add(new ImageData());
        app.setMusicTrack(new MusicTrack());
        MyApplication.isEditMode = true;
        MyApplication.framesAdded = true;
        main.findViewById(R.id.btnCreateVideo).performClick();
        assertEquals(ImaActSelection.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.selectedImages.isEmpty());
        assertEquals(null, app.musicTrack);
        assertFalse(MyApplication.isEditMode);
        assertFalse(MyApplication.framesAdded);

        main.findViewById(R.id.btnViewVideo).performClick();
        assertEquals(VideoActAlbum.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitFinishesTheOpenScreensAndCancelStays() {
        // Both screens are set up and then paused before MainAct, so they sit in the background
        // when exit is chosen. Their finishing is only checked once they resume.
        ActivityController<SongActEdit> song = Robolectric.buildActivity(SongActEdit.class).setup().pause();
        // A path to a missing file is enough for VideoActPlay to start.
        Intent playIntent = new Intent(MyApplication.getInstance(), VideoActPlay.class).putExtra(Intent.EXTRA_TEXT, "/none.mp4");
        ActivityController<VideoActPlay> play = Robolectric.buildActivity(VideoActPlay.class, playIntent).setup().pause();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();

        main.onBackPressed();
        clickButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        assertFalse(MainAct.isExiting);
        // Resuming after a cancelled exit does not finish the screen, since the flag stayed false.
        song.resume();
        assertFalse(song.get().isFinishing());

        song.pause();
        main.onBackPressed();
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MainAct.isExiting);
        assertTrue(main.isFinishing());
        assertTrue(song.resume().get().isFinishing());
        assertTrue(play.resume().get().isFinishing());

        // A new launch starts without the flag.
        Robolectric.buildActivity(MainAct.class).create();
        assertFalse(MainAct.isExiting);
    }

    /**
     * Presses a button of the newest dialog, which must be showing, then idles the main looper so
     * posted work such as the dismiss runs.
     */
    private static void clickButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
