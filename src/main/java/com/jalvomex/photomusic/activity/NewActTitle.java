/*
 * Edits the two title frames, a start frame and an end frame, that wrap the user's selected
 * images, and then writes them into the application's image list. The pager shows one page per
 * tab. The bottom gallery, camera, text and sticker icons act on the start or end fragment
 * according to currentFrame, and the Done menu item opens a save dialog. applyFrames rebuilds
 * app.selectedImages as start frame, images, end frame, using static flags in MyApplication to
 * first drop frames added by an earlier run. The tool icons are static and set only in onCreate,
 * so onCreate must run before selectToolIcon touches them.
 */
package com.jalvomex.photomusic.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.videoleap.video.maker.sella1.R;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.util.ActivityTransition;
import com.jalvomex.photomusic.util.AppUtils;
import com.jalvomex.photomusic.view.ScrollableViewPager;

import java.io.File;
import java.util.ArrayList;

public class NewActTitle extends AppCompatActivity implements View.OnClickListener {

    /**
     * These flags are static, so they outlive this instance. resetFlags clears the four saved and
     * picked flags, while isFromPreview is set from the ISFROMPREVIEW extra in onCreate and read
     * by applyFrames.
     */
    public static boolean startSaved = false, endSaved = false, isFromPreview = false;

    public static boolean startPicked = false, endPicked = false;

    public static int pendingTab = 0;
    /**
     * Assigned in onCreate. selectToolIcon reads all four, so it needs an instance that has
     * already been created.
     */
    public static ImageView galleryIcon, cameraIcon, textIcon, stickerIcon;
    ScrollableViewPager viewPager;
    int selectedAction;
    DialogInterface.OnDismissListener dismissListener = new DismissHandler(this);
    InterstitialAd interstitialAd;
    private FramePagerAdapter pagerAdapter;
    Toolbar toolbar;
    TabLayout tabLayout;
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectListener(this);

    /**
     * Leaves isFromPreview and pendingTab untouched.
     */
    static void resetFlags() {
        startSaved = false;
        startPicked = false;
        endSaved = false;
        endPicked = false;
    }

    /**
     * Puts the start frame before and the end frame after the selected images,
     * removing the frames added earlier first.
     */
    static void applyFrames(NewActTitle title) {
        // Collects the new order before it is copied back into app.selectedImages.
        ArrayList list = new ArrayList<>();
        // Undoes an earlier apply. Example: [S, a, b, E] with both removed flags false loses index
        // 0, giving [a, b, E], then the last index of that shorter list, giving [a, b].
        if (MyApplication.framesAdded) {
            if (!MyApplication.startFrameRemoved && !MyApplication.endFrameRemoved) {
                title.app.removeImage(0);
                MyApplication.startFrameRemoved = true;
                // size() is read after the first removal, so this targets the last item of the
                // already shortened list.
                title.app.removeImage(title.app.selectedImages.size() - 1);
                MyApplication.endFrameRemoved = true;
                MyApplication.framesAdded = false;
            } else {
                // Only an end still marked present is removed. An end already flagged as removed,
                // for example by onCreate when its frame path was null, is left alone.
                if (!MyApplication.startFrameRemoved) {
                    title.app.removeImage(0);
                    MyApplication.startFrameRemoved = true;
                }
                if (!MyApplication.endFrameRemoved) {
                    title.app.removeImage(title.app.selectedImages.size() - 1);
                    MyApplication.endFrameRemoved = true;
                }
                MyApplication.framesAdded = false;
            }
        }
        // Each frame is an ImageData whose path is the absolute form of the fragment's current
        // framePath.
        ImageData startFrame = new ImageData();
        ImageData endFrame = new ImageData();
        startFrame.imagePath = new File(StartFrameFrag.framePath).getAbsolutePath();
        list.add(startFrame);
        list.addAll(title.app.selectedImages);
        endFrame.imagePath = new File(EndFrameFrag.framePath).getAbsolutePath();
        list.add(endFrame);
        // Clearing and refilling in place keeps the same list object that app holds, so every
        // holder of that list sees the new order.
        title.app.selectedImages.removeAll(title.app.selectedImages);
        title.app.selectedImages.addAll(list);
        MyApplication.framesAdded = true;
        // Both ends hold frames again, so a later apply removes them.
        MyApplication.startFrameRemoved = false;
        MyApplication.endFrameRemoved = false;
        title.app.backFromTitle = false;
        // When this screen was opened from the preview, the preview activity instance is finished
        // as well.
        if (isFromPreview) {
            PreAct.getInstance().finish();
        }
        // Posted through runOnUiThread, which runs the runnable at once when already on the UI
        // thread and otherwise queues it.
        title.runOnUiThread(new UiUpdateRunnable(title));
    }

