/*
 * Holds subtitle cues in parallel with their start times, where cue i is shown from times[i] until
 * times[i+1]. The last time value serves only as the end bound of the cue before it.
 */
package com.pelvador.vod.datas;

import com.pelvador.android.exoplayer2.text.Cue;

public class SrtSubtitle {
    public Cue[] cues;
    public long[] times;
    public int count;

    public SrtSubtitle(Cue[] cues, long[] times) {
        this.cues = cues;
        this.times = times;
        count = times.length;
    }

    public CharSequence getTextForIndex(int index) {
        return cues[index].text;
    }

    /**
     * Scans linearly; with ascending times {0, 1000, 2500}, nowTime 1200 gives cue 1. Times before
     * times[0] or at or after the last time return null, and a null cue also returns null.
     */
    public CharSequence getTextForTime(long nowTime) {
        for (int i = 0; i < count - 1; i++) {
            if (nowTime >= times[i] && nowTime < times[i + 1]) {
                return cues[i] != null ? cues[i].text : null;
            }
        }
        return null;
    }

    public long getIndexTime(int i) {
        return times[i];
    }
}
