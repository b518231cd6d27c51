// Stand-in for the live library's native player (com.pelvador.player.stream.play): a small
// replacement written from the library's calls; the video output handed to a player. Nothing is
// drawn.
package com.pelvador.player.stream.play;

public interface IVHVideoPlayer {
}