    /**
     * Requests a fresh ad into this instance's interstitial, which onCreate created and loaded the
     * first time.
     */
    static void loadInterstitial(NewActTitle title) {
        title.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Show save frame dialog on Done button click.
     */
    final void showSaveDialog() {
        String text;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
        builder.setTitle(getString(R.string.save_frame_dialog));
        text = getString(R.string.save_msg_start);
        builder.setMessage(text);
        builder.setOnDismissListener(dismissListener);
        builder.setPositiveButton(R.string.st_apply, new ApplyClickListener(this));
        builder.setNegativeButton(R.string.dialog_cancel, new CancelDialogListener(this));
        builder.show();
    }

    /**
     * Opens the gallery tool of the end fragment. If its panel is invisible or gone, the gallery
     * icon is highlighted. If the panel is visible, the gallery tool is still selected but
     * selectToolIcon(0) highlights the camera icon.
     */
    private static void openEndFrameGallery() {
        if (EndFrameFrag.getInstance().getPanelVisibility() == View.INVISIBLE || EndFrameFrag.getInstance().getPanelVisibility() == View.GONE) {
            EndFrameFrag.getInstance().selectTool(R.id.imgEditGallery);
            selectToolIcon(R.id.imgEditGallery);
            return;
        }
        EndFrameFrag.getInstance().selectTool(R.id.imgEditGallery);
        selectToolIcon(0);
    }

    /**
     * Select tool icon from bottom according to current selected tool.
     */
    public static void selectToolIcon(int selectedAction) {
        galleryIcon.setSelected(false);
        cameraIcon.setSelected(false);
        textIcon.setSelected(false);
        stickerIcon.setSelected(false);
        // Only the current tool is shown selected; 0, as the camera click passes, is the camera.
        switch (selectedAction) {
            case R.id.imgEditText:
                textIcon.setSelected(true);
                textIcon.invalidate();
                break;
            case R.id.imgEditSticker:
                stickerIcon.setSelected(true);
                stickerIcon.invalidate();
                break;
            case R.id.imgEditGallery:
                galleryIcon.setSelected(true);
                galleryIcon.invalidate();
                break;
            default:
                cameraIcon.setSelected(true);
                cameraIcon.invalidate();
        }
    }

    /**
     * A value of 0 sends tool clicks to the start fragment and 1 to the end fragment; any other
     * value makes those clicks do nothing.
     */
    int currentFrame = 0;

    /**
     * Same as openEndFrameGallery, but for the start fragment.
     */
    private static void openStartFrameGallery() {
        if (StartFrameFrag.getInstance().getPanelVisibility() == View.INVISIBLE || StartFrameFrag.getInstance().getPanelVisibility() == View.GONE) {
            StartFrameFrag.getInstance().selectTool(R.id.imgEditGallery);
            selectToolIcon(R.id.imgEditGallery);
            return;
        }
        StartFrameFrag.getInstance().selectTool(R.id.imgEditGallery);
        selectToolIcon(0);
    }

    boolean donePressed = false;

    /**
     * A visible tool layout is closed first and its fragment returned to the gallery tool, with
     * the start fragment checked before the end one. Only when neither layout is visible does back
     * leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (StartFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
            AppUtils.hideView(this, StartFrameFrag.toolLayout);
            openStartFrameGallery();
        } else if (EndFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
            AppUtils.hideView(this, EndFrameFrag.toolLayout);
            openEndFrameGallery();
        } else {
                super.onBackPressed();
            }
    }

    @Override
    public void onClick(View v) {
        // Only the camera, gallery, text and sticker icons get this listener in onCreate, so the
        // default branch handles the text icon.
        switch (v.getId()) {
            // Camera highlights its icon and closes any open tool layout before the current
            // fragment opens the camera.
            case R.id.imgEditCamera:
                selectToolIcon(0);
                if (StartFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(this, StartFrameFrag.toolLayout);
                } else if (EndFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(this, EndFrameFrag.toolLayout);
                }
                switch (currentFrame) {
                    case 0:
                        StartFrameFrag.getInstance().onCameraClick();
                        StartFrameFrag.getInstance().selectTool(R.id.imgEditCamera);
                        return;
                    case 1:
                        EndFrameFrag.getInstance().onCameraClick();
                        EndFrameFrag.getInstance().selectTool(R.id.imgEditCamera);
                        return;
                    default:
                        return;
                }
            // Gallery leaves the icon choice to the open…FrameGallery helpers, which decide by the
            // panel's visibility.
            case R.id.imgEditGallery:
                if (StartFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(this, StartFrameFrag.toolLayout);
                } else if (EndFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(this, EndFrameFrag.toolLayout);
                }
                switch (currentFrame) {
                    case 0:
                        openStartFrameGallery();
                        return;
                    case 1:
                        openEndFrameGallery();
                        return;
                    default:
                        return;
                }
            // Sticker neither changes the highlighted icon nor closes a tool layout.
            case R.id.imgEditSticker:
                switch (currentFrame) {
                    case 0:
                        StartFrameFrag.getInstance().onStickerClick();
                        return;
                    case 1:
                        EndFrameFrag.getInstance().onStickerClick();
                        return;
                    default:
                        return;
                }
            default:
                if (StartFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(this, StartFrameFrag.toolLayout);
                } else if (EndFrameFrag.toolLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(this, EndFrameFrag.toolLayout);
                }
                selectToolIcon(R.id.imgEditText);
                switch (currentFrame) {
                    case 0:
                        StartFrameFrag.getInstance().onTextClick();
                        return;
                    case 1:
                        EndFrameFrag.getInstance().onTextClick();
                        return;
                    default:
                        return;
                }
        }
    }

    boolean tabSwitchEnabled = true;
    boolean autoAdvance = true;
    MyApplication app;

    /**
     * Sets up the screen only when AppUtils.isAppReady passes; otherwise it just starts MainAct
     * with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tit);
        if (AppUtils.isAppReady(this)) {
            viewPager = (ScrollableViewPager) findViewById(R.id.vpPager);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            tabLayout = (TabLayout) findViewById(R.id.tblFrames);
            Bundle bundle = getIntent().getExtras();
            // Kept in the static flag so applyFrames can finish the preview when the frames are
            // applied.
            isFromPreview = bundle.getBoolean("ISFROMPREVIEW");
            // When frames are already in the list, the edited flags are reset. An end whose
            // framePath is null is marked removed, so the next applyFrames skips removing an image
            // for it.
            if (MyApplication.framesAdded) {
                MyApplication.startFrameEdited = false;
                MyApplication.endFrameEdited = false;
                if (StartFrameFrag.framePath == null) {
                    MyApplication.startFrameRemoved = true;
                }
                if (EndFrameFrag.framePath == null) {
                    MyApplication.endFrameRemoved = true;
                }
            }
            setSupportActionBar(toolbar);
            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
            title.setText(getString(R.string.title_activity_add_title));
            app = MyApplication.getInstance();
            viewPager.setCanScroll(false);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.st_start));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.st_end));
            pagerAdapter = new FramePagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            galleryIcon = (ImageView) findViewById(R.id.imgEditGallery);
            cameraIcon = (ImageView) findViewById(R.id.imgEditCamera);
            textIcon = (ImageView) findViewById(R.id.imgEditText);
            stickerIcon = (ImageView) findViewById(R.id.imgEditSticker);
            // Gallery starts as the highlighted tool.
            galleryIcon.setSelected(true);
            tabLayout.setOnTabSelectedListener(tabSelectedListener);
            findViewById(R.id.imgEditCamera).setOnClickListener(this);
            galleryIcon.setOnClickListener(this);
            findViewById(R.id.imgEditText).setOnClickListener(this);
            findViewById(R.id.imgEditSticker).setOnClickListener(this);
            // Loaded once here; loadInterstitial requests another ad later.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdLoadListener(this));
            return;
        }
        startActivity(new Intent(this, MainAct.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Styles every submenu item and then the item itself, so nested items get the same look.
        getMenuInflater().inflate(R.menu.story_title, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    AppUtils.applyMenuStyle(getApplicationContext(), subMenu.getItem(j));
                }
            }
            AppUtils.applyMenuStyle(getApplicationContext(), item);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home sets backFromTitle and then follows onBackPressed, so an open tool layout is closed
        // rather than the screen being left.
        if (id == android.R.id.home) {
            app.backFromTitle = true;
            onBackPressed();
        } else if (id == R.id.action_done) {
            selectedAction = R.id.action_done;
            donePressed = true;
            showSaveDialog();
        } else if (id == R.id.action_skip) {
            app.backFromTitle = false;
            ActivityTransition.startWithTransition(toolbar, new Intent(this, PreAct.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
