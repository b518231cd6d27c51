// Stand-in for the live library's native renderer (com.pelvador.player.stream.play.impl): a small
// replacement written from the library's calls. It renders nothing; the frames to skip on a
// resolution switch are only kept.
package com.pelvador.player.stream.play.impl;

public class VHYUVRenderer {
    private static int switchThreadSkipFrames;

    public static void setSwitchThreadSkipFrames(int frames) {
        switchThreadSkipFrames = frames;
    }
}
