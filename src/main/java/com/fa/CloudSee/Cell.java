/*
 * Holds one grid tile's screen rectangle, its optional device source and a selection flag.
 */
package com.fa.CloudSee;

import android.graphics.Rect;

final class Cell {

	public DeviceConfig source = null;
	public Rect bounds = null;
	public boolean selected = false;
	
	public Cell()
	{       
    }

    public Cell(Rect bounds)
    {
        this.bounds = bounds;
    }

}
