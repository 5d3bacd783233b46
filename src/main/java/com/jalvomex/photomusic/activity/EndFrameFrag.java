package com.jalvomex.photomusic.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class EndFrameFrag extends Fragment {
    private static EndFrameFrag instance;
    static String framePath;
    static boolean refreshNeeded;
    static View toolLayout, endFrameOverlay;
    TextView selectedText;
    EditText titleInput;
    View frameImage, textContainer;
    View hintView, editorView, toolPanel;

    static EndFrameFrag getInstance() {
        return instance;
    }

    static void addText(EndFrameFrag frag, String text) {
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
