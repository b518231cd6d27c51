// Stand-in for the live library's camera capture handed to LivePusher (com.pelvador.push): a
// marker only, written from BroadcastFlash's calls; nothing is captured.
package com.pelvador.push;

public interface VideoCapture {
}
