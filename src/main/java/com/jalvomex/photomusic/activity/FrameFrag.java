package com.jalvomex.photomusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.videoleap.video.maker.sella1.R;
import com.videolib.libffmpeg.AppDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the start and end title frames share: a background picture with titles and stickers over
 * it, saved as one image.
 */
abstract class FrameFrag extends Fragment {
    private static final int PICK_IMAGE = 1, TAKE_PHOTO = 2;
    TextView selectedText;
    EditText titleInput;
    View frameImage, textContainer;

    View inflateFrame(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_frame, container, false);
        frameImage = view.findViewById(R.id.frameImage);
        textContainer = view.findViewById(R.id.textContainer);
        titleInput = (EditText) view.findViewById(R.id.titleInput);
        return view;
    }

    void addTitle(String text, View.OnClickListener onTap) {
        TextView title = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.frame_text, (ViewGroup) textContainer, false);
        title.setText(text);
        title.setOnClickListener(onTap);
        ((ViewGroup) textContainer).addView(title);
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

    void showTitleInput(Runnable showKeyboard) {
        titleInput.setVisibility(View.VISIBLE);
        titleInput.requestFocus();
        titleInput.post(showKeyboard);
    }

    /** Draws the background with the titles and stickers into frameDir; runs off the UI thread. */
    String saveFrame(String fileName) {
        Bitmap bitmap = Bitmap.createBitmap(frameImage.getWidth(), frameImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameImage.draw(canvas);
        textContainer.draw(canvas);
        File file = new File(AppDirs.frameDir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    abstract void switchPanel(int panel);
}
