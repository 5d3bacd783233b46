package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.util.AppUtils;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Edits one photo of the story (extra "position"): a colour filter and texts over it. Done writes
 * the edited photo to a new file and puts it in the photo's place in the selection.
 */
public class ImaActEditor extends AppCompatActivity implements View.OnClickListener {
    /** The photo (slot 0) and its filters 1 to 11, made by BitmapGenerateTask. */
    static final ArrayList<Bitmap> generatedBitmaps = new ArrayList<>();
    int selectedAction;
    RecyclerView.Adapter previewAdapter;
    ImageView frameView;
    ViewGroup editorView;
    View measureView;
    EditText textInput;
    TextView selectedTextView, selectedTextLabel;
    View textEditPanel, mainPanel, colorPanel, textToggle;
    Bitmap shownBitmap;
    InterstitialAd interstitialAd;
    MyApplication app;
    int position;

    static void resetAfterAdAction(ImaActEditor editor) {
        editor.selectedAction = 0;
        editor.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    static void addText(ImaActEditor editor, String text) {
        TextView view = new TextView(editor);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(28);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(new TextViewClickListener(editor));
        editor.editorView.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_photo);
        app = MyApplication.getInstance();
        position = getIntent().getIntExtra("position", 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.edit_photo);
        frameView = (ImageView) findViewById(R.id.frameView);
        editorView = (ViewGroup) findViewById(R.id.editorView);
        measureView = findViewById(R.id.measureView);
        textInput = (EditText) findViewById(R.id.textInput);
        textEditPanel = findViewById(R.id.textEditPanel);
        mainPanel = findViewById(R.id.mainPanel);
        colorPanel = findViewById(R.id.colorPanel);
        textToggle = findViewById(R.id.textToggle);
        selectedTextLabel = (TextView) findViewById(R.id.selectedTextLabel);
        textInput.setOnEditorActionListener(new TextEditorActionListener(this));
        ((ColorSeekBar) findViewById(R.id.colorBar)).setOnColorChangeListener(new TextColorChangeListener(this));
        findViewById(R.id.textTool).setOnClickListener(this);
        findViewById(R.id.textPanelClose).setOnClickListener(this);
        textToggle.setOnClickListener(this);
        RecyclerView previewList = (RecyclerView) findViewById(R.id.previewList);
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list is static: drop the previews of the photo edited before.
        generatedBitmaps.clear();
        previewAdapter = new FilterPreviewAdapter(this);
        previewList.setAdapter(previewAdapter);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new EditAdClosedActionListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        Glide.get(this).load(app.selectedImages.get(position).imagePath, new EditorImageTarget(this));
    }

    /** Called with the decoded photo: shows it and makes the filter previews from it. */
    void showPhoto(Bitmap bitmap) {
        shownBitmap = bitmap;
        frameView.setImageBitmap(bitmap);
        // Runs after the next layout, when the photo has its size on screen.
        frameView.post(new EditorViewSizeRunnable(this));
        new BitmapGenerateTask(this).execute(new Bitmap[]{bitmap});
    }

    /** Shows version i of the photo: 0 the original, else filter i. */
    void showVersion(int index) {
        shownBitmap = generatedBitmaps.get(index);
        frameView.setImageBitmap(shownBitmap);
        measureView.post(new EditorSyncViewSizeRunnable(this));
    }

    /** Draws the shown version with its texts into a new JPEG that takes the photo's place. */
    void applyEdit() {
        Bitmap result = shownBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The text layer has the photo's size on screen: scale it up to the photo's pixels.
        canvas.scale((float) result.getWidth() / editorView.getWidth(), (float) result.getHeight() / editorView.getHeight());
        editorView.draw(canvas);
        AppDirs.tempDir.mkdirs();
        File file = new File(AppDirs.tempDir, "edit_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        app.selectedImages.get(position).imagePath = file.getAbsolutePath();
        setResult(RESULT_OK);
        finish();
    }

    void closeInput(TextView view) {
        view.post(new HideKeyboardRunnable(this, view));
    }

    /** Names the selected text in the text panel. */
    void updateTextPanel() {
        selectedTextLabel.setText(selectedTextView.getText());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textTool:
                textInput.setVisibility(View.VISIBLE);
                textInput.requestFocus();
                textInput.post(new ShowKeyboardRunnable(this));
                break;
            case R.id.textToggle:
                boolean open = colorPanel.getVisibility() != View.VISIBLE;
                colorPanel.setVisibility(open ? View.VISIBLE : View.GONE);
                textToggle.setSelected(open);
                break;
            default:
                // textPanelClose: back to the filters, no text selected.
                selectedTextView = null;
                textEditPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                textToggle.setSelected(false);
                mainPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_photo, menu);
        AppUtils.applyMenuStyle(getApplicationContext(), menu.getItem(0));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_done) {
            selectedAction = R.id.action_done;
            // No ad is shown, so the edit is applied at once; else EditAdClosedActionListener applies it.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                applyEdit();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
