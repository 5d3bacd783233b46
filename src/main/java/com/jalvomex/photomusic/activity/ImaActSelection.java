package com.jalvomex.photomusic.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.adapter.AlbumImageAdapter;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.util.ActivityTransition;
import com.jalvomex.photomusic.util.AdsUtils;
import com.jalvomex.photomusic.view.BottomSheetState;
import com.jalvomex.photomusic.view.BottomSheetStateListener;
import com.videoleap.video.maker.sella1.R;

import java.util.ArrayList;

/**
 * Lists the device's photos; a tap puts one in the story or takes it out. The bottom panel shows
 * the story's photos (a tap there takes one out) and done opens the arrange screen.
 */
public class ImaActSelection extends AppCompatActivity implements View.OnClickListener {
    int pendingAction;
    TextView selectedCountView;
    MyApplication selectionData;
    RecyclerView.Adapter selectionAdapter, doneAdapter;
    ImageView arrowView;
    boolean isFromImageEditActivity;
    Toolbar toolbar;
    RecyclerView doneList;
    BottomSheetState sheetState = BottomSheetState.COLLAPSED;
    BottomSheetStateListener sheetStateListener = new SelectionSheetStateListener(this, this);
    InterstitialAd interstitial;

    static void onAdClosed(ImaActSelection selection) {
        selection.interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_selection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.select_photos);
        selectionData = MyApplication.getInstance();
        isFromImageEditActivity = getIntent().getBooleanExtra("isFromImageEditActivity", false);
        selectedCountView = findViewById(R.id.selected_count);
        arrowView = findViewById(R.id.sheet_arrow);
        selectedCountView.setText(String.valueOf(selectionData.selectedImages.size()));

        RecyclerView imageList = findViewById(R.id.image_list);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        selectionAdapter = new AlbumImageAdapter(selectionData, loadDeviceImages(), new SelectionDoneAdapterListener(this));
        imageList.setAdapter(selectionAdapter);

        doneList = findViewById(R.id.selected_list);
        doneList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        doneAdapter = new AlbumImageAdapter(selectionData, selectionData.selectedImages, new SelectionCountListener(this));
        doneList.setAdapter(doneAdapter);
        findViewById(R.id.sheet_header).setOnClickListener(this);

        interstitial = AdsUtils.createInterstitial(this, getString(R.string.admob_full_id));
        interstitial.setAdListener(new SelectionAdClosedListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /** The photos of the media store, newest first. */
    private ArrayList<ImageData> loadDeviceImages() {
        ArrayList<ImageData> images = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageData image = new ImageData();
                image.imagePath = cursor.getString(0);
                images.add(image);
            }
            cursor.close();
        }
        return images;
    }

    /** The bottom panel's header opens or closes the list of selected photos. */
    @Override
    public void onClick(View view) {
        sheetState = sheetState == BottomSheetState.EXPANDED ? BottomSheetState.COLLAPSED : BottomSheetState.EXPANDED;
        doneList.setVisibility(sheetState == BottomSheetState.EXPANDED ? View.VISIBLE : View.GONE);
        sheetStateListener.onStateChanged(sheetState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            // With an ad shown, SelectionAdClosedListener finishes the selection when it closes.
            pendingAction = R.id.menu_done;
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                finishSelection();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void finishSelection() {
        Intent intent = new Intent(this, ImaActEdit.class);
        if (isFromImageEditActivity) {
            startActivity(intent);
        } else {
            ActivityTransition.startWithTransition(toolbar, intent);
        }
        // The arrange screen takes this screen's place; its back opens the selection again.
        finish();
    }
}
