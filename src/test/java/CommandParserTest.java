/*
 * Checks the line-based command reader by feeding text through TestClient.feed, which builds a
 * CommandParser reading System.in up to end of input, and then painting the canvas. Each line is a
 * code followed by comma-separated fields: the first number selects the action and the letters
 * select settings, as the tests exercise them. One client is shared. Before each test it is
 * cleared and its colours, line style, data range, font and text attributes are reset, so tests
 * depend only on their own lines. Errors go to System.err, which feed returns for tests to
 * inspect.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The command reader, as JgraphClient.main joins it to a JgraphClient. */
public class CommandParserTest {

  /**
   * Colours as 24-bit RGB, compared against pixels masked to their low 24 bits.
   */
  static final int WHITE = 0xffffff, RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff;

  static JgraphClient tool;
  static Scaler s;

  @BeforeClass
  public static void start() {
    tool = new JgraphClient();
    s = tool.scaler;
    // A "1" line shows the window.
    TestClient.feed(tool, "1\n");
  }

  @Before
  public void reset() {
    // Clears, sets line style 97 at width 1, a black background (code 49) and white for codes 50
    // to 53 (16777215 is 0xffffff), a -1..1 data range, font 102 at size 14, and text angle 0 with
    // justification 104.
    TestClient.feed(tool, "3\n9,97,1\na,49,0\na,50,16777215\na,51,16777215\na,52,16777215\n"
                          + "a,53,16777215\nb,-1,1\nc,102,14\nd,0,104\n");
  }

  private BufferedImage paint() throws Exception {
    return TestClient.paint(tool);
  }

  /**
   * Clears and sets code-53 colour to green (65280 is 0x00ff00) before running the commands, so
   * the green extent of the painted canvas bounds only the text they draw.
   */
  private Rectangle text(String commands) throws Exception {
    TestClient.feed(tool, "3\na,53,65280\n" + commands);
    Rectangle r = TestClient.extent(paint(), GREEN);
    assertNotNull(commands, r);
    return r;
  }

  @Test
  public void showsAndHidesTheWindow() {
    TestClient.feed(tool, "2\n");
    assertFalse(tool.isShowing());
    TestClient.feed(tool, "1\n");
    assertTrue(tool.isShowing());
  }

  @Test
  public void clearsTheDrawing() throws Exception {
    TestClient.feed(tool, "5,0.5,0.5\n");
    assertTrue(TestClient.lit(paint(), s, 0.5, 0.5, WHITE));
    TestClient.feed(tool, "3\n");
    assertFalse(TestClient.lit(paint(), s, 0.5, 0.5, WHITE));
  }

  @Test(timeout = 30000)
  public void quitEndsTheProgram() throws Exception {
    String classes = new File(JgraphClient.class.getProtectionDomain().getCodeSource()
                              .getLocation().toURI()).getPath();
    // Runs a separate JVM from the same class directory, so that quitting does not end the test's
    // own JVM.
    Process p = new ProcessBuilder("java", "-cp", classes, "JgraphClient")
                    .redirectErrorStream(true).start();
    OutputStream in = p.getOutputStream();
    // Shows the window, then sends the quit code, 4. The child must then exit on its own with
    // status 0 within 20 seconds.
    in.write("1\n4\n".getBytes());
    in.flush();
    assertTrue(p.waitFor(20, TimeUnit.SECONDS));
    assertEquals(0, p.exitValue());
  }

  @Test
  public void drawsEachObjectOfALineWhereGiven() throws Exception {
    // One line can carry several objects. The first line gives three dots as x,y pairs, the second
    // two lines as four numbers each, and the third two circles as x,y,radius.
    TestClient.feed(tool, "5,0.2,0.5,0.5,0.5,0.8,0.5\n"
                          + "6,-0.8,0.8,-0.2,0.8,-0.8,-0.8,-0.2,-0.8\n"
                          + "7,0.5,-0.5,0.2,-0.5,0.5,0.2\n");
    BufferedImage img = paint();
    assertTrue(TestClient.lit(img, s, 0.2, 0.5, WHITE));
    assertTrue(TestClient.lit(img, s, 0.5, 0.5, WHITE));
    assertTrue(TestClient.lit(img, s, 0.8, 0.5, WHITE));
    // The midpoints of the two lines, at y = 0.8 and y = -0.8.
    assertTrue(TestClient.lit(img, s, -0.5, 0.8, WHITE));
    assertTrue(TestClient.lit(img, s, -0.5, -0.8, WHITE));
    // Rightmost points of the circles of radius 0.2 centred at (0.5,-0.5) and (-0.5,0.5).
    assertTrue(TestClient.lit(img, s, 0.7, -0.5, WHITE));
    assertTrue(TestClient.lit(img, s, -0.3, 0.5, WHITE));
  }

  @Test
  public void drawsTextFromItsAnchor() throws Exception {
    Rectangle r = text("8,0.2,0.5,0,Hello\n");
    // Justification 104, set by the reset, keeps the text's left edge within 3 pixels of the
    // anchor.
    assertTrue(Math.abs(r.x - s.xVal(0.2)) <= 3);
    assertTrue(r.y + r.height <= s.yVal(0.5) + 1);
  }

