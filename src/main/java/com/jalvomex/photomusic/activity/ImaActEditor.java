package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class ImaActEditor extends AppCompatActivity {
    static final ArrayList<Bitmap> generatedBitmaps = new ArrayList<>();
    int selectedAction;
    RecyclerView.Adapter previewAdapter;
    View editorView, measureView, frameView;
    EditText textInput;
    TextView selectedTextView;
    View textEditPanel, mainPanel, colorPanel, textToggle;

    static void resetAfterAdAction(ImaActEditor editor) {
    }

    static void addText(ImaActEditor editor, String text) {
    }

    void applyEdit() {
    }

    void closeInput(TextView view) {
    }

    void updateTextPanel() {
    }
}
