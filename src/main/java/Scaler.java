/*
 * Converts data coordinates to canvas pixels and keeps the zoom and scroll state. setNewScale fits
 * the data range into the screen size minus the origin offset, and checkFixedAspectRatio can
 * equalize the two axes. setZoomOffset folds range, scale, origin and zoom offset into toff, and
 * xVal and yVal then apply scale, toff and the magnification zmf to each point. Every change to
 * range, size or scale therefore has to reach setZoomOffset, which checkFixedAspectRatio calls.
 * The scrollbars are kept in step through the viewport.
 */
import java.awt.Dimension;
import java.awt.Point;

final class Scaler {

  static final double  INSET   = 0.95; // Inset graphics from border
  static final int     CLIPMIN = -32767;
  static final int     CLIPMAX =  32767;
  private ScrollCanvas viewport;
  private DataRangeDialog dialog;

  // Object-to-Data scaling
  public Vertex    min, max;
  public double    dw, dh;

  // Data-to-Screen scaling
  public  Point       soff;
  public  Dimension   sdim;
  public  Vertex      scale;

  // Screen reconstructon
  public  Vertex      zmf;
  public  Point       zmul;

  // Screen offset. soff = origin graphics coors, zoff centre for zoom
  public Point        zoff;
  private Point       toff;

  // Fixed aspect ratio
  private boolean     fixedRatio;

  public Scaler(ScrollCanvas viewport, Vertex min, Vertex max) {
    this.viewport = viewport;

    this.min = min;
    this.max = max;

    soff = new Point(20, 20);
    sdim = new Dimension(300, 300);

    scale = new Vertex(1.0, 1.0);

    zmf = new Vertex(1.0, 1.0);
    zmul = new Point();
 
    zoff = new Point(0, 0);
    toff = new Point();
  }

  public void showDataRangeDialog() {
    // The dialog is seeded with the x bounds only; the string form of setDataRange applies one
    // pair to both axes.
    dialog = new DataRangeDialog(this, String.valueOf(min.x), String.valueOf(max.x));
  }

  public void setDataRange(Vertex min, Vertex max) {
    // Copies into the existing Vertex objects, so anything else holding min and max sees the new
    // range.
    this.min.x = min.x; this.max.x = max.x;
    this.min.y = min.y; this.max.y = max.y;
    setNewScale();
  }

  public void setDataRange(String min, String max) {
    // Double.valueOf throws NumberFormatException on non-numeric text, before any bound changes.
    double dmin = Double.valueOf(min).doubleValue();
    double dmax = Double.valueOf(max).doubleValue();
    setDataRange(new Vertex(dmin, dmin), new Vertex(dmax, dmax));
  }

  /**
   * Changing either the size or the origin recomputes the scale and drops any zoom.
   */
  public void setScreenSize(Dimension dim) {
    sdim.width = dim.width;
    sdim.height = dim.height;
    setNewScale();
    resetZoom();
  }

  public void setOriginOffset(int x, int y) {
    soff.x = x;
    soff.y = y;
    setNewScale();
    resetZoom();
  }

  public void setAllParameters(Vertex min, Vertex max, Dimension dim, 
                                int xpos, int ypos) {
    setDataRange(min, max);
    setScreenSize(dim);
    setOriginOffset(xpos, ypos);
  }

  private void setNewScale() {
    // Pixels per data unit, cut to 95% to leave a margin. Example: width 300, soff.x 20 and x
    // range -1..1 give (300-20)/2*0.95 = 133.
    scale.x = (sdim.width  - soff.x) / (max.x - min.x) * INSET;
    scale.y = (sdim.height - soff.y) / (max.y - min.y) * INSET;
    checkFixedAspectRatio();
  }


  public boolean getFixedRatioState() {
    return fixedRatio;
  }

  public void toggleFixedRatio() {
    fixedRatio = !fixedRatio;
    setNewScale();
  }

  public void setFixedRatio(boolean ratio) {
    fixedRatio = ratio;
    checkFixedAspectRatio();
  }

