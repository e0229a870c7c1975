/*
 * Draws a matrix of up to four video tiles into an off-screen RGB_565 bitmap, frame, through
 * canvas, while a background thread in run copies that bitmap onto the surface about every 10 ms.
 * surfaceCreated and surfaceChanged build frame and canvas at the view's size; surfaceChanged then
 * lays out cells, paints borders and backgrounds and starts the copy thread, and surfaceDestroyed
 * stops it and recycles frame. The draw methods need canvas, so they only work after
 * surfaceCreated, and they lock on holder as run does. fullScreen switches every method from the
 * cell's rectangle to fullRect.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * 
 * <p>SurfaceView display elements </p>
 *
 */
public class JVMatrixView  extends SurfaceView implements SurfaceHolder.Callback,Runnable
{

	/**
	 * One entry per grid tile, in row-major order; drawGrid creates them on the first layout and
	 * later passes only replace their bounds.
	 */
	public ArrayList<Cell> cells = null;
	/**
	 * Number of tiles drawGrid lays out in the 2x2 grid, and the upper bound on the tile index
	 * drawFrame accepts outside full-screen mode.
	 */
	public int cellCount = 4;
	/**
	 * Tile shown in full-screen mode; drawFrame there only draws frames whose channel maps to this
	 * index.
	 */
	public int selectedIndex;
	public SurfaceHolder holder = null;
	/**
	 * Paints into frame rather than onto the surface, and is replaced whenever frame is recreated.
	 */
	private Canvas canvas = null;
	public boolean fullScreen = false;
	private Rect srcRect = new Rect();
	/**
	 * Whole-view rectangle with right and bottom on the last pixel, built lazily by initFullRect
	 * and used by every full-screen draw.
	 */
	private Rect fullRect = null;
	private Paint borderPaint = new Paint();
	private Paint textPaint = new Paint();
	private boolean canDraw = true;
	/**
	 * Cleared while drawGrid repaints and when the surface is destroyed, so drawFrame drops
	 * incoming frames during those times.
	 */
	private boolean drawReady = true;
	/**
	 * Lock object used only around the label drawing in drawFrame.
	 */
	private byte[] drawLock = new byte[1];
	private int viewHeight;
	private int viewWidth;
	public Context context;
	/**
	 * Off-screen bitmap that every draw method paints into; the copy thread posts it to the
	 * surface.
	 */
	public Bitmap frame = null;
	private Bitmap[] icons = new Bitmap[9];
	private float[] touchStart = new float[2];
	private float[] touchEnd = new float[2];
	private boolean ready = false;
	/**
	 * Keeps the copy loop in run going; surfaceDestroyed clears it.
	 */
	private boolean running = true;
	private Thread drawThread = null;
	
