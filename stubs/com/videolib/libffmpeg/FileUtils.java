// Stand-in for the ffmpeg library's FileUtils: the helpers of AppDirs under this name,
// with a temp folder of its own, apart from AppDirs.tempDir.
package com.videolib.libffmpeg;

import java.io.File;

public class FileUtils extends AppDirs {

    public static final File tempDir = new File(rootDir, "melody");
}
