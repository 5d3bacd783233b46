package com.jalvomex.photomusic.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class StartFrameFrag extends Fragment {
    private static StartFrameFrag instance;
    static String framePath;
    static boolean refreshNeeded;
    static View toolLayout, startFrameOverlay;
    TextView selectedText;
    EditText titleInput;
    View frameImage, textContainer;
    View colorSeekBar, colorLayout, toolsLayout;

    static StartFrameFrag getInstance() {
        return instance;
    }

    static void addText(StartFrameFrag frag, String text) {
    }

    int getPanelVisibility() {
        return toolLayout.getVisibility();
    }

    void selectTool(int toolId) {
    }

    void onCameraClick() {
    }

    void onStickerClick() {
    }

    void onTextClick() {
    }

    void saveFrame() {
    }

    void switchPanel(int panel) {
    }

    void hideKeyboard(TextView view) {
    }
}
