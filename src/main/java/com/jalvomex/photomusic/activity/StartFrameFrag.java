package com.jalvomex.photomusic.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.videoleap.video.maker.sella1.R;

/**
 * The start title frame (tab 0 of NewActTitle): a background picture with titles and stickers
 * over it, saved as an image that goes first in the story.
 */
public class StartFrameFrag extends FrameFrag {
    private static StartFrameFrag instance;
    static String framePath;
    static boolean refreshNeeded;
    // toolLayout is the text tool's panel, the title input; the overlay is the colour panel.
    static View toolLayout, startFrameOverlay;
    View colorSeekBar, colorLayout, toolsLayout;

    static StartFrameFrag getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFrame(inflater, container);
        instance = this;
        toolsLayout = view.findViewById(R.id.frameHint);
        colorLayout = view.findViewById(R.id.colorPanel);
        colorSeekBar = view.findViewById(R.id.colorBar);
        toolLayout = titleInput;
        startFrameOverlay = colorLayout;
        titleInput.setOnEditorActionListener(new StartFrameEditorActionListener(this));
        ((ColorSeekBar) colorSeekBar).setOnColorChangeListener(new StartFrameColorChangeListener(this));
        frameImage.post(new StartFrameLayoutSyncTask(this));
        return view;
    }

    static void addText(StartFrameFrag frag, String text) {
        frag.addTitle(text, new StartFrameColorPickClickListener(frag));
    }

    int getPanelVisibility() {
        return toolLayout.getVisibility();
    }

    void onTextClick() {
        showTitleInput(new StartFrameShowKeyboardTask(this));
    }

    void saveFrame() {
        framePath = saveFrame("start_frame.jpg");
    }

    /** Panel 0 shows the hint, any other the colour bar. */
    @Override
    void switchPanel(int panel) {
        toolsLayout.setVisibility(panel == 0 ? View.VISIBLE : View.INVISIBLE);
        colorLayout.setVisibility(panel == 0 ? View.GONE : View.VISIBLE);
        colorSeekBar.setVisibility(panel == 0 ? View.GONE : View.VISIBLE);
    }

    void hideKeyboard(TextView view) {
        view.post(new StartFrameHideKeyboardTask(this, view));
    }
}
