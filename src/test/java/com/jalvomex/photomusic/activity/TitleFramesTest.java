/*
 * Robolectric tests cover the title screen, whose start and end fragments turn typed titles,
 * colours and a chosen background into frame images. On apply, those frames wrap the shared
 * selection before the preview screen opens. The setup resets the static frame flags and frame
 * paths, then selects a red and a green photo. apply() taps done, confirms the dialog and polls,
 * because the frames are saved on a worker before the next screen starts. The tests check the
 * selection becomes start frame, photos, end frame, that repeated applies keep two frames, that
 * skip adds none, and that leaving the preview clears the story.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleFramesTest {
    private MyApplication app;
    private DeviceMedia media;
    private String photo1, photo2;

    @Before
    public void selectTwoPhotos() throws Exception {
        // These statics can outlive a test, so they are reset; a frame path or flag left over
        // would change what the screens do.
        MyApplication.framesAdded = MyApplication.startFrameRemoved = MyApplication.endFrameRemoved = false;
        StartFrameFrag.framePath = EndFrameFrag.framePath = null;
        NewActTitle.isFromPreview = false;
        app = MyApplication.getInstance();
        media = DeviceMedia.install();
        photo1 = media.addImage("a", Color.RED).getAbsolutePath();
        photo2 = media.addImage("b", Color.GREEN).getAbsolutePath();
        for (String path : new String[]{photo1, photo2}) {
            ImageData image = new ImageData();
            image.imagePath = path;
            app.selectedImages.add(image);
        }
    }

    private NewActTitle open() {
        // ISFROMPREVIEW is false, as when the title screen is reached from arranging rather than
        // from the preview.
        Intent intent = new Intent(app, NewActTitle.class).putExtra("ISFROMPREVIEW", false);
        NewActTitle title = Robolectric.buildActivity(NewActTitle.class, intent).setup().get();
        idle();
        return title;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeTitle(NewActTitle title, EditText input, String text) {
        // The text tool shows the input; the DONE editor action submits what was typed.
        title.findViewById(R.id.imgEditText).performClick();
        idle();
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Done, then Apply in the save dialog; waits for the worker to open the next screen. */
    private static Intent apply(NewActTitle title) throws InterruptedException {
        shadowOf(title).clickMenuItem(R.id.action_done);
        clickOk();
        // Polls up to 500 times at 20 ms, about 10 s, for the worker to save the frames and start
        // the next screen.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            idle();
            Intent next = shadowOf(title).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no screen opened after apply");
    }

    /** Opens the preview that apply started and waits for its music (the theme tone, known to the host's players). */
    private static PreAct preview(Intent intent) throws InterruptedException {
        // The preview plays the theme tone at AppDirs.tempDir/temp.mp3, so it is registered for
        // the shadow player with a 5000 ms duration.
        String theme = new File(AppDirs.tempDir, "temp.mp3").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(theme), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PreAct preview = Robolectric.buildActivity(PreAct.class, intent).setup().get();
        // Waits up to 250 × 20 ms, about 5 s, for the music player; the preview is returned even
        // if it is still null.
        for (int i = 0; i < 250 && preview.musicPlayer == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return preview;
    }

    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The tool icons shown selected in the bottom bar. */
    private static List<Integer> selectedTools(NewActTitle title) {
        List<Integer> selected = new ArrayList<>();
        for (int id : new int[]{R.id.imgEditGallery, R.id.imgEditCamera, R.id.imgEditText, R.id.imgEditSticker}) {
            if (title.findViewById(id).isSelected()) {
                selected.add(id);
            }
        }
        return selected;
    }

    private List<String> selection() {
        List<String> paths = new ArrayList<>();
        for (ImageData image : app.selectedImages) {
            paths.add(image.imagePath);
        }
        return paths;
    }

    @Test
    public void titlesAppliedWrapTheSelectionInFrames() throws Exception {
        NewActTitle title = open();
        StartFrameFrag start = StartFrameFrag.getInstance();
        ViewGroup startTexts = (ViewGroup) start.textContainer;
        // Submitting empty text adds no view and shows the please-add-text toast.
        typeTitle(title, start.titleInput, "");
        assertEquals(0, startTexts.getChildCount());
        assertEquals(title.getString(R.string.please_add_some_text), ShadowToast.getTextOfLatestToast());
        typeTitle(title, start.titleInput, "Holidays");
        // After a title is added only the text tool is shown selected, and the input hides again.
        assertEquals(Arrays.asList(R.id.imgEditText), selectedTools(title));
        assertEquals(View.GONE, start.titleInput.getVisibility());
        TextView text = (TextView) startTexts.getChildAt(0);
        assertEquals("Holidays", text.getText().toString());

        // a tap on the title brings the colour bar, which colours it
        text.performClick();
        assertEquals(View.VISIBLE, start.colorSeekBar.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A press in the middle of the bar picks a colour that is not white, and the tapped title
        // takes that colour.
        start.colorSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start.colorSeekBar.getWidth() / 2f, 10, 0));
        int picked = ((ColorSeekBar) start.colorSeekBar).getColor();
        assertNotEquals(Color.WHITE, picked);
        assertEquals(picked, text.getCurrentTextColor());

        // the gallery picks a blue background
        String blue = media.addImage("blue", Color.BLUE).getAbsolutePath();
        title.findViewById(R.id.imgEditGallery).performClick();
        assertEquals(Arrays.asList(R.id.imgEditGallery), selectedTools(title));
        Intent pick = shadowOf(title).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The pick intent is answered with a file Uri, as the gallery would return it.
        shadowOf(title).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(blue))));
        title.findViewById(R.id.imgEditSticker).performClick();
        // The sticker tool adds a second view next to the title in the start frame.
        assertEquals(2, startTexts.getChildCount());

        // the end tab gets its own title
        title.tabLayout.getTabAt(1).select();
        idle();
        EndFrameFrag end = EndFrameFrag.getInstance();
        assertEquals(View.VISIBLE, end.getView().getVisibility());
        typeTitle(title, end.titleInput, "");
        assertEquals(0, ((ViewGroup) end.textContainer).getChildCount());
        // The end fragment shows the same toast, compared here with its literal text.
        assertEquals("Please Add Some Text", ShadowToast.getTextOfLatestToast());
        typeTitle(title, end.titleInput, "The end");
        assertEquals(1, ((ViewGroup) end.textContainer).getChildCount());

        Intent next = apply(title);
        assertEquals(PreAct.class.getName(), next.getComponent().getClassName());
        assertTrue(title.isFinishing());
        // The saved frames now wrap the two photos in their original order.
        assertEquals(Arrays.asList(StartFrameFrag.framePath, photo1, photo2, EndFrameFrag.framePath), selection());
        Bitmap startFrame = BitmapFactory.decodeFile(StartFrameFrag.framePath);
        Bitmap endFrame = BitmapFactory.decodeFile(EndFrameFrag.framePath);
        assertEquals(start.frameImage.getWidth(), startFrame.getWidth());
        // The start frame has the width of its frame view, and its corner pixel is strongly blue
        // from the chosen background.
        assertTrue(Color.blue(startFrame.getPixel(2, 2)) > 230 && Color.red(startFrame.getPixel(2, 2)) < 30);
        // the end frame keeps its plain background, with its white title drawn on it
        assertTrue(Color.blue(endFrame.getPixel(2, 2)) < 150);
        // Counts near-white pixels, red and blue both above 230; more than 50 means the white
        // title was drawn into the end frame.
        int white = 0;
        for (int y = 0; y < endFrame.getHeight(); y++) {
            for (int x = 0; x < endFrame.getWidth(); x++) {
                white += Color.red(endFrame.getPixel(x, y)) > 230 && Color.blue(endFrame.getPixel(x, y)) > 230 ? 1 : 0;
            }
        }
        assertTrue(white > 50);
    }

    @Test
    public void applyingAgainReplacesTheFrames() throws Exception {
        // Three applies in a row still give exactly four entries, so each apply replaces the
        // earlier frames instead of adding more.
        for (int round = 0; round < 3; round++) {
            apply(open());
            List<String> paths = selection();
            assertEquals(Arrays.asList(StartFrameFrag.framePath, photo1, photo2, EndFrameFrag.framePath), paths);
        }
    }

    @Test
    public void skipOrNoSelectionLeaveFramesOut() {
        NewActTitle title = open();
        // Skip opens the preview straight away and leaves the selection as the two photos alone.
        shadowOf(title).clickMenuItem(R.id.action_skip);
        assertEquals(PreAct.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertTrue(title.isFinishing());
        assertEquals(Arrays.asList(photo1, photo2), selection());

        app.selectedImages.clear();
        NewActTitle empty = open();
        // With an empty selection the title screen sends the user home at once, with
        // FLAG_ACTIVITY_CLEAR_TOP as the only flag.
        Intent home = shadowOf(empty).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void leavingTheStoryLetsTheNextOneKeepEveryPhoto() throws Exception {
        PreAct preview = preview(apply(open()));
        // Leaving the preview with a confirmed dialog finishes it and empties the shared
        // selection.
        preview.onBackPressed();
        clickOk();
        assertTrue(preview.isFinishing());
        assertTrue(app.selectedImages.isEmpty());
        // A new story in reversed order gets framed without losing either photo.
        for (String path : new String[]{photo2, photo1}) {
            ImageData image = new ImageData();
            image.imagePath = path;
            app.selectedImages.add(image);
        }
        apply(open());
        assertEquals(Arrays.asList(StartFrameFrag.framePath, photo2, photo1, EndFrameFrag.framePath), selection());
    }

    @Test
    public void editFromThePreviewGivesANewPreviewWithNewFrames() throws Exception {
        PreAct first = preview(apply(open()));
        // The old start frame's bytes are kept to show later that the frame file was rewritten.
        byte[] oldStart = Files.readAllBytes(new File(StartFrameFrag.framePath).toPath());
        // Editing from the preview goes through the arrange screen and its confirmed next step to
        // a fresh title screen.
        shadowOf(first).clickMenuItem(R.id.preview_edit);
        Intent arrange = shadowOf(first).getNextStartedActivity();
        assertEquals(ImaActEdit.class.getName(), arrange.getComponent().getClassName());
        ImaActEdit edit = Robolectric.buildActivity(ImaActEdit.class, arrange).setup().get();
        shadowOf(edit).clickMenuItem(R.id.arrange_next);
        clickOk();
        assertTrue(edit.isFinishing());
        NewActTitle title = Robolectric.buildActivity(NewActTitle.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        idle();
        typeTitle(title, StartFrameFrag.getInstance().titleInput, "Again");
        // Applying the new title starts another preview and finishes the first one; the selection
        // still has one frame at each end, and the start frame now holds different bytes.
        assertEquals(PreAct.class.getName(), apply(title).getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertEquals(Arrays.asList(StartFrameFrag.framePath, photo1, photo2, EndFrameFrag.framePath), selection());
        assertFalse(Arrays.equals(oldStart, Files.readAllBytes(new File(StartFrameFrag.framePath).toPath())));
    }
}
