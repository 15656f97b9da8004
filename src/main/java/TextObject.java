import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class TextObject extends GenericObject {

  //Attributes belonging to text.
  public static Color defaultColor = Macros.defFgColor;
  public static Font  defaultFont  = Macros.dfltFont;

  public String string;
  public Font font;

  /**
   * Copies the static defaults now, so later default changes leave this object as it is.
   */
  public TextObject(Vertex p1, String s) {
    this.p1 = p1;
    // TEXT makes redrawAllObjects cast to Text2DObject, so only Text2DObject instances belong in
    // the object list.
    type = TEXT;
    string = s;
    color = defaultColor;
    font = defaultFont;
  }

  public void draw(Graphics g, Scaler s) {
    g.setColor(color);
    g.setFont(font);
    g.drawString(string, s.xVal(p1.x), s.yVal(p1.y));
  }

  public String toString() { 

    return new StringBuilder()
      .append("TEXT object : ")
      .append("coordinates : (")
      .append(p1.x)
      .append(",")
      .append(p1.y)
      .append(")")
      .append(", string = ")
      .append(string)
      .append(" , color : ")
      .append(color).toString();
    }
}
