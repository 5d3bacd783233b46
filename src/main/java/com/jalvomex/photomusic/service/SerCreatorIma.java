/*
 * Runs the video job in two stages. First a worker thread draws every selected photo, centred on
 * black, into numbered JPEG frames in a temporary folder. Then the ffmpeg runner encodes that
 * sequence, with the chosen music, into an mp4. Progress from both stages goes through
 * reportProgress, and cancellation is read through isCancelled, which combines the broadcast flag
 * with the shared STOP value. Each run ends in finishJob on the main thread, which deletes the
 * work folder, clears busy and running, and stops the service.
 */
package com.jalvomex.photomusic.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.ProgressListener;
import com.jalvomex.photomusic.model.ImageData;
import com.jalvomex.photomusic.util.AppStateStore;
import com.videolib.libffmpeg.AppDirs;
import com.videolib.libffmpeg.FFmpegRunner;
import com.videolib.libffmpeg.FfmpegResponseHandler;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the story's video: each photo is letterboxed into one frame size, then ffmpeg shows each
 * for the seconds per photo, with the music looped and cut to the video's length, into
 * FileUtils.videoDir/<story name>.mp4. Progress goes to MyApplication.progressListener; the end is
 * broadcast as Finish_create with File_path. A cancel_video broadcast (after STOP is set) stops it
 * and leaves no video. A start while a video is being made lets that one go on.
 */
public class SerCreatorIma extends Service {
    /**
     * Static, so it can be read without a reference to the service; each start sets it true and
     * finishJob clears it.
     */
    public static boolean running;

    /**
     * Every frame gets this one size, so all images in ffmpeg's sequence match; both sides are
     * even, as yuv420p output needs.
     */
    private static final int FRAME_WIDTH = 640, FRAME_HEIGHT = 480;
    /**
     * Reads ffmpeg's progress field, e.g. time=00:01:02.50, as hours, minutes and seconds with an
     * optional fraction.
     */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final BroadcastReceiver cancelReceiver = new CancelReceiver();
    /**
     * Endings on the worker thread are posted here, so finishJob, and with it busy and stopSelf,
     * run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MyApplication app;
    /**
     * Read and written only on the main thread, in onStartCommand and finishJob; true from a run's
     * start until its finishJob.
     */
    private boolean busy;
    /** Set by the cancel broadcast, so a later "STOP" false does not undo the cancel. */
    private volatile boolean cancelled;
    /**
     * Holds the frames and the video before it is moved; finishJob deletes it again.
     */
    private File workDir;
    /**
     * The encoder's output inside workDir; EncodeHandler moves it to the video folder on success.
     */
    private File video;

    @Override
    public void onCreate() {
        super.onCreate();
        app = MyApplication.getInstance();
        // Registered for the service's whole life and removed in onDestroy, so a cancel can arrive
        // during either stage.
        IntentFilter filter = new IntentFilter("cancel_video");
        // From Android 13 a receiver can be registered as not exported, so broadcasts from other
        // apps don't reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        // Reset on each start, including one that arrives mid-run, so a STOP left over from an
        // earlier cancel doesn't end the new run.
        AppStateStore.getInstance().put("STOP", false);
        if (!busy) {
            busy = true;
            cancelled = false;
            // The paths are copied here, on the calling thread, so the worker loops over its own
            // list rather than app.selectedImages.
            ArrayList<String> paths = new ArrayList<>();
            for (ImageData image : app.selectedImages) {
                paths.add(image.imagePath);
            }
            new Thread(() -> preparePhotos(paths), "video-photos").start();
        }
        // If the process is killed, the system doesn't restart the service; the job is lost.
        return START_NOT_STICKY;
    }

    private boolean isCancelled() {
        // A STOP value that is null or false counts as not cancelled.
        return cancelled || Boolean.TRUE.equals(AppStateStore.getInstance().get("STOP"));
    }

    private void reportProgress(float percent, boolean encoding) {
        // Read once into a local, so the null check and the call see the same listener; the photo
        // stage uses onProgressUpdate, encoding uses onProgressStep.
        ProgressListener listener = app.progressListener;
        if (listener == null) {
            return;
        }
        if (encoding) {
            listener.onProgressStep(percent);
        } else {
            listener.onProgressUpdate(percent);
        }
    }

    /**
     * Worker thread: writes each photo as a FRAME_WIDTH x FRAME_HEIGHT JPEG, then starts ffmpeg
     * (which reports on the main thread, where the job ends).
     */
    private void preparePhotos(ArrayList<String> paths) {
        // Clearing the old folder first matters: ffmpeg reads img0000.jpg onward until a number is
        // missing, so frames left by a longer earlier run would join this video.
        workDir = new File(AppDirs.tempDir, "video");
        AppDirs.deleteFile(workDir);
        workDir.mkdirs();
        try {
            // Cancellation is checked before each photo, so a cancel takes effect after the photo
            // being written. With 4 photos the progress reported is 25, 50, 75 and 100.
            for (int i = 0; i < paths.size() && !isCancelled(); i++) {
                writeFrame(paths.get(i), new File(workDir, String.format(Locale.US, "img%04d.jpg", i)));
                reportProgress(100f * (i + 1) / paths.size(), false);
            }
        } catch (IOException e) {
            Log.e("SerCreatorIma", "photo not written", e);
            mainHandler.post(this::finishJob);
            return;
        }
        // Checked again after the loop, since a cancel ends the loop just as finishing all photos
        // does.
        if (isCancelled()) {
            mainHandler.post(this::finishJob);
        } else {
            encode(paths.size());
        }
    }

