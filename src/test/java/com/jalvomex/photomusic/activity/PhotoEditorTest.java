/*
 * Tests the photo editor on a single red JPEG from the media store, set as the only selected
 * image. openEditor opens the editor at position 0 and polls until the 12 filter previews are
 * listed. typeText opens the text tool, fills the input and submits it with the Done action. The
 * first test applies preview 1, adds "HI", colours it from the colour bar, and saves. It then
 * checks that a new file replaced the path, the original remains, the width is kept, and the
 * background turned grey while the text stayed red. NATIVE graphics mode gives the decoded bitmaps
 * real pixels.
 */
package com.jalvomex.photomusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvomex.photomusic.DeviceMedia;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.videoleap.video.maker.sella1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    private MyApplication app;
    private String photoPath;

    @Before
    public void seedPhoto() throws Exception {
        app = MyApplication.getInstance();
        // selectedImages lives on the application object, so images left by earlier tests are
        // dropped first.
        app.selectedImages.clear();
        ImageData image = new ImageData();
        // The chained assignment stores the same absolute path in the image and in photoPath for
        // later comparison.
        image.imagePath = photoPath = DeviceMedia.install().addImage("red", Color.RED).getAbsolutePath();
        app.selectedImages.add(image);
    }

    /** Opens the editor on the photo and waits until its 12 previews are listed. */
    private ImaActEditor openEditor() throws InterruptedException {
        Intent intent = new Intent(app, ImaActEditor.class).putExtra("position", 0);
        ImaActEditor editor = Robolectric.buildActivity(ImaActEditor.class, intent).setup().get();
        ViewGroup previews = editor.findViewById(R.id.previewList);
        // Waits at most 200 × 20 ms = 4 s. Each round idles the main looper so previews posted
        // from other threads are added; the assert then demands exactly 12.
        for (int i = 0; i < 200 && previews.getChildCount() < 12; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, previews.getChildCount());
        return editor;
    }

    private static void typeText(ImaActEditor editor, String text) {
        editor.findViewById(R.id.textTool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.textInput.getVisibility());
        editor.textInput.setText(text);
        // Sending IME_ACTION_DONE submits the text, the same as pressing Done on the keyboard.
        editor.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterAndColouredTextReplaceThePhoto() throws Exception {
        ImaActEditor editor = openEditor();
        ((ViewGroup) editor.findViewById(R.id.previewList)).getChildAt(1).performClick();
        typeText(editor, "HI");
        assertEquals(View.GONE, editor.textInput.getVisibility());
        // The added text is expected as the first child of editorView, with nothing added before
        // it.
        TextView text = (TextView) editor.editorView.getChildAt(0);
        text.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.textEditPanel.getVisibility());
        assertEquals(View.GONE, editor.mainPanel.getVisibility());

        // A touch near the red part of the colour bar colours the selected text.
        View colorBar = editor.findViewById(R.id.colorBar);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at 15% of the bar's width and half its height; no UP follows, so
        // the down event alone must set the colour.
        colorBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, colorBar.getWidth() * 0.15f, colorBar.getHeight() / 2f, 0));
        int colour = text.getCurrentTextColor();
        // Red above 200 with green below 30 accepts a strong red without needing an exact colour
        // value.
        assertTrue(Color.red(colour) > 200 && Color.green(colour) < 30);

        // Done must finish with RESULT_OK, write the edit to a new path, and leave the original
        // file on disk.
        shadowOf(editor).clickMenuItem(R.id.action_done);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        String edited = app.selectedImages.get(0).imagePath;
        assertNotEquals(photoPath, edited);
        assertTrue(new File(photoPath).exists());

        Bitmap result = BitmapFactory.decodeFile(edited);
        assertEquals(BitmapFactory.decodeFile(photoPath).getWidth(), result.getWidth());
        // Filter 1 turns the red photo grey; the red text stays red.
        int corner = result.getPixel(1, 1);
        // Pixel (1, 1) lies away from the text. Red and green within 16 of each other, with red
        // under 120, rules out the source's full red.
        assertTrue(Math.abs(Color.red(corner) - Color.green(corner)) < 16 && Color.red(corner) < 120);
        boolean redText = false;
        // Every pixel is scanned, and one whose red exceeds its green by more than 80 is enough to
        // show the red text was drawn in.
        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) {
                int p = result.getPixel(x, y);
                redText |= Color.red(p) - Color.green(p) > 80;
            }
        }
        assertTrue(redText);
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        ImaActEditor editor = openEditor();
        // Two spaces count as empty, so no text view is added and the toast asks for text.
        typeText(editor, "  ");
        assertEquals(0, editor.editorView.getChildCount());
        assertEquals(editor.getString(R.string.please_add_some_text), ShadowToast.getTextOfLatestToast());
    }
}
