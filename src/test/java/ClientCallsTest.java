/*
 * Checks the drawing calls a Java program makes on JgraphClient by painting or screen-capturing
 * the canvas and looking for the expected colours at scaled data points. It also checks that
 * execCommand passes on a command's output and that PerfTimer prints the elapsed time. One client
 * is shared by every test. It is shown once and reset to a black background, solid width-1 lines
 * and a 0..600 data range before each test, so every test starts from an empty canvas.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** JgraphClient's calls for Java programs, as JgraphTest2 uses them. */
public class ClientCallsTest {

  /**
   * Shared by all tests; built once, because ToolCanvas sets up its scale only once per JVM.
   */
  static JgraphClient tool;
  static Scaler s;

  @BeforeClass
  public static void start() throws Exception {
    tool = new JgraphClient();
    s = tool.scaler;
    // The loop after this waits until the window is showing, since the screen captures below need
    // it on screen.
    tool.graphon();
    while (!tool.isShowing()) Thread.sleep(10);
  }

  @Before
  public void reset() {
    tool.clrmap();
    tool.setcolor(JgraphClient.BACKGRCOL, Color.black);
    tool.setstyle(JgraphClient.SOLID, 1);
    tool.setdatarange(0.0, 600.0);
  }

  @Test
  public void settersAndDrawingCallsPaintColoursStylesAndPlaces() throws Exception {
    tool.setcolor(JgraphClient.BACKGRCOL, Color.blue);
    tool.setcolor(JgraphClient.DOTCOL, Color.white);
    tool.jdot(100.0, 500.0);
    tool.setstyle(JgraphClient.SOLID, 5);
    tool.setcolor(JgraphClient.LINECOL, Color.green);
    tool.jline(100.0, 400.0, 500.0, 400.0);
    tool.setcolor(JgraphClient.CIRCLECOL, Color.red);
    tool.jcircle(300.0, 200.0, 100.0);
    tool.setfont(JgraphClient.TEXTBOLD, 20);
    tool.settextattr(0, JgraphClient.TEXTCENTER);
    tool.setcolor(JgraphClient.TEXTCOL, Color.yellow);
    tool.jtext(300.0, 300.0, "Centred");

    BufferedImage img = TestClient.paint(tool);
    // A point just inside the 0..600 range, near one corner, so it should show only background.
    assertTrue(TestClient.lit(img, s, 0.5, 599.0, 0x0000ff));
    assertTrue(TestClient.lit(img, s, 100.0, 500.0, 0xffffff));
    int y = s.yVal(400.0);
    assertTrue(TestClient.lit(img, s, 300.0, 400.0, 0x00ff00));
    // Two pixels above the line's centre, which is lit only because the width-5 style is still in
    // force.
    assertTrue((img.getRGB(s.xVal(300.0), y - 2) & 0xffffff) == 0x00ff00);
    // The circle has centre (300,200) and radius 100, so (400,200) lies on its rim.
    assertTrue(TestClient.lit(img, s, 400.0, 200.0, 0xff0000));
    Rectangle text = TestClient.extent(img, 0xffff00);
    assertNotNull(text);
    // Centre justification puts the text on both sides of the anchor: more than 20 pixels left and
    // right of it.
    assertTrue(text.x < s.xVal(300.0) - 20 && text.x + text.width > s.xVal(300.0) + 20);
    assertTrue(text.y + text.height <= s.yVal(300.0) + 1);
  }

  /**
   * Uses real screen captures rather than paint, so it shows whether each call alone makes the
   * window update.
   */
  @Test(timeout = 30000)
  public void eachDrawingCallShowsAtOnce() throws Exception {
    TestClient.screen(tool);
    tool.setstyle(JgraphClient.SOLID, 5);
    tool.setcolor(JgraphClient.DOTCOL, Color.white);
    tool.jdot(100.0, 500.0);
    assertNotNull(TestClient.extent(TestClient.screen(tool), 0xffffff));
    tool.setcolor(JgraphClient.LINECOL, Color.green);
    tool.jline(100.0, 400.0, 500.0, 400.0);
    assertNotNull(TestClient.extent(TestClient.screen(tool), 0x00ff00));
    tool.setcolor(JgraphClient.CIRCLECOL, Color.red);
    tool.jcircle(300.0, 200.0, 100.0);
    assertNotNull(TestClient.extent(TestClient.screen(tool), 0xff0000));
    tool.setfont(JgraphClient.TEXTBOLD, 20);
    tool.setcolor(JgraphClient.TEXTCOL, Color.yellow);
    tool.jtext(300.0, 300.0, "Shown");
    assertNotNull(TestClient.extent(TestClient.screen(tool), 0xffff00));
  }

  @Test
  public void jplotJoinsItsPointsFromTheJsetplotStart() throws Exception {
    tool.setcolor(JgraphClient.LINECOL, Color.green);
    tool.jsetplot(100.0, 100.0);
    tool.jplot(300.0, 100.0);
    tool.jplot(300.0, 300.0);
    tool.jplot(500.0, 500.0);
    BufferedImage img = TestClient.paint(tool);
    assertTrue(TestClient.lit(img, s, 200.0, 100.0, 0x00ff00));
    assertTrue(TestClient.lit(img, s, 300.0, 200.0, 0x00ff00));
    assertTrue(TestClient.lit(img, s, 400.0, 400.0, 0x00ff00));
    assertFalse(TestClient.lit(img, s, 50.0, 50.0, 0x00ff00));
  }

  @Test(timeout = 30000)
  public void execCommandPrintsTheCommandsOutput() {
    String out = TestClient.printed(false, new Runnable() {
      public void run() {
        tool.execCommand(new String[] {"echo", "from a command"});
        // Writes 40000 lines of "error" (240,000 bytes) to stderr before "done" goes to stdout.
        // The timeout fails the test if that volume stalls the call, and the output must end with
        // the stderr lines followed by "done".
        tool.execCommand(new String[] {"sh", "-c", "yes error | head -n 40000 >&2; echo done"});
      }
    });
    assertTrue(out, out.contains("from a command"));
    assertTrue(out.endsWith("error\ndone\n"));
  }

  @Test
  public void perfTimerPrintsTheElapsedSeconds() {
    String err = TestClient.printed(true, new Runnable() {
      public void run() {
        PerfTimer.setStartTime();
        try { Thread.sleep(200); } catch (InterruptedException e) {}
        PerfTimer.showElapsedTime("a label");
      }
    });
    assertTrue(err, err.startsWith("Timer for a label : "));
    // "Timer for a label : " is 20 characters, so what follows is the number of seconds. After a
    // 200 ms sleep it must be at least 0.2 and well under 5.
    double seconds = Double.parseDouble(err.substring(20).trim());
    assertTrue(err, seconds >= 0.2 && seconds < 5.0);
  }
}
