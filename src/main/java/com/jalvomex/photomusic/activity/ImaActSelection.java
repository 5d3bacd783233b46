package com.jalvomex.photomusic.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.photomusic.MyApplication;

public class ImaActSelection extends AppCompatActivity {
    int pendingAction;
    TextView selectedCountView;
    MyApplication selectionData;
    RecyclerView.Adapter selectionAdapter, doneAdapter;
    ImageView arrowView;

    static void onAdClosed(ImaActSelection selection) {
    }

    void finishSelection() {
    }
}
