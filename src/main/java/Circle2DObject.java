/*
 * A circle drawn with a stroke: it sets the shared default BasicStroke and the object's color on a
 * Graphics2D, then outlines the circle like its parent.
 */
import java.awt.Graphics2D;

class Circle2DObject extends CircleObject {

  public Circle2DObject(Vertex P, double radius) {

    super(P,radius);

    style = defaultStyle;
  }

  public void draw(Graphics2D G, Scaler S) {

    G.setStroke(style);
    G.setColor(color);

    int x = S.xVal(p1.x),
        y = S.yVal(p1.y),
        rx = (int)(radius*S.scale.x*S.zmf.x),
        ry = rx;

    G.drawOval(x-rx,y-ry,2*rx,2*ry);
  }

  public String toString() {

    return "CIRCLE2D object : coordinates : ("+p1.x+","+p1.y+")"+
           " , radius = "+radius+" , color : "+color+", style : "+style;
  }
}
