// Stand-in for the live library's subtitle cue (com.pelvador.android.exoplayer2.text.Cue): a small
// replacement written from SrtSubtitle's calls; it only holds the cue's text.
package com.pelvador.android.exoplayer2.text;

public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
