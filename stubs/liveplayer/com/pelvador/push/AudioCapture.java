// Stand-in for the live library's microphone capture handed to LivePusher (com.pelvador.push): a
// marker only, written from BroadcastFlash's calls; nothing is recorded.
package com.pelvador.push;

public interface AudioCapture {
}
