// Stand-in for the live library's native player (com.pelvador.player.stream.play): a small
// replacement written from the library's calls; the audio output handed to a player. Nothing is
// played.
package com.pelvador.player.stream.play;

public interface IVHAudioPlayer {
}
