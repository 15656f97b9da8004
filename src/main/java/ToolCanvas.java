/*
 * Paints the graph: background fill, optional axes with tick labels, then every object from the
 * manager, all through the shared Scaler. The same paintGraphics path serves screen repaints, an
 * offscreen image and printing. The Scaler's screen size is taken from the panel's own size on the
 * first paint and again whenever that size changes.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

class ToolCanvas extends JPanel implements Printable {

  private BasicStroke style;
  private Dimension d;
  private JgraphClient tool;
  private Color backGround;
  private Scaler s;
  private static boolean needInitScale = true;
  private static boolean showAxes = true;

  public ToolCanvas(JgraphClient tool, Scaler s)
  {
    this.s = s;
    this.tool = tool;
    backGround = Macros.defBgColor;
    setDoubleBuffered(true);
    style = new BasicStroke();
  }

  private void initScale() {
    // Takes the screen size for the scaler from the current canvas size
    d = getSize();
    s.setScreenSize(d);
    needInitScale = false;
  }


  private void paintGraphics(Graphics2D g) {
    g.setColor(backGround);
    g.fillRect(0, 0, d.width, d.height);
    drawAxes(g);
    tool.manager.redrawAllObjects(g, s);
  }

  public void paint(Graphics g) {
    if (needInitScale) initScale();
    // Rescale now if the size has changed
    if (!d.equals(getSize())) {
      initScale();
    }
    paintGraphics((Graphics2D) g);
  }

  public Image getCanvasImage() {
    // d is set only by initScale, so this relies on the canvas having been painted at least once.
    Image img = createImage(d.width, d.height);
    paintGraphics((Graphics2D) img.getGraphics());
    return img;
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.translate(pf.getImageableX(), pf.getImageableY());
    // Everything fits on one page; any index above 0 reports NO_SUCH_PAGE.
    if (pageIndex == 0) {
      paintGraphics(g2d);
      return PAGE_EXISTS;
    } else return NO_SUCH_PAGE;
  }

  public void setBackground(Color c) {
    backGround = c;
    repaint();
  }

  public void toggleAxes() {
    showAxes = !showAxes;
    repaint(); 
  }

  private void drawAxes(Graphics2D g) {
    if (showAxes) {
       Color axiscol =  Color.lightGray;
       Color ticcol = Color.gray;
       double rx = s.max.x-s.min.x;
       double ry = s.max.y-s.min.y;
       g.setStroke(style);
       g.setColor(axiscol);
       g.drawLine(s.xVal(s.min.x), s.yVal(0), s.xVal(s.max.x), s.yVal(0));
       g.drawLine(s.xVal(0), s.yVal(s.min.y), s.xVal(0), s.yVal(s.max.y));
       // Six labels per axis at equal fifths of the range, e.g. -1, -0.6, -0.2, 0.2, 0.6 and 1 for
       // -1..1. Y labels sit 5% of the x range left of zero, and x labels 3% of the y range below
       // zero. The cast to float prints fewer digits.
       for (int i = 0; i <= 5; i++) {
          double ytic = s.min.y +  i * (s.max.y-s.min.y)/5.0;
          double xtic = s.min.x +  i * (s.max.x-s.min.x)/5.0;
          g.setColor(ticcol);
          g.setFont(Macros.dfltFont);
          g.drawString(String.valueOf((float)ytic), 
                  s.xVal(rx * -0.05), s.yVal(ytic));
          g.drawString(String.valueOf((float)xtic), 
                  s.xVal(xtic), s.yVal(ry * -0.03));
      }
    }
  }
}
