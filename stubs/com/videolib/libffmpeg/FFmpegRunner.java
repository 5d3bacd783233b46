// Stand-in for the ffmpeg library's runner: runs the system's ffmpeg program in a
// worker thread and reports its output to a handler on the main thread.
package com.videolib.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegRunner {

    private static FFmpegRunner instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Process process;

    private FFmpegRunner() {
    }

    public static synchronized FFmpegRunner getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpegRunner();
        }
        return instance;
    }

    public void execute(String[] cmd, FfmpegResponseHandler handler) {
        FfmpegResponseHandler h = handler != null ? handler : new FfmpegResponseHandler();
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        args.addAll(Arrays.asList(cmd));
        mainHandler.post(h::onStart);
        new Thread(() -> run(args, h), "ffmpeg").start();
    }

    public synchronized boolean isRunning() {
        return process != null && process.isAlive();
    }

    // Stops the running ffmpeg; its run then reports failure and finish as usual.
    public synchronized void killRunningProcess() {
        if (process != null) {
            process.destroy();
        }
    }

    private void run(List<String> args, FfmpegResponseHandler h) {
        Process p;
        try {
            p = new ProcessBuilder(args).redirectErrorStream(true).start();
        } catch (IOException e) {
            String message = String.valueOf(e.getMessage());
            mainHandler.post(() -> {
                h.onFailure(message);
                h.onFinish();
            });
            return;
        }
        synchronized (this) {
            process = p;
        }
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                String progress = line;
                mainHandler.post(() -> h.onProgress(progress));
            }
        } catch (IOException e) {
            // The stream closes early when the process is killed; the exit code tells the rest.
        }
        int exitCode;
        try {
            exitCode = p.waitFor();
        } catch (InterruptedException e) {
            p.destroy();
            exitCode = -1;
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (process == p) {
                process = null;
            }
        }
        String all = output.toString();
        boolean success = exitCode == 0;
        mainHandler.post(() -> {
            if (success) {
                h.onSuccess(all);
            } else {
                h.onFailure(all);
            }
            h.onFinish();
        });
    }
}
