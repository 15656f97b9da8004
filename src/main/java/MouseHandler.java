import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/***************************************************************************

 	class MouseHandler :

	Handles MouseEvents on the canvas of a ScrollCanvas object.

	Purpose : translate mouse events into scale positions
	
	Parameters :
		p1 : point where the mouse was pressed
		p2 : current drag point
		old_p2 : p2's value from prev event
	 		
 ***************************************************************************/


final class MouseHandler implements MouseListener , MouseMotionListener {

	/* static members */

	private static boolean keepAspect = true ; // default value
	/**
	 * These are static, so every constructor call overwrites them and the settings of the last
	 * handler built apply to all handlers.
	 */
	private static boolean vertReverse = true ; // default value
	private static boolean wantReset = false ; // default value

	private ScrollCanvas viewport ;
	private Point p1 ;  
	private Point p2 ;     
	private Point old_p2 ; 
	
	
	public MouseHandler(ScrollCanvas sc , boolean ka , boolean vr) {

		viewport = sc ;
		keepAspect = ka ;
		vertReverse = vr ;
		p1 = new Point() ;
		p2 = new Point() ;
		old_p2 = new Point() ;

	}	// end constructor


	public MouseHandler(ScrollCanvas sc) {
	
		// Passes the current static values, so this handler keeps whatever the previous
		// constructor or toggle left.
		this(sc,keepAspect,vertReverse) ;

	}	// end constructor


	public void toggleVertReverse() { vertReverse = !vertReverse ; }



	public void mousePressed(MouseEvent ev) {

		// All three start at the press point, so the first drag erases a zero-size box.
		old_p2.x = p2.x = p1.x = ev.getX() ;
		old_p2.y = p2.y = p1.y = ev.getY() ; 
		// XOR boxes are drawn outside paint, so a repaint is the only thing that removes a
		// leftover box.
		viewport.canvas.repaint() ;	// repaint to clear any previous XOR-drawn box
	}



	public void mouseReleased(MouseEvent ev) {

	/* Check for zoom : adjust scale according to size of drawn rectangle */
	
		int mask = ev.getModifiers() ;
	
		// A zoom happens only for a box dragged right and up when vertReverse is set, or right and
		// down otherwise; other directions are ignored.
		if ((mask & ev.BUTTON1_MASK) != 0) {	// ZOOM
			if(vertReverse) {
				if(p1.x < p2.x && p1.y > p2.y) {
					viewport.scaler.setZoom(p1,p2)  ;
				}	    	
			}
			else if(p1.x < p2.x && p1.y < p2.y) {
				viewport.scaler.setZoom(p1,p2)  ;
			}	
		}
	 	
		else if ((mask & ev.BUTTON2_MASK ) == 0 && (mask & ev.META_MASK ) == 0) {  // no Button2 or Button3
		
			// wantReset is never set to true in this class.
			if(wantReset) {
				viewport.scaler.setScreenSize(viewport.canvas.getSize()) ;
			}                 							 
		
		}
	
		else {	// here we get in case of Button2 or Button3
		
			// META_MASK marks button 3, so either button 2 or button 3 zooms out.
			viewport.scaler.zoomOut() ;
				
		}
		
		viewport.canvas.repaint() ;
	
	}	// end of mouseReleased



	public void mouseDragged(MouseEvent ev) {

		p2.x = ev.getX() ;

		if(!keepAspect) p2.y = ev.getY() ;	// don't keep aspect : cursor is allowed to follow mouse
		else {	// we don't follow the mouse in vertical direction ; we just compute the vertical extent of the drawn box
			// With keepAspect set, the box height follows the width times the screen ratio.
			// Multiplying before the integer divide keeps precision: with sdim 500x400, a drag 100
			// px to the right gives a box 80 px high.
			if(vertReverse) p2.y = p1.y - (p2.x - p1.x)*viewport.scaler.sdim.height/viewport.scaler.sdim.width ;
			else p2.y = p1.y + (p2.x - p1.x)*viewport.scaler.sdim.height/viewport.scaler.sdim.width ;
 		}
		// XOR drawing twice restores the pixels, so the first drawRect erases the old box and the
		// second draws the new one.
		if(old_p2.x != p2.x || old_p2.y != p2.y) { // this check ensures that box is *not* erased when nothing is actually dragged (in case keepAspect == TRUE)
      			Graphics g = viewport.canvas.getGraphics() ;
			g.setXORMode(Color.white) ;
			// drawRect needs its top-left corner, which is old_p2.y when the box grows upward.
			if(vertReverse) g.drawRect(p1.x , old_p2.y , old_p2.x - p1.x , p1.y - old_p2.y) ;
			else g.drawRect(p1.x , p1.y , old_p2.x - p1.x , old_p2.y - p1.y) ;
			if(vertReverse) g.drawRect(p1.x , p2.y , p2.x - p1.x , p1.y - p2.y) ;				
			else g.drawRect(p1.x , p1.y , p2.x - p1.x , p2.y - p1.y) ;
			g.dispose() ;
			old_p2.x = p2.x ;
			old_p2.y = p2.y ;
		}

	}	// end mouseDragged()
       
       
	/* default empty methods used to complete the MouseListener and MouseMotionListener implementations */
 
	public void mouseClicked(MouseEvent ev) {}
       
       
       	public void mouseEntered(MouseEvent ev) {}


       	public void mouseExited(MouseEvent ev) {}
 		

      	public void mouseMoved(MouseEvent ev) {}
		
}
  
/*=================================== END OF FILE ===================================*/
