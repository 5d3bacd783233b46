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
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class SelectArrangeTest {
    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private final List<String> paths = new ArrayList<>();
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        app.selectedImages.clear();
        MyApplication.framesAdded = false;
        DeviceMedia media = DeviceMedia.install();
        for (int i = 0; i < colors.length; i++) {
            paths.add(media.addImage("photo" + i, colors[i]).getAbsolutePath());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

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

    private List<String> photos(int... order) {
        List<String> list = new ArrayList<>();
        for (int i : order) {
            list.add(paths.get(i));
        }
        return list;
    }

    private static void drag(ImaActEdit edit, int from, int to) {
        RecyclerView list = edit.findViewById(R.id.image_list);
        View a = list.getChildAt(from), b = list.getChildAt(to);
        float x = a.getLeft() + a.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, (a.getTop() + a.getBottom()) / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (b.getTop() + b.getBottom()) / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, (b.getTop() + b.getBottom()) / 2f, 0));
        idle();
    }

    private static void clickDialogButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void selectedPhotosAreArrangedAndGoOnInTheirNewOrder() {
        ImaActSelection selection = start(ImaActSelection.class, new Intent());
        tapPhoto(selection, 2);
        tapPhoto(selection, 3);
        tapPhoto(selection, 0);
        tapPhoto(selection, 3);
        tapPhoto(selection, 1);
        assertEquals(photos(2, 0, 1), story());
        assertEquals("3", selection.selectedCountView.getText().toString());
        // The bottom panel opens with the arrow turned; a tap on a photo there takes it out.
        RecyclerView done = selection.findViewById(R.id.selected_list);
        selection.findViewById(R.id.sheet_header).performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(selection.getDrawable(R.drawable.ic_down).getConstantState(), selection.arrowView.getDrawable().getConstantState());
        done.getChildAt(2).performClick();
        idle();
        assertEquals(photos(2, 0), story());
        assertEquals("2", selection.selectedCountView.getText().toString());
        tapPhoto(selection, 1);

        shadowOf(selection).clickMenuItem(R.id.menu_done);
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(ImaActEdit.class.getName(), next.getComponent().getClassName());
        ImaActEdit edit = start(ImaActEdit.class, next);
        RecyclerView list = edit.findViewById(R.id.image_list);
        assertEquals(3, list.getChildCount());
        int[] shownColors = {colors[2], colors[0], colors[1]};
        for (int i = 0; i < 3; i++) {
            int pixel = ((BitmapDrawable) ((ImageView) list.getChildAt(i)).getDrawable()).getBitmap().getPixel(8, 8);
            assertTrue(Math.abs(Color.red(pixel) - Color.red(shownColors[i])) < 24
                    && Math.abs(Color.green(pixel) - Color.green(shownColors[i])) < 24
                    && Math.abs(Color.blue(pixel) - Color.blue(shownColors[i])) < 24);
        }

        list.getChildAt(1).performClick();
        Intent editor = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImaActEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("position", -1));

        drag(edit, 0, 2);
        assertEquals(photos(0, 1, 2), story());
        shadowOf(edit).clickMenuItem(R.id.arrange_next);
        clickDialogButton();
        Intent title = shadowOf(edit).getNextStartedActivity();
        assertEquals(NewActTitle.class.getName(), title.getComponent().getClassName());
        assertTrue(title.hasExtra("ISFROMPREVIEW"));
        assertFalse(edit.isFinishing());
        assertEquals(photos(0, 1, 2), story());
    }

    @Test
    public void titleFramesStayAtTheEnds() {
        for (int i : new int[]{3, 0, 1, 2}) {
            ImageData image = new ImageData();
            image.imagePath = paths.get(i);
            app.selectedImages.add(image);
        }
        MyApplication.framesAdded = true;
        ImaActEdit edit = start(ImaActEdit.class, new Intent());
        drag(edit, 0, 1);
        drag(edit, 1, 0);
        drag(edit, 3, 2);
        drag(edit, 2, 3);
        assertEquals(photos(3, 0, 1, 2), story());
        assertFalse(MyApplication.imageOrderChanged);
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
        edit.onBackPressed();
        clickDialogButton();
        assertTrue(edit.isSaved);
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());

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
        assertEquals(photos(1, 0), story());
    }
}
