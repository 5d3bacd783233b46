/*
 * Robolectric tests drive the photo selection screen and the arrange screen, and check the
 * hand-off between them through the shared MyApplication.selectedImages list. setUp clears that
 * list and the frames flag, then installs DeviceMedia with four images in four known colours. The
 * helpers tap rows, synthesize touch gestures, and flush the main looper so that posted UI work
 * finishes before each assertion. Each test compares story(), the selected paths in their current
 * order, with photos(...), a list of photo indexes turned into paths.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.adapter.AlbumImageAdapter;
import com.jalvomex.photomusic.model.ImageData;
import com.videoleap.video.maker.sella1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class SelectArrangeTest {
    /**
     * colors[i] is the colour of photo i, so a thumbnail's pixel shows which photo a row displays.
     */
    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    /**
     * setUp fills this list in the order of colors, so an index into it is a photo number;
     * longListsScrollToTheirLastRows appends photos 4 to 9.
     */
    private final List<String> paths = new ArrayList<>();
    private MyApplication app;
    private DeviceMedia media;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        // The application object is shared between tests, so the selection and the frames flag are
        // reset here; otherwise a previous test's story would carry into this one.
        app.selectedImages.clear();
        MyApplication.framesAdded = false;
        media = DeviceMedia.install();
        for (int i = 0; i < colors.length; i++) {
            paths.add(media.addImage("photo" + i, colors[i]).getAbsolutePath());
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, so clicks, adapter updates and activity
        // starts posted by the screens are finished before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; idling afterwards
        // flushes work posted during launch.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Finds the row by path rather than by photo index, because the adapter's order need not match
     * insertion order; using getChildAt(i) for adapter position i assumes the list is unscrolled
     * and every row is laid out.
     */
    private void tapPhoto(ImaActSelection selection, int photo) {
        RecyclerView list = selection.findViewById(R.id.image_list);
        List<ImageData> shown = ((AlbumImageAdapter) selection.selectionAdapter).images;
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).imagePath.equals(paths.get(photo))) {
                list.getChildAt(i).performClick();
            }
        }
        idle();
    }

    private List<String> story() {
        List<String> story = new ArrayList<>();
        for (ImageData image : app.selectedImages) {
            story.add(image.imagePath);
        }
        return story;
    }

    /**
     * Maps photo numbers to paths, e.g. photos(2, 0, 1) gives the paths of the blue, red and green
     * images.
     */
    private List<String> photos(int... order) {
        List<String> list = new ArrayList<>();
        for (int i : order) {
            list.add(paths.get(i));
        }
        return list;
    }

    /** A finger down at fromY, held for holdMs, moved to toY and lifted, on the list's screen. */
    private static void touch(RecyclerView list, float fromY, float toY, long holdMs) {
        // Every event uses the horizontal middle of the first row, so the gesture stays inside the
        // rows.
        float x = list.getChildAt(0).getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Advancing the looper clock by holdMs lets a long-press timeout posted on ACTION_DOWN
        // fire before the move; with holdMs 0 the gesture is a plain swipe or tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        // Event times increase after the hold so the gesture stays in time order.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs + 100, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    private static float onScreen(RecyclerView list, int row) {
        View v = list.getChildAt(row);
        // Converts a row's centre to list coordinates; a row spanning 200 to 400 in a list with
        // scrollY 0 gives 300.
        return (v.getTop() + v.getBottom()) / 2f - list.getScrollY();
    }

    /** A long press on a row picks it up; the drag ends on the other row. */
    private static void drag(ImaActEdit edit, int from, int to) {
        RecyclerView list = edit.findViewById(R.id.image_list);
        // The hold equals the system long-press timeout, so the press counts as a long press
        // before the finger moves.
        touch(list, onScreen(list, from), onScreen(list, to), ViewConfiguration.getLongPressTimeout());
    }

    private static void swipeToTheEnd(RecyclerView list) {
        // Swipes from 10 px above the bottom up to 10 px, with no hold so it scrolls instead of
        // dragging; after 10 swipes the assertion fails if the end is still not reached.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            touch(list, list.getHeight() - 10, 10, 0);
        }
        assertFalse(list.canScrollVertically(1));
    }

    private static void clickDialogButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void selectedPhotosAreArrangedAndGoOnInTheirNewOrder() {
        ImaActSelection selection = start(ImaActSelection.class, new Intent());
        // Tapping photo 3 a second time removes it, so taps 2, 3, 0, 3, 1 leave 2, 0, 1 and a
        // count of 3.
        tapPhoto(selection, 2);
        tapPhoto(selection, 3);
        tapPhoto(selection, 0);
        tapPhoto(selection, 3);
        tapPhoto(selection, 1);
        assertEquals(photos(2, 0, 1), story());
        assertEquals("3", selection.selectedCountView.getText().toString());
        // The bottom panel opens with the arrow turned; a tap on a photo there takes it out.
        RecyclerView done = selection.findViewById(R.id.selected_list);
        // Opening the sheet turns the arrow; the drawables are compared by constant state because
        // each call returns a separate instance of the resource.
        selection.findViewById(R.id.sheet_header).performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(selection.getDrawable(R.drawable.ic_down).getConstantState(), selection.arrowView.getDrawable().getConstantState());
        // Row 2 of the bottom list is photo 1, so tapping it leaves 2, 0; the next tap on the grid
        // puts photo 1 back at the end.
        done.getChildAt(2).performClick();
        idle();
        assertEquals(photos(2, 0), story());
        assertEquals("2", selection.selectedCountView.getText().toString());
        tapPhoto(selection, 1);

        shadowOf(selection).clickMenuItem(R.id.menu_done);
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(ImaActEdit.class.getName(), next.getComponent().getClassName());
        // The arrange screen is started from the exact intent the selection sent, so whatever
        // extras it carries are used.
        ImaActEdit edit = start(ImaActEdit.class, next);
        RecyclerView list = edit.findViewById(R.id.image_list);
        assertEquals(3, list.getChildCount());
        int[] shownColors = {colors[2], colors[0], colors[1]};
        for (int i = 0; i < 3; i++) {
            // The pixel at (8, 8) of each thumbnail must be within 24 per channel of its photo's
            // colour, which allows for scaling and compression while still telling the four
            // colours apart.
            int pixel = ((BitmapDrawable) ((ImageView) list.getChildAt(i)).getDrawable()).getBitmap().getPixel(8, 8);
            assertTrue(Math.abs(Color.red(pixel) - Color.red(shownColors[i])) < 24
                    && Math.abs(Color.green(pixel) - Color.green(shownColors[i])) < 24
                    && Math.abs(Color.blue(pixel) - Color.blue(shownColors[i])) < 24);
        }

        // Tapping row 1 opens the single-photo editor with position 1 in its extras.
        list.getChildAt(1).performClick();
        Intent editor = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImaActEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("position", -1));

        // Dragging row 0 (photo 2) onto row 2 moves it last: 2, 0, 1 becomes 0, 1, 2.
        drag(edit, 0, 2);
        assertEquals(photos(0, 1, 2), story());
        shadowOf(edit).clickMenuItem(R.id.arrange_next);
        // Next asks for confirmation; after it the title screen opens with ISFROMPREVIEW set, this
        // screen stays open and the new order is kept.
        clickDialogButton();
        Intent title = shadowOf(edit).getNextStartedActivity();
        assertEquals(NewActTitle.class.getName(), title.getComponent().getClassName());
        assertTrue(title.hasExtra("ISFROMPREVIEW"));
        assertFalse(edit.isFinishing());
        assertEquals(photos(0, 1, 2), story());
    }

    @Test
    public void titleFramesStayAtTheEnds() {
        // With framesAdded set, the first and last entries are treated as title frames, here
        // photos 3 and 2.
        for (int i : new int[]{3, 0, 1, 2}) {
            ImageData image = new ImageData();
            image.imagePath = paths.get(i);
            app.selectedImages.add(image);
        }
        MyApplication.framesAdded = true;
        ImaActEdit edit = start(ImaActEdit.class, new Intent());
        // Each of these drags moves a frame or moves a photo onto a frame's place; the checks
        // below show that none of them changed the order.
        drag(edit, 0, 1);
        drag(edit, 1, 0);
        drag(edit, 3, 2);
        drag(edit, 2, 3);
        // the refused first step ends the drag: no other photo moves
        drag(edit, 0, 2);
        assertEquals(photos(3, 0, 1, 2), story());
        // No refused drag marks the order as changed.
        assertFalse(MyApplication.imageOrderChanged);
        // A drag between the two middle rows is allowed: 3, 0, 1, 2 becomes 3, 1, 0, 2.
        drag(edit, 1, 2);
        assertEquals(photos(3, 1, 0, 2), story());
    }

    @Test
    public void backSavesFirstThenReturnsToTheSelection() {
        for (int i = 0; i < 2; i++) {
            ImageData image = new ImageData();
            image.imagePath = paths.get(i);
            app.selectedImages.add(image);
        }
        ImaActEdit edit = start(ImaActEdit.class, new Intent());
        drag(edit, 0, 1);
        // The first back press with a confirmed dialog only saves: isSaved is set, nothing is
        // started and the screen stays.
        edit.onBackPressed();
        clickDialogButton();
        assertTrue(edit.isSaved);
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());

        // After saving, a second confirmed back press returns to the selection screen and finishes
        // this one.
        edit.onBackPressed();
        clickDialogButton();
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImaActSelection.class.getName(), back.getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // Opened from the arrange screen, the selection keeps the story and done returns to it.
        ImaActSelection selection = start(ImaActSelection.class, back);
        assertEquals("2", selection.selectedCountView.getText().toString());
        shadowOf(selection).clickMenuItem(R.id.menu_done);
        assertEquals(ImaActEdit.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        assertTrue(selection.isFinishing());
        // The swapped order 1, 0 made on the arrange screen survives the round trip.
        assertEquals(photos(1, 0), story());
    }

    @Test
    public void longListsScrollToTheirLastRows() throws Exception {
        // Six more grey photos make ten rows, more than fit on the 800dp screen.
        for (int i = 4; i < 10; i++) {
            paths.add(media.addImage("photo" + i, Color.GRAY).getAbsolutePath());
        }
        ImaActSelection selection = start(ImaActSelection.class, new Intent());
        RecyclerView photos = selection.findViewById(R.id.image_list);
        assertEquals(photos.getChildAt(0).getHeight(), photos.getChildAt(9).getHeight());
        // Rows share a height, and row 9 lies below the list's visible bottom before scrolling.
        assertTrue(photos.getChildAt(9).getTop() > photos.getHeight());
        swipeToTheEnd(photos);
        float last = onScreen(photos, 9);
        // A touch with the same start and end and no hold is a tap; it selects the tenth image the
        // adapter shows.
        touch(photos, last, last, 0);
        assertEquals(((AlbumImageAdapter) selection.selectionAdapter).images.get(9).imagePath, story().get(0));

        app.selectedImages.clear();
        for (int i = 0; i < 10; i++) {
            ImageData image = new ImageData();
            image.imagePath = paths.get(i);
            app.selectedImages.add(image);
        }
        ImaActEdit edit = start(ImaActEdit.class, new Intent());
        RecyclerView list = edit.findViewById(R.id.image_list);
        swipeToTheEnd(list);
        // After scrolling to the end, dragging row 9 onto row 8 swaps the last two photos.
        drag(edit, 9, 8);
        assertEquals(photos(0, 1, 2, 3, 4, 5, 6, 7, 9, 8), story());
        last = onScreen(list, 9);
        // Tapping the last row opens the editor with position 9, so the row's position is right
        // after scrolling.
        touch(list, last, last, 0);
        assertEquals(9, shadowOf(edit).getNextStartedActivity().getIntExtra("position", -1));
    }
}
