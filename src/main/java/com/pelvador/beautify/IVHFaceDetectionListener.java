package com.pelvador.beautify;

/**
 * Set on VHBeautifyKit for the face detection of a beautify implementation; the kit only keeps it.
 */
public interface IVHFaceDetectionListener {
}
