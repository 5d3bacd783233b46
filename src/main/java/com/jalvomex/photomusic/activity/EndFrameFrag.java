package com.jalvomex.photomusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The end title frame (tab 1 of NewActTitle): a background picture with titles and stickers over
 * it, saved as an image that goes last in the story.
 */
public class EndFrameFrag extends Fragment {
    private static final int PICK_IMAGE = 1, TAKE_PHOTO = 2;
    private static EndFrameFrag instance;
    static String framePath;
    static boolean refreshNeeded;
    // toolLayout is the text tool's panel, the title input; the overlay is the colour panel.
    static View toolLayout, endFrameOverlay;
    TextView selectedText;
    EditText titleInput;
    View frameImage, textContainer;
    View hintView, editorView, toolPanel;

    static EndFrameFrag getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_frame, container, false);
        instance = this;
        frameImage = view.findViewById(R.id.frameImage);
        textContainer = view.findViewById(R.id.textContainer);
        titleInput = (EditText) view.findViewById(R.id.titleInput);
        hintView = view.findViewById(R.id.frameHint);
        toolPanel = view.findViewById(R.id.colorPanel);
        editorView = view.findViewById(R.id.colorBar);
        toolLayout = titleInput;
        endFrameOverlay = toolPanel;
        titleInput.setOnEditorActionListener(new EndFrameEditorActionListener(this));
        ((ColorSeekBar) editorView).setOnColorChangeListener(new EndFrameColorChangeListener(this));
        frameImage.post(new EndFrameLayoutSyncTask(this));
        return view;
    }

    static void addText(EndFrameFrag frag, String text) {
        TextView title = (TextView) LayoutInflater.from(frag.getActivity()).inflate(R.layout.frame_text, (ViewGroup) frag.textContainer, false);
        title.setText(text);
        title.setOnClickListener(new EndFrameFocusClickListener(frag));
        ((ViewGroup) frag.textContainer).addView(title);
    }

    int getPanelVisibility() {
        return toolLayout.getVisibility();
    }

    /** The gallery picks a background picture, the camera takes one. */
    void selectTool(int toolId) {
        if (toolId == R.id.imgEditGallery) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        } else if (toolId == R.id.imgEditCamera) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PICK_IMAGE) {
            ((ImageView) frameImage).setImageURI(data.getData());
        } else if (requestCode == TAKE_PHOTO) {
            // Without an output file the camera returns its picture in the "data" extra.
            ((ImageView) frameImage).setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    void onCameraClick() {
        // A new background closes the colour bar of a selected title.
        switchPanel(0);
    }

    void onStickerClick() {
        ViewGroup stickers = (ViewGroup) textContainer;
        stickers.addView(LayoutInflater.from(getActivity()).inflate(R.layout.frame_sticker, stickers, false));
    }

    void onTextClick() {
        titleInput.setVisibility(View.VISIBLE);
        titleInput.requestFocus();
        titleInput.post(new EndFrameShowKeyboardTask(this));
    }

    /** Draws the background with the titles and stickers into frameDir; runs off the UI thread. */
    void saveFrame() {
        Bitmap bitmap = Bitmap.createBitmap(frameImage.getWidth(), frameImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameImage.draw(canvas);
        textContainer.draw(canvas);
        File file = new File(AppDirs.frameDir, "end_frame.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        framePath = file.getAbsolutePath();
    }

    /** Panel 0 shows the hint, any other the colour bar. */
    void switchPanel(int panel) {
        hintView.setVisibility(panel == 0 ? View.VISIBLE : View.INVISIBLE);
        toolPanel.setVisibility(panel == 0 ? View.GONE : View.VISIBLE);
        editorView.setVisibility(panel == 0 ? View.GONE : View.VISIBLE);
    }

    void hideKeyboard(TextView view) {
        view.post(new KeyboardHider(this, view));
    }
}
