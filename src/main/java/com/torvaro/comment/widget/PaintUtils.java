package com.torvaro.comment.widget;

import android.graphics.Paint;

public class PaintUtils {
	/**
	 * Sums per-character advances as floats and rounds the total up to a whole pixel, so 5.6 + 5.6
	 * yields 12.
	 */
	public static int getTheTextNeedWidth(Paint thePaint, String strings){
	    float widthMax = 0;
	    int nLength = strings.length();
	    float[] widths = new float[nLength];
	    thePaint.getTextWidths(strings, widths);
	    for(int n = 0; n < nLength; n++){
	    	widthMax += widths[n];
	    }
	    return (int) Math.ceil(widthMax);
	}

}
