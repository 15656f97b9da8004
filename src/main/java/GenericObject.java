/*
 * Fields shared by the drawable shapes: an anchor point, a color, a stroke and a type code taken
 * from the constants DOT to TEXT.
 */
import java.awt.BasicStroke;
import java.awt.Color;

class GenericObject {

  public Vertex    p1;
  public Color     color;
  public BasicStroke style;

  public int type;

  public static BasicStroke defaultStyle = Macros.defaultStyle;

  public static final int DOT  = 1;
  public static final int LINE = 2;
  public static final int CIRCLE = 3;
  public static final int TEXT   = 4;
}