  private void checkFixedAspectRatio() {
     if (fixedRatio) {
        // With a fixed ratio, both axes take the smaller scale so the whole range still fits, and
        // the larger magnification.
        if (scale.x > scale.y) scale.x = scale.y; //Minimum scale
          else scale.y = scale.x;
        if (zmf.x < zmf.y) zmf.x = zmf.y; //Maximum magnification
          else zmf.y = zmf.x;
        // Change scrollbar sizes
        viewport.setVisibleAmount(zmf.x, zmf.y);
     }
     // Reset origin 
     setZoomOffset(zoff.x, zoff.y);
     viewport.canvas.repaint();
  }

  public void setZoomOffset(int x, int y) {
    zoff.x = x; 
    zoff.y = y;
    // toff.x places min.x at soff.x. With scale 133, min -1, soff 20 and zoff 0, toff.x is 153, so
    // xVal(-1) = (-133+153)*1 = 20. The y term has the opposite sign because screen y grows
    // downward.
    toff.x = (int) (-min.x * scale.x  + soff.x - zoff.x);
    toff.y = (int) ( min.y * scale.y - soff.y - zoff.y);
  }

  public void resetZoom() {
    zmf.x = zmf.y = 1.0;
    zoff.x = zoff.y = 0;
    setZoomOffset(zoff.x, zoff.y);
    viewport.setVisibleAmount(zmf.x , zmf.y);
  }

  public void setZoom(Point lu, Point rl) {
    // lu and rl are the corners of the drag box in current screen pixels; flip marks a box dragged
    // upward, whose top edge is rl.y. Offsets are divided by the old magnification, and the new
    // magnification is the usable size over the box size times the old one. Example: width 300,
    // soff.x 20 and box x 60..200 at zmf 1 give zoff.x 60 and zmf.x 280/140 = 2.
    boolean flip = lu.y >= rl.y;
    zoff.x += (int) (lu.x / zmf.x);
    zmf.x = (sdim.width - soff.x) / (double) (rl.x - lu.x) * zmf.x;
    if (flip) {
      zoff.y += (int) (rl.y / zmf.y);
      zmf.y = (sdim.height - soff.y) / (double) (lu.y - rl.y) * zmf.y;
    } else { 
      zoff.y += (int) (lu.y / zmf.y);
      zmf.y = (sdim.height - soff.y) / (double) (rl.y - lu.y) * zmf.y;
    }
    if (zmf.x > Macros.MAXZOOM) zmf.x = Macros.MAXZOOM;
    if (zmf.y > Macros.MAXZOOM) zmf.y = Macros.MAXZOOM;
    checkFixedAspectRatio();
    viewport.setVisibleAmount(zmf.x, zmf.y);
    viewport.setScrollPosition(zoff.x, zoff.y);
    setZoomOffset(zoff.x, zoff.y);  // Do it again...

  }

  /**
   * Changes only the magnification and the scrollbar size; zoff stays as it is.
   */
  public void zoomIn() {
    zmf.x *= Macros.ZOOMSTEP;
    zmf.y *= Macros.ZOOMSTEP;
    viewport.setVisibleAmount(zmf.x, zmf.y);
  }

  /**
   * Resets once both axes are at or below 1, so repeated zooming out stops at the full view.
   */
  public void zoomOut() {
    zmf.x /= Macros.ZOOMSTEP;
    zmf.y /= Macros.ZOOMSTEP;
    if (zmf.x <= 1 && zmf.y <= 1) resetZoom();
    else viewport.setVisibleAmount(zmf.x, zmf.y);
  }

  public int xVal(double x) {
    return (int) ((x * scale.x + toff.x) * zmf.x);
  }

  public int yVal(double y) {
    // Subtracting from sdim.height flips y. With height 300, scale 133 and toff.y -153, y = -1
    // maps to 280 and y = 1 maps to 14.
    return (int) ((sdim.height - y * scale.y + toff.y) * zmf.y);
  }
}
