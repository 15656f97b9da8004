/*
 * Holds a segment between two data-space vertices and draws it in one color, mapping both ends to
 * screen pixels through a Scaler.
 */
import java.awt.Color;
import java.awt.Graphics;

/********************************************************************
 
           Class LineObject
           
 *********************************************************************/

class LineObject extends GenericObject {

	/**
	 * Read only at construction, so a change here applies to lines created afterwards.
	 */
	public static Color defaultColor = Macros.defFgColor ;	// use defaultColor to specify object color

	public Vertex p2 ;

	public LineObject(Vertex a , Vertex b) {
	
		// Keeps the caller's Vertex objects by reference, so later changes to them move the line.
		p1 = a ;
		p2 = b ;
		// p1 is inherited from GenericObject.
		type = LINE ;
		color = defaultColor ;

	}
  

	public void draw(Graphics g , Scaler s) {
	
		g.setColor(color) ;
		g.drawLine(s.xVal(p1.x),s.yVal(p1.y),s.xVal(p2.x),s.yVal(p2.y)) ;

	}


	public String toString() {
	
		return "LINE object : coordinates : (" + p1.x + "," + p1.y + ")"
						         + " - (" + p2.x + "," + p2.y + ") , color : " + color   ;
	}
	


}

/*================================= EOF =======================================*/
