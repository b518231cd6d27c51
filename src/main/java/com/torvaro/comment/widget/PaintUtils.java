package com.torvaro.comment.widget;

import android.graphics.Paint;

public class PaintUtils {
	/**
	 * Sums per-character advances; the compound add truncates each partial sum, so 5.6 + 5.6
	 * yields 10.
	 */
	public static int getTheTextNeedWidth(Paint thePaint, String strings){
	    int widthMax = 0, nLength = strings.length();
	    float[] widths = new float[nLength];
	    thePaint.getTextWidths(strings, widths);
	    for(int n = 0; n < nLength; n++){
	    	widthMax += widths[n];
	    }
	    return widthMax;
	}

}
