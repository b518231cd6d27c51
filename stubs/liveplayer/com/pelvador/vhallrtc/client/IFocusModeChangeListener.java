// Stand-in for the RTC client's camera focus listener
// (com.pelvador.vhallrtc.client.IFocusModeChangeListener); the stand-in camera never changes focus.
package com.pelvador.vhallrtc.client;

public interface IFocusModeChangeListener {
}
