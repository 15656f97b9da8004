/*
 * Drives the client window's menus, footer buttons, mouse handler and scrollbars directly on the
 * event thread, then checks the drawing, the saved or printed output, and the Scaler's zoom and
 * scale fields. One client is shared. Before each test it is cleared, its range reset to -1..1 and
 * its zoom reset, and then it is painted once. Tests that toggle a menu setting toggle it back in
 * finally, so later tests see the defaults.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The window's menus, footer, mouse and scrollbars. */
public class WindowTest {

  /**
   * 0xc0c0c0 is the colour the axes are expected to be painted in.
   */
  static final int WHITE = 0xffffff, AXIS = 0xc0c0c0;

  static JgraphClient tool;
  static Scaler s;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @BeforeClass
  public static void start() {
    tool = new JgraphClient();
    s = tool.scaler;
    TestClient.feed(tool, "1\n");
  }

  @Before
  public void reset() throws Exception {
    // Clears and sets the data range to -1..1. The paint after resetZoom happens before any test
    // reads the scaler.
    TestClient.feed(tool, "3\nb,-1,1\n");
    s.resetZoom();
    TestClient.paint(tool);
  }

  /** Calls the listener with the label as command, on the event thread, as a click does. */
  static void click(final ActionListener l, final String label) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // The label is passed as the action command, which the menus and footer use to choose what
        // to do.
        l.actionPerformed(new ActionEvent(tool, ActionEvent.ACTION_PERFORMED, label));
      }
    });
  }

  static ActionListener menu(int i) {
    // Menu 0 is handled as FileMenu, and the view toggles are sent to menu 1.
    return (ActionListener) tool.header.getMenu(i);
  }

  static void mouse(final int id, final int x, final int y, final int button) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // The button mask is passed as the event's modifiers, with a click count of 1. The handler
        // is called directly rather than through the event queue.
        MouseEvent e = new MouseEvent(tool.canvas, id, 0L, button, x, y, 1, false);
        if (id == MouseEvent.MOUSE_PRESSED) tool.viewport.mouse.mousePressed(e);
        else if (id == MouseEvent.MOUSE_DRAGGED) tool.viewport.mouse.mouseDragged(e);
        else tool.viewport.mouse.mouseReleased(e);
      }
    });
  }

  static void drag(int x1, int y1, int x2, int y2, int button) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, x1, y1, button);
    mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, button);
    mouse(MouseEvent.MOUSE_RELEASED, x2, y2, button);
  }

  static void resize(final int height) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        tool.setSize(tool.getWidth(), height);
        tool.validate();
      }
    });
  }

  static String zoomLabel() {
    return ((JLabel) tool.footer.getComponent(0)).getText();
  }

  @Test
  public void printsTheDrawingOnPageZeroOnly() throws Exception {
    TestClient.feed(tool, "9,97,3\n5,0.5,0.5\n");
    BufferedImage img = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    PageFormat pf = new PageFormat();
    assertEquals(Printable.PAGE_EXISTS, tool.canvas.print(g, pf, 0));
    // Printing shifts the drawing by the page's imageable origin, so the dot is looked for at that
    // offset plus its canvas position.
    int x = (int) pf.getImageableX() + s.xVal(0.5), y = (int) pf.getImageableY() + s.yVal(0.5);
    assertEquals(WHITE, img.getRGB(x, y) & 0xffffff);
    assertEquals(Printable.NO_SUCH_PAGE, tool.canvas.print(g, pf, 1));
  }

  @Test(timeout = 30000)
  public void savesTheCanvasAsJpegWhereTheChooserPoints() throws Exception {
    TestClient.feed(tool, "a,49,16711680\n");
    final File target = new File(folder.newFolder(), "canvas.jpg");
    // The save action blocks in the file chooser, so it runs on its own thread while the test
    // finds the chooser and approves the target on the event thread.
    Thread menu = new Thread() {
      public void run() {
        ((FileMenu) menu(0)).actionPerformed(new ActionEvent(tool, 0, "Save to JPG"));
      }
    };
    menu.start();
    final JFileChooser fc = TestClient.showing(JFileChooser.class);
    assertNotNull(fc);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        fc.setSelectedFile(target);
        fc.approveSelection();
      }
    });
    menu.join();
    // Puts the background back to black for later tests.
    TestClient.feed(tool, "a,49,0\n");
    BufferedImage img = ImageIO.read(target);
    assertEquals(tool.canvas.getWidth(), img.getWidth());
    assertEquals(tool.canvas.getHeight(), img.getHeight());
    Color c = new Color(img.getRGB(2, 2));
    // JPEG is lossy, so the background is only required to be mostly red rather than exactly
    // 0xff0000.
    assertTrue(c.toString(), c.getRed() > 200 && c.getGreen() < 50 && c.getBlue() < 50);
  }

  @Test
  public void saveToPsShowsTheMessage() throws Exception {
    click(menu(0), "Save to PS");
    InfoViewer v = TestClient.showing(InfoViewer.class);
    assertNotNull(v);
    assertTrue(TestClient.find(v, JTextArea.class).get(0).getText().contains("Print menu"));
    v.dispose();
  }

  @Test
  public void togglesTheAxes() throws Exception {
    // The x axis runs along y = 0, so (0.5, 0) shows the axis colour until the axes are toggled
    // off.
    assertEquals(AXIS, TestClient.paint(tool).getRGB(s.xVal(0.5), s.yVal(0)) & 0xffffff);
    click(menu(1), "Toggle Show Axes");
    assertEquals(0, TestClient.paint(tool).getRGB(s.xVal(0.5), s.yVal(0)) & 0xffffff);
    click(menu(1), "Toggle Show Axes");
  }

  @Test
  public void keepAspectOffLetsEachAxisFillTheCanvas() throws Exception {
    TestClient.feed(tool, "6,-1,-1,1,1\n");
    Rectangle line = TestClient.extent(TestClient.paint(tool), WHITE);
    // With keep aspect on, the diagonal from (-1,-1) to (1,1) spans a square, within 2 pixels.
    assertEquals(line.width, line.height, 2);
    click(menu(1), "Toggle Keep Aspect");
    int height = tool.getHeight();
    try {
      BufferedImage img = TestClient.paint(tool);
      line = TestClient.extent(img, WHITE);
      assertTrue(line.width > img.getWidth() * 17 / 20);
      assertTrue(line.height > img.getHeight() * 17 / 20);
      resize(height + 200);
      img = TestClient.screen(tool);
      // After the window grows 200 pixels taller, the bottom-right pixel must be black. The line
      // must still cover more than 85% of the new height.
      assertEquals(0, img.getRGB(img.getWidth() - 1, img.getHeight() - 1) & 0xffffff);
      line = TestClient.extent(img, WHITE);
      assertTrue(line.height > img.getHeight() * 17 / 20);
    } finally {
      resize(height);
      click(menu(1), "Toggle Keep Aspect");
    }
    // Once keep aspect is back on, both axes share one scale.
    assertEquals(s.scale.x, s.scale.y, 0.0);
  }

  @Test(timeout = 30000)
  public void dataRangeDialogAppliesOnOkOnly() throws Exception {
    click(menu(1), "Set new datarange");
    DataRangeDialog d = TestClient.showing(DataRangeDialog.class);
    List<JTextField> fields = TestClient.find(d, JTextField.class);
    // The dialog's first two fields start at the current range. Cancel must leave it unchanged,
    // and OK must apply 0..5 to both axes.
    assertEquals("-1.0", fields.get(0).getText());
    assertEquals("1.0", fields.get(1).getText());
    fields.get(0).setText("0");
    fields.get(1).setText("5");
    buttonOf(d, "Cancel").doClick();
    assertFalse(d.isShowing());
    assertEquals(-1.0, s.min.x, 0.0);

    click(menu(1), "Set new datarange");
    d = TestClient.showing(DataRangeDialog.class);
    fields = TestClient.find(d, JTextField.class);
    fields.get(0).setText("0");
    fields.get(1).setText("5");
    buttonOf(d, "OK").doClick();
    assertEquals(0.0, s.min.y, 0.0);
    assertEquals(5.0, s.max.x, 0.0);
  }

  static AbstractButton buttonOf(Component c, String label) {
    for (AbstractButton b : TestClient.find(c, AbstractButton.class))
      if (b.getText().equals(label)) return b;
    return null;
  }

  @Test
  public void reverseZoomboxZoomsOnABoxDraggedDown() throws Exception {
    // A drag with no height still gives a box whose height keeps the screen's proportions. On an
    // 800x600 screen a 100-pixel drag gives h = 75.
    int h = 100 * s.sdim.height / s.sdim.width;
    drag(100, 300, 200, 300, InputEvent.BUTTON1_MASK);
    // Normally the box extends upward from the press point, so its top is at 300 - h. With Reverse
    // Zoombox it extends downward, so the top stays at 300.
    assertEquals(300 - h, s.zoff.y);
    s.resetZoom();
    click(menu(1), "Reverse Zoombox");
    try {
      drag(100, 300, 200, 300, InputEvent.BUTTON1_MASK);
      assertEquals(300, s.zoff.y);
    } finally {
      click(menu(1), "Reverse Zoombox");
    }
  }

  @Test
  public void footerResetsTheZoomAndClears() throws Exception {
    TestClient.feed(tool, "5,0.5,0.5\n");
    drag(100, 300, 200, 300, InputEvent.BUTTON1_MASK);
    assertTrue(s.zmf.x > 1.0);
    assertFalse(zoomLabel().contains("x=1.0,"));
    click(tool.footer, "Reset Zoom");
    assertEquals(1.0, s.zmf.x, 0.0);
    assertEquals(" Zoom: x=1.0, y=1.0 ", zoomLabel());
    assertTrue(TestClient.lit(TestClient.paint(tool), s, 0.5, 0.5, WHITE));
    click(tool.footer, "Clear");
    assertFalse(TestClient.lit(TestClient.paint(tool), s, 0.5, 0.5, WHITE));
  }

  @Test
  public void mouseZoomsIntoABoxAndOut() throws Exception {
    int w = s.sdim.width - s.soff.x;
    // Dragging a quarter of the drawing width zooms by 4 on both axes; on an 800-pixel width that
    // is a 200-pixel drag.
    drag(100, 300, 100 + w / 4, 300, InputEvent.BUTTON1_MASK);
    double zoom = s.zmf.x;
    assertEquals(4.0, zoom, 0.1);
    assertEquals(zoom, s.zmf.y, 0.0);
    assertTrue(zoomLabel(), zoomLabel().contains("x=4.0"));
    // A click with button 3 halves the zoom, and a click with button 2 halves it again.
    drag(10, 10, 10, 10, InputEvent.BUTTON3_MASK);
    assertEquals(zoom / 2, s.zmf.x, 1e-9);
    drag(10, 10, 10, 10, InputEvent.BUTTON2_MASK);
    assertEquals(zoom / 4, s.zmf.x, 1e-9);
  }

  @Test
  public void scrollbarsPanTheZoomedView() throws Exception {
    // Dragging across half the width zooms in so that the horizontal scrollbar has room to move.
    drag(0, 300, (s.sdim.width - s.soff.x) / 2, 300, InputEvent.BUTTON1_MASK);
    Scrollbar horz = null;
    for (Scrollbar b : TestClient.find(tool.viewport, Scrollbar.class))
      if (b.getOrientation() == Scrollbar.HORIZONTAL) horz = b;
    int before = s.xVal(0.5);
    horz.setValue(horz.getValue() + 100);
    // The adjustment event is sent by hand after the value is set. Moving the bar 100 units must
    // shift the point 0.5 left by more than 100 pixels.
    tool.viewport.adjustmentValueChanged(new AdjustmentEvent(horz,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, horz.getValue()));
    assertTrue(s.xVal(0.5) < before - 100);
  }
}
