// Stand-in for the ffmpeg library's response handler: callbacks of one ffmpeg
// run, all called on the main thread.
package com.videolib.libffmpeg;

public class FfmpegResponseHandler {

    public void onStart() {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
