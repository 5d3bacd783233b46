package com.jalvomex.photomusic.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.videoleap.video.maker.sella1.R;

/**
 * The end title frame (tab 1 of NewActTitle): a background picture with titles and stickers over
 * it, saved as an image that goes last in the story.
 */
public class EndFrameFrag extends FrameFrag {
    private static EndFrameFrag instance;
    static String framePath;
    static boolean refreshNeeded;
    // toolLayout is the text tool's panel, the title input; the overlay is the colour panel.
    static View toolLayout, endFrameOverlay;
    View hintView, editorView, toolPanel;

    static EndFrameFrag getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFrame(inflater, container);
        instance = this;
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
        frag.addTitle(text, new EndFrameFocusClickListener(frag));
    }

    int getPanelVisibility() {
        return toolLayout.getVisibility();
    }

    void onTextClick() {
        showTitleInput(new EndFrameShowKeyboardTask(this));
    }

    void saveFrame() {
        framePath = saveFrame("end_frame.jpg");
    }

    /** Panel 0 shows the hint, any other the colour bar. */
    @Override
    void switchPanel(int panel) {
        hintView.setVisibility(panel == 0 ? View.VISIBLE : View.INVISIBLE);
        toolPanel.setVisibility(panel == 0 ? View.GONE : View.VISIBLE);
        editorView.setVisibility(panel == 0 ? View.GONE : View.VISIBLE);
    }

    void hideKeyboard(TextView view) {
        view.post(new KeyboardHider(this, view));
    }
}
