/*
 * Draws a line like LineObject but with a stroke style set from the default at construction.
 */
import java.awt.Graphics2D;

/********************************************************************
 
           Class Line2DObject
	
	   line drawn with a stroke style
           
 *********************************************************************/

class Line2DObject extends LineObject {

	public Line2DObject(Vertex p0 , Vertex p1) {

		super(p0,p1) ;
		style = defaultStyle ;

	}
  

	/**
	 * This overloads rather than overrides LineObject.draw(Graphics, Scaler), so which one runs
	 * depends on the declared type of the graphics argument; the stroke stays set on g afterwards.
	 */
	public void draw(Graphics2D g , Scaler s) {
	
		g.setStroke(style) ;
		g.setColor(color) ;
		g.drawLine(s.xVal(p1.x),s.yVal(p1.y),s.xVal(p2.x),s.yVal(p2.y)) ;

	}


	public String toString() {
	
		return "LINE2D object : coordinates : (" + p1.x + "," + p1.y + ")"
						         + " - (" + p2.x + "," + p2.y + ") , color : " 
							 + color + ", style : " + style  ;
	}
	
		      		          
}
/*======================================EOF======================================*/