    private static void writeFrame(String path, File out) throws IOException {
        // The frame starts black, so whatever the photo doesn't cover becomes the bars, and an
        // unreadable photo still yields a frame, keeping the numbering free of gaps.
        Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size into outWidth and outHeight.
        BitmapFactory.decodeFile(path, options);
        // Decodes big photos at a reduced size, close to the frame.
        options.inSampleSize = 1;
        // Doubling stops when another halving would drop either side below the frame. Example:
        // 4000x3000 goes to 2 (2000x1500), then 4 (1000x750), and stops because 4000/8 = 500 is
        // under 640.
        while (options.outWidth / (options.inSampleSize * 2) >= FRAME_WIDTH
                && options.outHeight / (options.inSampleSize * 2) >= FRAME_HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(path, options);
        if (photo != null) {
            // Fits the whole photo. Example: a 1000x1000 decode gets min(0.64, 0.48) = 0.48 and is
            // drawn 480x480 from x 80 to 560, leaving 80-pixel bars left and right.
            float scale = Math.min((float) FRAME_WIDTH / photo.getWidth(), (float) FRAME_HEIGHT / photo.getHeight());
            float w = photo.getWidth() * scale, h = photo.getHeight() * scale;
            RectF dest = new RectF((FRAME_WIDTH - w) / 2, (FRAME_HEIGHT - h) / 2, (FRAME_WIDTH + w) / 2, (FRAME_HEIGHT + h) / 2);
            new Canvas(frame).drawBitmap(photo, null, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
            photo.recycle();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        frame.recycle();
    }

    /** Each photo lasts secondsPerImage; the music (if any) loops and is cut to the same length. */
    private void encode(int count) {
        // Example: 2.5 s per photo gives 2500 ms and an input rate of 1000/2500 = 0.4 images a
        // second; with 4 photos the total is 10.000 s.
        int photoMs = Math.round(app.secondsPerImage * 1000);
        float total = count * photoMs / 1000f;
        video = new File(workDir, "video.mp4");
        // The rate goes in as a fraction so ffmpeg shows each image for exactly photoMs; img%04d
        // matches the names that preparePhotos writes.
        ArrayList<String> args = new ArrayList<>(Arrays.asList(
                "-framerate", "1000/" + photoMs, "-i", new File(workDir, "img%04d.jpg").getAbsolutePath()));
        if (app.musicTrack != null) {
            // -stream_loop -1 repeats the music without end, so -t below sets the length; the two
            // -map options take the picture from the frames and the sound from the music.
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", app.musicTrack.path, "-map", "0:v", "-map", "1:a",
                    "-c:a", "aac", "-b:a", "128k"));
        }
        // -r 25 repeats each image into a 25 fps stream; Locale.US keeps a decimal point in the -t
        // value where some locales would write a comma.
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-r", "25",
                "-t", String.format(Locale.US, "%.3f", total), video.getAbsolutePath()));
        FFmpegRunner.getInstance(this).execute(args.toArray(new String[0]), new EncodeHandler(total));
    }

    /** Main thread: the end of a run, made or not. */
    private void finishJob() {
        if (workDir != null) {
            AppDirs.deleteFile(workDir);
        }
        // Clearing busy lets the next start begin a new run.
        busy = false;
        running = false;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Reports ffmpeg's "time=" as encoding progress; on success moves the video to its place. */
    private final class EncodeHandler extends FfmpegResponseHandler {
        /**
         * The video's length in seconds, which is the 100 percent point for ffmpeg's time field.
         */
        private final float total;

        EncodeHandler(float total) {
            this.total = total;
        }

        @Override
        public void onProgress(String line) {
            Matcher m = TIME.matcher(line);
            if (m.find()) {
                // Example: time=00:00:04.00 with a total of 10 gives 40; the clamp holds any
                // overshoot at 100.
                float seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                        + Float.parseFloat(m.group(3));
                reportProgress(Math.min(100f, 100f * seconds / total), true);
            }
        }

        @Override
        public void onSuccess(String output) {
            // A cancel that lands after the encode has finished still leaves no video.
            if (isCancelled()) {
                return;
            }
            // The video must leave workDir here, since finishJob deletes that folder;
            // Finish_create goes out only if the rename succeeds.
            FileUtils.videoDir.mkdirs();
            File target = new File(FileUtils.videoDir, app.storyName + ".mp4");
            if (video.renameTo(target)) {
                sendBroadcast(new Intent("Finish_create").putExtra("File_path", target.getAbsolutePath()));
            }
        }

        @Override
        public void onFailure(String output) {
            // A run killed by a cancel also fails; that case isn't logged.
            if (!isCancelled()) {
                Log.e("SerCreatorIma", "ffmpeg failed:\n" + output);
            }
        }

        @Override
        public void onFinish() {
            finishJob();
        }
    }

    private final class CancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is set before the kill, so the handler's onSuccess or onFailure already
            // sees the cancel; during the photo stage, the worker loop stops on the flag.
            cancelled = true;
            FFmpegRunner.getInstance(context).killRunningProcess();
        }
    }
}