  @Test
  public void setsTheLineStyle() throws Exception {
    TestClient.feed(tool, "9,97,5\n6,-0.8,0.5,0.8,0.5\n");
    BufferedImage img = paint();
    int y = s.yVal(0.5);
    // A width of 5 lights pixels two above and two below the centre row.
    assertEquals(WHITE, img.getRGB(s.xVal(0.3), y - 2) & 0xffffff);
    assertEquals(WHITE, img.getRGB(s.xVal(0.3), y + 2) & 0xffffff);

    TestClient.feed(tool, "3\n9,100,1\n6,-0.8,0.5,0.8,0.5\n");
    img = paint();
    int lit = 0, from = s.xVal(-0.8), to = s.xVal(0.8);
    for (int x = from; x < to; x++)
      if ((img.getRGB(x, y) & 0xffffff) == WHITE) lit++;
    // With style 100 the line has gaps. Fewer than 70% of the pixels along its centre row may be
    // lit, but at least one must be.
    assertTrue("dashed: " + lit + " of " + (to - from), lit > 0 && lit < (to - from) * 7 / 10);
  }

  @Test
  public void setsColoursForLaterObjectsAndTheBackground() throws Exception {
    TestClient.feed(tool, "6,-0.8,0.8,0.8,0.8\na,49,255\na,51,16711680\n6,-0.8,0.5,0.8,0.5\n");
    BufferedImage img = paint();
    assertEquals(BLUE, img.getRGB(2, 2) & 0xffffff);
    assertTrue(TestClient.lit(img, s, 0.3, 0.8, WHITE));
    assertTrue(TestClient.lit(img, s, 0.3, 0.5, RED));
  }

  @Test
  public void setsTheDataRange() throws Exception {
    // One range sets both axes, here to 0..4. The dot at (3,3) lies outside the old -1..1 range.
    TestClient.feed(tool, "b,0,4\n5,3,3\n");
    BufferedImage img = paint();
    assertEquals(0.0, s.min.y, 0.0);
    assertEquals(4.0, s.max.x, 0.0);
    assertTrue(s.xVal(0) >= 0 && s.xVal(4) < img.getWidth());
    assertTrue(s.yVal(4) >= 0 && s.yVal(0) < img.getHeight());
    assertTrue(TestClient.lit(img, s, 3, 3, WHITE));
  }

  @Test
  public void setsTheFont() throws Exception {
    // Font 102 at sizes 12 and 30, then 103 at 30. The larger size must be more than twice as
    // wide, and 103 must be wider still at the same size.
    int small = text("c,102,12\n8,0.2,0.5,0,WWWW\n").width;
    int large = text("c,102,30\n8,0.2,0.5,0,WWWW\n").width;
    int bold = text("c,103,30\n8,0.2,0.5,0,WWWW\n").width;
    assertTrue(large > 2 * small);
    assertTrue(bold > large);
  }

  @Test
  public void setsTheTextAngleAndJustification() throws Exception {
    int x = s.xVal(0.2), y = s.yVal(0.5);
    Rectangle up = text("d,90,104\n8,0.2,0.5,0,Hello\n");
    // At angle 90 the text runs upward from the anchor, so it is much taller than wide and extends
    // more than 20 pixels above it.
    assertTrue(up.height > 2 * up.width && up.y < y - 20);
    Rectangle right = text("d,0,106\n8,0.2,0.5,0,Hello\n");
    assertTrue(right.x + right.width <= x + 1);
    Rectangle centre = text("d,0,105\n8,0.2,0.5,0,Hello\n");
    assertTrue(centre.x < x - 10 && centre.x + centre.width > x + 10);
  }

  @Test
  public void reportsMistakesAndReadsOn() throws Exception {
    // Each bad line is reported on System.err and reading continues. The final dot at (-0.5,0.5)
    // is still expected on the canvas.
    String err = TestClient.feed(tool, "x\n\n5,0.5,0.5,bad,1\n6,0,0,1\n9,120,1\na,60,0\n"
                                       + "c,110,12\nd,0,110\n5,-0.5,0.5\n");
    assertTrue(err, err.contains("Illegal instruction"));
    assertTrue(err, err.contains("Badly formatted number"));
    assertTrue(err, err.contains("Missing field in :6,0,0,1"));
    assertTrue(err, err.contains("Non existent linestyle code"));
    assertTrue(err, err.contains("Non existent object code"));
    assertTrue(err, err.contains("Non existent fontstyle code"));
    assertTrue(err, err.contains("Non existent text justification code"));
    BufferedImage img = paint();
    assertTrue(TestClient.lit(img, s, 0.5, 0.5, WHITE));
    assertTrue(TestClient.lit(img, s, -0.5, 0.5, WHITE));
  }

  @Test(timeout = 10000)
  public void endOfInputEndsReadingAndTheWindowStays() {
    // The input has no trailing newline. It must end reading without an error message and leave
    // the window showing.
    String err = TestClient.feed(tool, "5,0.5,0.5");
    assertEquals("", err);
    assertTrue(tool.isShowing());
  }
}
