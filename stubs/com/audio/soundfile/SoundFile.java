// Stand-in for the audio library's SoundFile: only its frame count and the lookup of where an
// audio frame starts in the file.
package com.audio.soundfile;

public class SoundFile {

    int[] frameOffsets = new int[0];

    public int getNumFrames() {
        return frameOffsets.length;
    }

    // The byte offset of a frame, or -1 for a frame out of range.
    public int getByteOffset(int frame) {
        return frame >= 0 && frame < frameOffsets.length ? frameOffsets[frame] : -1;
    }
}
