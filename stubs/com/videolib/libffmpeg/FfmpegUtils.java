// Stand-in for the ffmpeg library's FfmpegUtils: the helpers of AppDirs under this name.
package com.videolib.libffmpeg;

public class FfmpegUtils extends AppDirs {
}
