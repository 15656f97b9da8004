/*
 * A dot shape holding one point in p1; draw maps that point through the scaler and plots it as a
 * line whose two ends are the same pixel.
 */
import java.awt.Color;
import java.awt.Graphics;

class DotObject extends GenericObject {

  public static Color defaultColor = Macros.defFgColor;

  public DotObject(Vertex P) {
    p1 = P;

    type = DOT;
    color = defaultColor;
  }

  public void draw(Graphics G, Scaler S) {

    int x = S.xVal(p1.x),
        y = S.yVal(p1.y);

    G.setColor(color);
    G.drawLine(x,y,x,y);
  }

  public String toString() {

    return "DOT object : coordinates : ("+p1.x+","+p1.y+")"+
            " , color : "+color;
  }
}
