/*
 * Keeps the ordered list of drawable shapes and the global drawing defaults they pick up. The
 * create methods append a shape, and redrawAllObjects paints the list in insertion order through
 * the shared Scaler. The setNew* methods replace static defaults on the shape classes or change
 * the canvas background. Text shapes copy those defaults in their constructor, so a style, font or
 * angle change applies only to text created afterwards, not to text already in the list.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.Vector;

class ObjectManager extends GenericObject {

  /**
   * Starts with room for 100 elements and grows by 100 at a time; each element's type field
   * decides its cast in redrawAllObjects.
   */
  private Vector objects;
  JgraphClient tool;

  //Attribute codes . Ascii form
  static final public byte BACKGRCOL = '1';
  static final public byte DOTCOL = '2';
  static final public byte LINECOL = '3';
  static final public byte CIRCLECOL = '4';
  static final public byte TEXTCOL = '5';
  
  /**
   * Line style codes for setNewStyle. Like the color, font and justification groups, they are
   * single ASCII characters, and no value repeats across groups.
   */
  static final public byte SOLID       = 'a';
  static final public byte DOTTED      = 'b';
  static final public byte DOTDASHED   = 'c';
  static final public byte DASHED      = 'd';
  static final public byte LONGDASHED  = 'e';

  static final public byte TEXTPLAIN  = 'f';
  static final public byte TEXTBOLD   = 'g';

  static final public byte TEXTLEFT   = 'h';
  static final public byte TEXTCENTER = 'i';
  static final public byte TEXTRIGHT  = 'j';

  public ObjectManager(JgraphClient tool) {
    this.tool = tool;
    objects = new Vector(100, 100);
  }

  // Debugging
  public static void showVector(Vector v) {
    for (int i = 0; i < v.size(); i++)
      System.out.println(v.elementAt(i) + " ");
    System.out.println("Current vector size : " + v.size());
  }

  /**
   * Draws in list order, so later objects paint over earlier ones. An unknown type is reported on
   * stderr and skipped without stopping the loop.
   */
  public void redrawAllObjects(Graphics2D g, Scaler s) {
    if (objects.size() == 0) return;
    int type;
    for (int i = 0; i < objects.size(); i++) {
      type = ((GenericObject) objects.elementAt(i)).type;
      switch (type) {
        case DOT:
          ((Dot2DObject) objects.elementAt(i)).draw(g, s);
          break;
        case LINE:
          ((Line2DObject) objects.elementAt(i)).draw(g, s);
          break;
        case CIRCLE:
          ((Circle2DObject) objects.elementAt(i)).draw(g, s);
          break;
        case TEXT:
          ((Text2DObject) objects.elementAt(i)).draw(g, s);
          break;
        default:
          System.err.println("Non existent objecttype " + type + " ! \n");
      }
    }

  }

  /**
   * Each create method only appends; nothing shows until the canvas next repaints.
   */
  public void createDot(Vertex p1) {
    Dot2DObject obj = new Dot2DObject(p1);
    objects.addElement(obj);
  }

  public void createLine(Vertex p1, Vertex p2) {
    Line2DObject obj = new Line2DObject(p1, p2);
    objects.addElement(obj);
  }

  public void createCircle(Vertex p1, double radius) {
    Circle2DObject obj = new Circle2DObject(p1, radius);
    objects.addElement(obj);
  }

  public void createText(Vertex p1, String st) {
    Text2DObject obj = new Text2DObject(p1, st);
    objects.addElement(obj);
  }

  public void clearAllObjects() {
    objects.removeAllElements();
    //Shouldn't have to do this; it's the same with .clear()
    objects.setSize(0);
  }

  /**
   * Builds a stroke of the given width and stores it as the default for objects created later.
   * Dash arrays alternate drawn and skipped lengths: dotted draws 1 unit and skips 10, and
   * dot-dashed repeats 1 on, 10 off, 10 on, 10 off. CAP_BUTT keeps each dash at exactly its listed
   * length. An unknown code is reported, but the plain BasicStroke from the first line is still
   * installed.
   */
  public void setNewStyle(byte style, float thickness) {

    BasicStroke g2dStyle = new BasicStroke();

    int cap = BasicStroke.CAP_BUTT;
    int join = BasicStroke.JOIN_MITER;
    float miterlimit = 1.0f;
    float phase = 0.0f;
    float dotted[] = {1.0f, 10.0f};
    float dotdashed[] = {1.0f, 10.0f, 10.0f, 10.0f};
    float dashed[] = {10.0f, 10.0f};
    float longdashed[] = {50.0f,10.0f};

    switch (style) {
       case SOLID:
         g2dStyle = new BasicStroke(thickness);
         break;
       case DOTTED:
         g2dStyle = new BasicStroke(thickness , cap , join , miterlimit , dotted , phase);
         break;
       case DOTDASHED:
         g2dStyle = new BasicStroke(thickness , cap , join , miterlimit , dotdashed , phase);
         break;
       case DASHED:
         g2dStyle = new BasicStroke(thickness , cap , join , miterlimit , dashed , phase);
         break;
       case LONGDASHED:
         g2dStyle = new BasicStroke(thickness , cap , join , miterlimit , longdashed , phase);
         break;
       default:
          System.err.println("ObjectManager.setNewStyle: Non existent linestyle code " + style);
          break;
     }
     GenericObject.defaultStyle = g2dStyle;
  }

  /**
   * BACKGRCOL goes straight to the canvas; every other code replaces a class-wide default color.
   */
  public void setNewColor(byte obj, Color col) {
    switch (obj) {
      case BACKGRCOL:
        tool.canvas.setBackground(col);
        break;
      case DOTCOL:  Dot2DObject.defaultColor = col;
        break;
      case LINECOL: Line2DObject.defaultColor = col;
        break;
      case CIRCLECOL: Circle2DObject.defaultColor = col;
        break;
      case TEXTCOL: Text2DObject.defaultColor = col;
        break;
      default:
        System.err.println("ObjectManager.setNewColor: Non existent object code " + obj);
    }
  }

  public void setNewFont(Font font) {
    Text2DObject.defaultFont = font;
  }

  /**
   * Starts from Macros.dfltFont, so after an unknown code is reported that font becomes the text
   * default.
   */
  public void setNewFont(byte font, int size) {
    Font f = Macros.dfltFont;
    switch (font) {
      case TEXTPLAIN: f = new Font("SansSerif", Font.PLAIN, size);
        break;
      case TEXTBOLD: f = new Font("SansSerif", Font.BOLD, size);
         break;
      default:
        System.err.println("ObjectManager.setNewFont: Non existent fontstyle code " + font);
    }
    Text2DObject.defaultFont = f;
  }

  /**
   * Justification is checked first, so on a bad code neither attribute changes. Java's remainder
   * keeps the sign: 450 becomes 90, 720 becomes 0, and -30 stays -30.
   */
  public void setTextAttr(int angle, byte hjust) {
    if (hjust != TEXTLEFT && hjust != TEXTCENTER && hjust != TEXTRIGHT) {
       System.err.println("ObjectManager.setTextAttr: Non existent text justification code " + hjust);
       return;
    }
    Text2DObject.defaultAngle = angle % 360;
    Text2DObject.defaultHorJust = hjust;
  }
}
