/*
 * A dot that draws with a BasicStroke: it sets the shared default stroke and the color, then draws
 * a zero-length line at the mapped point.
 */
import java.awt.Graphics2D;

class Dot2DObject extends DotObject {

  public Dot2DObject(Vertex P) {
    super(P);

    style = defaultStyle;
  }

  public void draw(Graphics2D G, Scaler S) {

    G.setStroke(style);
    G.setColor(color);

    int x = S.xVal(p1.x),
        y = S.yVal(p1.y);

    G.drawLine(x,y,x,y);
  }

  public String toString() {

    return "Dot2D object : coordinates : ("+p1.x+","+p1.y+")"+
            " , color : "+color+", style : "+style;
  }
}
