/*
 * Draws a text label anchored at a data point, with rotation and horizontal justification. The
 * angle, the justification and the stroke are copied from static defaults at construction.
 */
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

class Text2DObject extends TextObject {

  //Attributes belonging to text.
  public static byte defaultHorJust = ObjectManager.TEXTLEFT;
  public static int defaultAngle = 0;

  public int angle;
  public byte horjust;
  AffineTransform org;

  public Text2DObject(Vertex p1, String s) {
    super(p1,s);
    style = defaultStyle;
    angle = defaultAngle;
    horjust = defaultHorJust;
  }

  public void draw(Graphics2D g, Scaler s) {
    g.setColor(color);
    g.setFont(font);
    org = g.getTransform();
    g.translate(s.xVal(p1.x), s.yVal(p1.y));
    if (angle != 0) {
      // The rotation pivots on the anchor. The angle is negated so that positive values turn
      // counterclockwise on a screen whose y axis grows downward.
      g.rotate(-angle*Math.PI/180);
    }
    if (horjust != ObjectManager.TEXTLEFT) {
      int len = g.getFontMetrics().stringWidth(string);
      if (horjust == ObjectManager.TEXTCENTER) {
         len = len/2;
      }
      // The shift comes after the rotation, so it runs along the rotated baseline. A width of 80
      // moves 80 left when right-justified and 40 when centered.
      g.translate(-len, 0);
    }
    g.drawString(string, 0.0f, 0.0f);
    g.setTransform(org);
  }

  public String toString() {

    return new StringBuilder()
      .append("TEXT2D object : ")
      .append("coordinates : (")
      .append(p1.x)
      .append(",")
      .append(p1.y)
      .append(")")
      .append(", string = ")
      .append(string)
      .append(" , color : ")
      .append(color)
      .append(" , angle : ")
      .append(angle).toString();
    }
}
