/*
 * A circle shape with its centre in p1 and its radius in data units; draw maps both to screen
 * pixels and outlines the circle.
 */
import java.awt.Color;
import java.awt.Graphics;

class CircleObject extends GenericObject {

  public static Color defaultColor = Macros.defFgColor;

  public double radius;

  public CircleObject(Vertex P, double r) {
    p1 = P;
    radius = r;

    type = CIRCLE;
    color = defaultColor;
  }

  public void draw(Graphics G, Scaler S) {

    // The pixel radius uses only the x scale and zoom, so ry equals rx; e.g. radius 2, scale.x 10
    // and zmf.x 1.5 give rx 30 and a 60 by 60 box around the centre.
    int x = S.xVal(p1.x),
        y = S.yVal(p1.y),
        rx = (int)(radius*S.scale.x*S.zmf.x),
        ry = rx;

    G.setColor(color);
    G.drawOval(x-rx,y-ry,2*rx,2*ry); 
  }

  public String toString() {

    return "CIRCLE object : coordinates : ("+p1.x+","+p1.y+")"+
           " , radius = "+radius+" , color : "+color;
  }
}
