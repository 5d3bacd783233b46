/*
 * Builds the editor's filter previews on a background thread. The source bitmap goes first into
 * the shared static list ImaActEditor.generatedBitmaps. Filter layers 1 to 11 are then each
 * applied through a fresh GPUImage and appended. After each append the editor's preview adapter is
 * refreshed on the UI thread, so the previews appear one at a time.
 */
package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.jalvomex.photomusic.util.ImageUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.filter.ImageFilter;

public final class BitmapGenerateTask extends AsyncTask {
    final ImaActEditor owner;

    public BitmapGenerateTask(ImaActEditor owner) {
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        Bitmap[] bitmapArr = (Bitmap[]) objArr;
        ImaActEditor.generatedBitmaps.clear();
        Bitmap bitmap = bitmapArr[0];
        ImaActEditor.generatedBitmaps.add(bitmap);
        // Eleven filtered copies plus the original give twelve entries in the list.
        for (int i = 1; i < 12; i++) {
            ImageFilter filterLayer = ImageUtils.getFilterLayer(this.owner, i);
            GPUImage gpuImage = new GPUImage(this.owner);
            gpuImage.setFilter(filterLayer);
            gpuImage.setImage(bitmap);
            ImaActEditor.generatedBitmaps.add(gpuImage.getBitmapWithFilterApplied());
            gpuImage.deleteImage();
            publishProgress(new Void[0]);
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Object[] objArr) {
        super.onProgressUpdate((Void[]) objArr);
        this.owner.previewAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