	public JVMatrixView(Context context)
    {
        super(context);
        this.context = context;
        this.holder = this.getHolder();
        this.holder.addCallback(this); 
        cells = new ArrayList();
        this.setFocusable(false);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.RED);
    }

    public JVMatrixView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        this.holder = this.getHolder();
        this.holder.addCallback(this); 
        cells = new ArrayList();
        this.setFocusable(false);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.RED);
        
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setColor(Color.RED);
        this.textPaint.setTextSize(14);
        // Only this constructor, the one Android uses when inflating the view from a layout, sets
        // up textPaint and starts in full-screen mode; the other two leave textPaint at its
        // defaults.
        this.fullScreen=true;
    }

    public JVMatrixView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        this.holder = this.getHolder();
        this.holder.addCallback(this); 
        cells = new ArrayList();
        this.setFocusable(false);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.RED);
    }
	
    /**
     * Builds fullRect from the current view size with right and bottom on the last pixel, for
     * example 0,0 to 479,799 on a 480x800 view; callers only run it while fullRect is null.
     */
    private void initFullRect() 
    {
        fullRect = new Rect();
        int h = getHeight();
        int w = getWidth();
        fullRect.left = 0;
        fullRect.right = w - 1;
        fullRect.top = 0;
        fullRect.bottom = h - 1;
    }
    /**
     * Clears the frame to black and lays out cellCount square tiles in two columns, centred
     * vertically, creating Cell objects the first time and refreshing their bounds after that. A
     * tile that already has a source is filled black and gets an SRC label near its bottom edge,
     * or near the view's bottom edge in full-screen mode.
     */
    private void drawGrid()
    {
            this.drawReady = false;
            if (fullRect == null)
            {
                initFullRect();
            }

            viewHeight = this.getHeight();
            viewWidth = this.getWidth();
            synchronized (holder) 
            {
                canvas.drawColor(Color.BLACK);

                // 2x2 square cells, vertically centered
                int cellWidth = viewWidth / 2;
                int cellHeigth = viewWidth / 2;
                int cellLeft = 0;
                int cellTop = (viewHeight - viewWidth) / 2;

                for (int i = 0; i < this.cellCount; i++)
                {
                    Rect rect = new Rect();
                    // i % 2 picks the column and i / 2 the row, so indexes run left to right, then
                    // top to bottom.
                    rect.left = cellLeft + cellWidth * (i % 2);
                    rect.right = rect.left + cellWidth;
                    rect.top = cellTop + cellHeigth *(i /2);
                    rect.bottom = rect.top +cellHeigth;
                    // cells only grows here, so index i exists once the first full pass is done.
                    if(cells.size() <=i)
                    {
                    	cells.add(new Cell(rect));
                    }
                    else
                    {
                        Cell cell = cells.get(i);
                        cell.bounds = rect;
                        if (cell.source != null)
                        {
                        	Log.e("tags", "rrrrrrrrrrrrrrrrrr");
                            String label = "SRC:" + String.valueOf(cell.source.getSourceName());
                        	if (i < this.cellCount || this.fullScreen)
	                        {
	                            Cell cell2 = cells.get(i);
	                            this.borderPaint.setColor(Color.BLACK);
	                            this.borderPaint.setStyle(Paint.Style.FILL);
	                            if (this.fullScreen)
	                            {
	                                canvas.drawRect(fullRect.left + 1, fullRect.top + 1, fullRect.right, fullRect.bottom,
	                                    this.borderPaint);
	                            }
	                            else
	                            {
	                                canvas.drawRect(cell2.bounds.left + 1, cell2.bounds.top + 1, cell2.bounds.right - 1,
	                                    cell2.bounds.bottom, this.borderPaint);
	                            }
	                            this.textPaint.setColor(Color.WHITE);
	                            if (this.fullScreen)
	                            {
	                                // The baseline sits a third of the text size above the bottom
	                                // edge, about 4.7 px at size 14.
	                                canvas.drawText(label, fullRect.left, fullRect.bottom - textPaint.getTextSize() / 3,
	                                    this.textPaint);
	                            }
	                            else
	                            {
	                                canvas.drawText(label, cell2.bounds.left, cell2.bounds.bottom - textPaint.getTextSize()
	                                    / 3, this.textPaint);
	                            }
	                        }
                        }
                         
                    }
                }
            }
            
            this.drawReady = true;
    }
    public final int getCellCount()
    {
            return cellCount;
    }
    /**
     * In full-screen mode repaints only the selected tile; otherwise counts 1 and 4 both redraw
     * the grid, which reads the field cellCount rather than the argument, and any other count
     * draws nothing.
     */
    public final void redraw(int CellCount)
    {
            if (fullScreen)
            {
                drawSelected(selectedIndex);
            }
            else
            {
	                switch (CellCount)
	                {
		                case 1:
		                    drawGrid();
		                    break;
		                case 4:
		                    drawGrid();
		                    break;
		
		                default:
		                    break;
	                }
            }
    }
    
    /**
     * Decodes the drawable for iconType on each call and draws it in the target tile, or across
     * the whole view in full-screen mode: 1 at top centre, 2 at bottom centre, 3 at left middle, 4
     * at right middle, and 5 and 8 to 11 centred. 25 and unlisted types draw nothing. For a
     * 240-wide tile at left 0 and a 40-px icon, the centred x is 0 + 120 - 20 = 100.
     */
    public final void drawIcon(int iconType, int selectId)
    {
    	Bitmap bit  = null;
    	Rect rect = null;
        if (this.fullScreen)
        {
            rect = fullRect;
        }
        else
        {
            // Only read outside full-screen mode, where selectId must be a valid cell index or get
            // throws.
            rect = cells.get(selectId).bounds;
        }
        Log.e("tags", "selectId="+selectId);
        synchronized (holder) {
        switch (iconType)
        {
	        case 1:
	        	bit= BitmapFactory.decodeResource(this.getResources(), R.drawable.up);
	            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.top , null);
	            break;
	        case 2:
	            bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.down);
	            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.bottom - bit.getHeight(), null);
	            break;
	        case 3:
	            bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.left);
	            this.canvas.drawBitmap(bit, rect.left , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
	            break;
	        case 4:
	            bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.right);
	            this.canvas.drawBitmap(bit, rect.left + rect.width() - bit.getWidth() , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
	            break;
	        case 5:
	        	bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.auto);
	            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
	            break;
            case 25:
                break;
            case 8: bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.bjd);
            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
	            break;
            case 9:bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.bjx);
            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
                break;
            case 10: bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.bbd);
            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
                break;
            case 11: bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.bbx);
            this.canvas.drawBitmap(bit, rect.left + rect.width()/2 - bit.getWidth()/2 , rect.top + rect.height()/2 - bit.getHeight()/2 , null);
                break;
        }
        }
    }
    
    /**
     * Draws label centred in the tile at index, then looks up the capture state for channel and
     * writes its group name, number and connection id near the tile's top-right corner. Any
     * exception, such as a missing state or index, is swallowed once the text size is reset.
     */
    public final void drawLabel(int channel, int index, String label)
    {
        try
        {
            float labelwidth = this.borderPaint.measureText(label);
            synchronized (holder) {
            Cell cell = cells.get(index);
            this.borderPaint.setColor(Color.BLACK);
            this.borderPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(Color.GREEN);
            if (this.fullScreen)
            {
                canvas.drawText(label,fullRect.centerX() - labelwidth / 2, fullRect.centerY() , this.textPaint);
            }
            else
            {
                canvas.drawText(label,cell.bounds.centerX() - labelwidth / 2, cell.bounds.centerY(), this.textPaint);
            }
            
            // Sets size 16 after the centered label, so only the group name line is drawn at 16. The
            // size goes back to 14 at the end, or in the catch when the channel has no state.
            this.textPaint.setTextSize(16);
            CaptureChannel state = null;
            // View mode 0 takes the state from the matrix activity's channelStates; any other mode
            // takes it from the fling activity's channelMap.
            if(BaseApp.getViewMode()==0)
            {
            	JVMatrixActivity jvActiviy=JVMatrixActivity.getInstance();
            	 state = (CaptureChannel) jvActiviy.channelStates.get(channel);
            }else
            {
            	JVMatrixFourFlingActivity flingActivity=JVMatrixFourFlingActivity.getInstance();
            	 state = flingActivity.channelMap.get(channel);
            }
            DeviceConfig deviceConfig = state.device;
            String deviceAlias =String.valueOf(deviceConfig.getGroupName());  
            label = deviceAlias+deviceConfig.getYstNo()+"-"+state.getConnectionId();
            if (this.fullScreen)
            {
            	// Right alignment is approximated at 10 px per character: a 12-character label in
            	// a tile whose right edge is 240 starts at x 120, with its baseline 30 px below
            	// the top.
            	canvas.drawText(deviceAlias+deviceConfig.getYstNo()+"-"+state.getConnectionId(),fullRect.right-label.length()*10, fullRect.top+30, this.textPaint);
            }
            else
            {
            	 canvas.drawText(deviceAlias+deviceConfig.getYstNo()+"-"+state.getConnectionId(),cell.bounds.right-label.length()*10,cell.bounds.top+30, this.textPaint);
            }
            this.textPaint.setTextSize(14);
            this.textPaint.setColor(Color.WHITE);
            }
        }
        catch(Exception e){
            this.textPaint.setTextSize(14);
        }
    }
    /**
     * Scales a decoded video bitmap into the tile for its channel and overlays the device label.
     * Frames are dropped while drawReady is false, when the bitmap is null or when the index is
     * -1.
     */
    public final void drawFrame(int index, Bitmap bitmap,CaptureChannel channel)
    {
         if (drawReady && bitmap != null  && index != -1)
        {
        	// channels map onto the four cells
        	int cellIndex=index%4; 
            // For example, channel 5 lands in tile 1. In full-screen mode only the selected tile's
            // channel is drawn, stretched over the whole view with a 1 px inset.
            if (fullScreen )
            {
            	 if(cellIndex==this.selectedIndex)
                 {
            		 
		             if (drawReady && bitmap != null  && index != -1)
		             {
		                 try
		                 {
		                     srcRect.left = 0;
		                     srcRect.right = bitmap.getWidth();
		                     srcRect.top = 0;
		                     srcRect.bottom = bitmap.getHeight();
		                     synchronized (holder) 
		                     {
		                     Rect dstRect = new Rect(fullRect.left + 1, fullRect.top + 1, fullRect.right - 1, fullRect.bottom - 1);
		                     canvas.drawBitmap(bitmap, srcRect, dstRect, null);
		                     //draw label
		                     this.textPaint.setStyle(Paint.Style.FILL);
		                     this.textPaint.setColor(Color.GREEN);
		                     this.textPaint.setTextSize(16);
		                     DeviceConfig deviceConfig = channel.device;
		                     String deviceAlias = String.valueOf(deviceConfig.getGroupName());
		                     String label = deviceAlias+deviceConfig.getYstNo()+"-"+channel.getConnectionId();
		                     canvas.drawText(label ,fullRect.right-label.length()*10,fullRect.top+30, this.textPaint);
		                     this.textPaint.setTextSize(14);
		                     }
		                 }
		                 catch (Exception ex)
		                 {
		                	 Log.v("Exception in draw full", String.valueOf(ex.getMessage()));
		                 }
		             }
                 }
            }
            else if (cellIndex < cellCount)
            {

                {
                    Cell cell = cells.get(cellIndex);
                    // Errors while drawing, such as a channel with no device, are only logged, and
                    // the frame is skipped.
                    try
                    {
                        synchronized (holder) {
                        srcRect.left = 0;
                        srcRect.right = bitmap.getWidth();
                        srcRect.top = 0;
                        srcRect.bottom = bitmap.getHeight();
                        if (cell.bounds != null)
                        {
                            // The 1 px inset keeps the bitmap off the outline pixels that
                            // drawBorder strokes on the cell's edges.
                            Rect dstRect = new Rect(cell.bounds.left + 1, cell.bounds.top + 1, cell.bounds.right - 1, cell.bounds.bottom - 1);
                            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
                            
                            //draw label
                            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            this.textPaint.setColor(Color.GREEN);
                            this.textPaint.setTextSize(16);
                            synchronized (drawLock)
                            {
                                {
                                	DeviceConfig deviceConfig = channel.device;
		                            String deviceAlias =String.valueOf(deviceConfig.getGroupName());
		                            String label = deviceAlias+deviceConfig.getYstNo()+"-"+channel.getConnectionId();
		                            canvas.drawText(label ,dstRect.right-label.length()*10,cell.bounds.top+30, this.textPaint);
		                            this.textPaint.setTextSize(14);
                                }

                            }
                        }
                        }
                    }
                    catch (Exception ex)
                    {
                    	 Log.v("Exception in draw",String.valueOf(ex.getMessage()));
                    }
                }
            }
        }
    }
    
    /**
     * Draws a green caption centred in the tile at channel, which is used directly as a cell
     * index, or centred in the view in full-screen mode. The text size ends at 14 and the colour
     * at white, and any exception is ignored.
     */
    public final void drawCaption(int channel, String label)
    {
    	try
        {
    		float labelwidth = this.borderPaint.measureText(label);
            synchronized (holder) {
            Cell cell = cells.get(channel);
	        this.borderPaint.setColor(Color.BLACK);
	        this.borderPaint.setStyle(Paint.Style.FILL);
	        this.textPaint.setColor(Color.GREEN);
	        if (this.fullScreen)
        	{
        		canvas.drawText(label,fullRect.centerX()-labelwidth / 2, fullRect.centerY() , this.textPaint);
        	}
        	else
        	{
        		canvas.drawText(label,cell.bounds.centerX()-labelwidth / 2, cell.bounds.centerY(), this.textPaint);
        	}
            this.textPaint.setTextSize(16);
            this.textPaint.setTextSize(14);
            this.textPaint.setColor(Color.WHITE);
            }
        }
        catch (Exception ex)
        {
        }
    }
    
    /**
     * Strokes a white outline if selected and a black one otherwise, keeps dstRect inside the view
     * by changing it in place, and stores that same Rect object as the bounds of cell index. In
     * grid mode only indexes 0 to 3 are drawn, though any index is still stored; in full-screen
     * mode the rectangle is reset to the whole view.
     */
    public final void drawBorder(Rect dstRect, boolean selected, int index)
    {
        synchronized (holder) {
        this.borderPaint.setStyle(Paint.Style.STROKE);
        if (selected)
        {
            this.borderPaint.setColor(Color.WHITE);
        }
        else
        {
            this.borderPaint.setColor(Color.BLACK);
        }
        if (!this.fullScreen)
        {
	       
            
	        if (index ==0)
	        {
	        	// Left and top are clamped to 0, while right and bottom are pulled in by 1, or
	        	// onto the last pixel if past the edge, then bumped back by 1 after drawing. On a
	        	// 480x800 view tile 1 (240,160-480,400) is stroked as 240,160-479,399 and keeps
	        	// 480,400 as its bounds. A landscape tile with top -160 keeps top 0 from here on.
	        	dstRect.left = dstRect.left < 0 ? 0 : dstRect.left;
				dstRect.top = dstRect.top >= 0 ? dstRect.top : 0;
				dstRect.right = dstRect.right >= this.getWidth() ? this.getWidth() - 1 : dstRect.right - 1;
				dstRect.bottom = dstRect.bottom >= this.getHeight() ? this.getHeight() - 1 : dstRect.bottom - 1;
				canvas.drawRect(dstRect, this.borderPaint);
				dstRect.right++;
				dstRect.bottom++;
	        }
	        else if(index==1)
	        {
	        	dstRect.left = dstRect.left < 0 ? 0 : dstRect.left;
				dstRect.top = dstRect.top >= 0 ? dstRect.top : 0;
				dstRect.right = dstRect.right >= this.getWidth() ? this.getWidth() - 1 : dstRect.right - 1;
				dstRect.bottom = dstRect.bottom >= this.getHeight() ? this.getHeight() - 1 : dstRect.bottom - 1;
				canvas.drawRect(dstRect, this.borderPaint);
				dstRect.right++;
				dstRect.bottom++;
	        }
	        else if(index==2)
	        {
	        	dstRect.left = dstRect.left < 0 ? 0 : dstRect.left;
				dstRect.top = dstRect.top >= 0 ? dstRect.top : 0;
				dstRect.right = dstRect.right >= this.getWidth() ? this.getWidth() - 1 : dstRect.right - 1;
				dstRect.bottom = dstRect.bottom >= this.getHeight() ? this.getHeight() - 1 : dstRect.bottom - 1;
				canvas.drawRect(dstRect, this.borderPaint);
				dstRect.right++;
				dstRect.bottom++;	        }
	        else if(index==3)
	        {
	        	dstRect.left = dstRect.left < 0 ? 0 : dstRect.left;
				dstRect.top = dstRect.top >= 0 ? dstRect.top : 0;
				dstRect.right = dstRect.right >= this.getWidth() ? this.getWidth() - 1 : dstRect.right - 1;
				dstRect.bottom = dstRect.bottom >= this.getHeight() ? this.getHeight() - 1 : dstRect.bottom - 1;
				canvas.drawRect(dstRect, this.borderPaint);
				dstRect.right++;
				dstRect.bottom++;	        
	        }
	        cells.get(index).bounds=dstRect;
        }
        else
        {
        	// Resets whatever Rect was passed; drawSelected passes fullRect itself, so fullRect
        	// and cell 0's bounds become one object.
        	dstRect.left = 0;
        	dstRect.top = 0;
			dstRect.right = this.getWidth() - 1;
			dstRect.bottom = this.getHeight() - 1;
			canvas.drawRect(dstRect, this.borderPaint);
			cells.get(index).bounds=dstRect;
        }
        
        }
    }
    
    /**
     * Paints the tile background bitmap into the tile at index, or over the whole view in
     * full-screen mode, scaled to the tile's inner size.
     */
    public final void drawBackground(String text, int index)
    {
    		
    	synchronized (holder) {
    		float originalFontSize = textPaint.getTextSize();
	        float originalFontWidth = textPaint.measureText(text);
	        float maxNewFontWidth=this.getWidth();
	        //adjust font size
	        if (originalFontWidth > maxNewFontWidth)
	        {
	        	// The new size is the view width times the old size over the text width: 600 px of
	        	// text at size 14 on a 480-px view gives 480*14/600 = 11.2. The size is not
	        	// restored afterwards.
	        	textPaint.setTextSize((maxNewFontWidth * originalFontSize) / originalFontWidth);
	        }
    		Bitmap bitMap = null;
    		int width=0;
    		int height=0;
    		if (fullScreen)
	        {
    			width=this.getWidth()-2;
    			height=this.getHeight()-2;
	        }
	        else
	        {
	        	// A quarter-view tile is inset by 2 px. Cells are as high as half the view's
	        	// shorter side, once drawBorder keeps them inside the view.
	        	width=this.getWidth()/2-2;
    			height=Math.min(this.getWidth(), this.getHeight())/2-2;
	        }
    		// Decoded and rescaled on every call; on a 480x800 grid view the tile bitmap is
    		// 238x238 and is drawn at the cell's left+1, top+1.
    		bitMap= BitmapFactory.decodeResource(this.getResources(), R.drawable.squre_bg);
    		bitMap=Bitmap.createScaledBitmap(bitMap, width, height, true);
            if (fullScreen)
            {
            	int paintWidth = this.getWidth();
        		int paintHeight = this.getHeight();
            	canvas.drawBitmap(bitMap, fullRect.left+1,fullRect.top+1,textPaint);
            }
            else
            {
            	Cell cell = cells.get(index);
        		int paintWidth = this.getWidth();
        		int paintHeight =  this.getHeight();
                canvas.drawBitmap(bitMap, cell.bounds.left+1,cell.bounds.top+1,textPaint);
                
            }
    	}
    }
    /**
     * Only switches the mode that later draw calls use; nothing is repainted until redraw or a
     * surface change.
     */
    public final void setFullScreen(boolean value)
    {
        fullScreen = value;
        canDraw = !value;
    }
    
    /**
     * Throws if cells is empty or selectedIndex is past its end, for example before the first
     * layout.
     */
    public final Cell getSelectedCell()
    {
        return cells.get(selectedIndex);
    }
    /**
     * Clears the frame, draws fullRect with whatever style and colour borderPaint last had, and
     * labels the source of cell Index if it has one. With no cells yet it adds one spanning
     * fullRect, so the closing drawBorder, which always targets cell 0, has an entry to update.
     */
    public final void drawSelected(int Index)
    {
        if (fullRect == null)
        {
            initFullRect();
        }
        synchronized (holder) 
         {
        	
	        canvas.drawColor(Color.BLACK);
	        canvas.drawRect(fullRect, borderPaint);
	       if (cells != null && cells.size() > 0)
           {
	    	   
               Cell cell = cells.get(Index);
	    	   if (cell.source != null)
	           {
                   Log.e("tags", "run heerrrrr "+1);
                   this.textPaint.setColor(Color.WHITE);
                   canvas.drawText("SRC:"+String.valueOf(cell.source.getSourceName()),fullRect.left,fullRect.bottom - textPaint.getTextSize() / 3,this.textPaint);
	           }
	       }
	       else
	       {
	    	   cells.add(new Cell(fullRect));
	       }
         }
        // Runs after the holder block ends; drawBorder takes the same lock itself.
        drawBorder(fullRect, true, 0);
            
    }
    public final int getSelectedIndex()
    {
        return selectedIndex;
    }
	/**
	 * Copy loop: under the holder lock it posts frame to the surface at 0,0 whenever frame and
	 * fullRect both exist, then sleeps 10 ms, so it makes at most about 100 copies a second.
	 * Nothing is copied until drawGrid or drawSelected has built fullRect.
	 */
	@Override
	public void run() 
	{
		while(this.running)
		{
			try
			{
				synchronized (this.holder) {
					Canvas mCanvas = this.holder.lockCanvas();
					try {
					if (mCanvas != null&&this.frame!=null)
					{
						if(this.fullRect != null)
							mCanvas.drawBitmap(this.frame, 0, 0,null);
					}
					} finally {
					// This is called even when the copy threw, or when lockCanvas returned null, and
					// the exception that then follows is swallowed.
					this.holder.unlockCanvasAndPost(mCanvas);
					}
				}
			}catch(Exception e)
			{}
			SystemClock.sleep(10);
		}
	}	 
	/**
	 * Rebuilds frame and canvas at the new size, then lays out and paints every tile, or just the
	 * selected one in full-screen mode, and starts the copy thread if none is running.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) 
	{
		this.holder = holder;
		viewHeight = this.getHeight();
		viewWidth = this.getWidth();
		// The holder lock keeps the draw and decoder threads off the frame while it is replaced.
		synchronized (this.holder) {
		if(this.frame!=null)
		{
			if(!this.frame.isRecycled())
				this.frame.recycle();
			this.frame=null;	
			System.gc();
		}
		// RGB_565 uses 2 bytes per pixel, so a 480x800 frame takes 768,000 bytes.
		this.frame = Bitmap.createBitmap(viewWidth,viewHeight,Bitmap.Config.RGB_565);
		canvas = new Canvas(this.frame);
		}
		// Has to run before the loop below, because on first use drawGrid is what creates the
		// cells that loop reads.
		this.redraw(4);
		if (!this.fullScreen)
        {
            for (int i = 0; i < this.cellCount; i++)
            {
                this.drawBorder(cells.get(i).bounds, false, i);
                this.drawBackground(this.context.getString(R.string.tipsRelativeSrc), i);
            }
        }
        else
        {
        	Log.e("tags", "drawTips");
            this.drawBorder(cells.get(this.selectedIndex).bounds, true, this.selectedIndex);
            this.drawBackground(this.context.getString(R.string.tipsRelativeSrc), this.selectedIndex);
        }
		// Turns drawFrame and the copy loop back on after a surfaceDestroyed; the thread field is
		// null by then, so a fresh thread starts.
		this.drawReady=true;
		this.running=true;
		if(this.drawThread==null)
		{
			this.drawThread=new Thread(this);
			this.drawThread.start();
		}
	}

	/**
	 * Creates frame and canvas at the current size so that draw calls have a target before
	 * surfaceChanged replaces them.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		this.holder = holder;
	    this.viewHeight=this.getHeight();
	    this.viewWidth=this.getWidth();
	    if(this.frame!=null)
	    {
		   	if(!this.frame.isRecycled())
		   			this.frame.recycle();
		   	this.frame=null;
		   	System.gc();
	    }
	    this.frame=Bitmap.createBitmap(viewWidth, viewHeight,Bitmap.Config.RGB_565);
	    canvas=new Canvas(frame);
	}

	/**
	 * Stops frame drawing and the copy loop, waits up to one second for the thread, then frees
	 * frame; the exception a null frame raises is only logged.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		this.drawReady=false;
		this.running = false;
		 try
         {
              this.drawThread.join(1000);
              // Cleared so the next surfaceChanged starts a new thread.
              this.drawThread = null;
         }
          catch(InterruptedException e){}
         try
         {
	        		if(!this.frame.isRecycled())
		                this.frame.recycle();
			    	this.frame=null;
			    	System.gc();
         }catch(Exception e)
         {   Log.v("D bitmap error"," ");}	
	}
}
