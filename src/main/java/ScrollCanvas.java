/*
 * Wraps the drawing canvas in AWT scrollbars linked to the Scaler's zoom state. Each bar's range
 * is the initial canvas size in pixels, and its visible amount is that size divided by the
 * magnification. Scrolling converts thumb positions to zoom offsets, and setScrollPosition
 * converts them back.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.NumberFormat;

class ScrollCanvas extends Panel implements AdjustmentListener {

  private JgraphClient tool;
  public  ToolCanvas  canvas;
  public  Scaler scaler;
  public  MouseHandler mouse;
  private Scrollbar horz, vert;
  private int horzsize, vertsize;

  public ScrollCanvas(JgraphClient tool, Dimension canvassize, Vertex min, Vertex max) {
    this.tool = tool;

    setLayout(new BorderLayout());

    scaler = new Scaler(this, min, max);

    canvas = new ToolCanvas(tool, scaler);
    mouse = new MouseHandler(this);

    canvas.setSize(canvassize);
    canvas.addMouseListener(mouse);
    canvas.addMouseMotionListener(mouse);

    // Must come after the canvas exists, because the fixed-ratio check repaints viewport.canvas.
    // It runs before the scrollbars exist, so its setVisibleAmount call returns early.
    scaler.setFixedRatio(true);

    horzsize = canvassize.width;
    vertsize = canvassize.height;
    addScrollbars();
    add("Center", canvas);
  }

  public void addScrollbars() {
    horz = new Scrollbar(Scrollbar.HORIZONTAL);
    vert = new Scrollbar(Scrollbar.VERTICAL);
    horz.setMinimum(0);
    horz.setMaximum(horzsize);
    vert.setMinimum(0);
    vert.setMaximum(vertsize);
    setVisibleAmount(1.0, 1.0);   // Set initial scroll sizes
    add("South", horz);
    add("East", vert);
    horz.addAdjustmentListener(this);
    vert.addAdjustmentListener(this);
  }

  public void setVisibleAmount(double mx, double my) {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumFractionDigits(1);
    nf.setMaximumFractionDigits(1);
    if (horz == null || vert == null) return;
    // At magnification 2 on a 400-pixel range, the thumb spans 200 pixels, half the bar.
    int xscroll = (int) (horzsize / mx);
    int yscroll = (int) (vertsize / my);
    horz.setVisibleAmount(xscroll);
    vert.setVisibleAmount(yscroll);
    if (tool.footer != null )
      tool.footer.setZoomLabel(nf.format(mx), nf.format(my));
  }

  public void setScrollPosition(int x, int y) {
    if (horz == null ||vert == null) return;
    // Scales zoom-offset pixels to scrollbar units; adjustmentValueChanged does the inverse.
    // Multiplying before dividing keeps integer precision.
    int xpos = x * horzsize / scaler.sdim.width;
    int ypos = y * vertsize / scaler.sdim.height;
    horz.setValue(xpos);
    vert.setValue(ypos);
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    scaler.setZoomOffset(horz.getValue() * scaler.sdim.width / horzsize,
                   vert.getValue() * scaler.sdim.height / vertsize);
    canvas.repaint();
  }
}
