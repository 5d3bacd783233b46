// Stand-in for the ffmpeg library's FileUtils: the helpers of AppDirs under this name.
package com.videolib.libffmpeg;

public class FileUtils extends AppDirs {
}
