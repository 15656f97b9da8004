import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Test helper: feeds command lines to a CommandParser, paints the canvas into an image and finds
 * what it drew. ToolCanvas sets up its scale only once a JVM, so each test class runs in a fork
 * of its own with one client.
 */
final class TestClient {

  /** Runs the call with System.out or System.err (err) caught, and returns what it printed. */
  static String printed(boolean err, Runnable call) {
    PrintStream old = err ? System.err : System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    PrintStream to = new PrintStream(buf, true);
    if (err) System.setErr(to); else System.setOut(to);
    try {
      call.run();
    } finally {
      if (err) System.setErr(old); else System.setOut(old);
    }
    return buf.toString();
  }

  /** Runs the lines through a CommandParser as JgraphClient.main does; returns System.err. */
  static String feed(final JgraphClient tool, String lines) {
    InputStream in = System.in;
    System.setIn(new ByteArrayInputStream(lines.getBytes()));
    try {
      return printed(true, new Runnable() {
        public void run() {
          new CommandParser(tool);
        }
      });
    } finally {
      System.setIn(in);
    }
  }

  /** Paints the canvas, on the event thread, into an image of its size. */
  static BufferedImage paint(final JgraphClient tool) throws Exception {
    final BufferedImage[] img = new BufferedImage[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        img[0] = new BufferedImage(tool.canvas.getWidth(), tool.canvas.getHeight(),
                                   BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img[0].createGraphics();
        tool.canvas.paint(g);
        g.dispose();
      }
    });
    return img[0];
  }

  /** What the window shows of the canvas once the event queue has settled. */
  static BufferedImage screen(JgraphClient tool) throws Exception {
    for (int i = 0; i < 2; i++) {
      SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
      Thread.sleep(100);
    }
    return new Robot().createScreenCapture(new Rectangle(tool.canvas.getLocationOnScreen(),
                                                   tool.canvas.getSize()));
  }

  /** True when a pixel within one of the data point (x,y) has the colour rgb. */
  static boolean lit(BufferedImage img, Scaler s, double x, double y, int rgb) {
    int px = s.xVal(x), py = s.yVal(y);
    for (int i = px - 1; i <= px + 1; i++)
      for (int j = py - 1; j <= py + 1; j++)
        if (i >= 0 && j >= 0 && i < img.getWidth() && j < img.getHeight()
            && (img.getRGB(i, j) & 0xffffff) == rgb)
          return true;
    return false;
  }

  /** The bounds of all pixels of colour rgb, or null when there are none. */
  static Rectangle extent(BufferedImage img, int rgb) {
    Rectangle r = null;
    for (int x = 0; x < img.getWidth(); x++)
      for (int y = 0; y < img.getHeight(); y++)
        if ((img.getRGB(x, y) & 0xffffff) == rgb) {
          if (r == null) r = new Rectangle(x, y, 1, 1);
          else r.add(new Rectangle(x, y, 1, 1));
        }
    return r;
  }

  /** The components of that type in c, c itself included. */
  static <T> List<T> find(Component c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    if (type.isInstance(c)) found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        found.addAll(find(child, type));
    return found;
  }

  /** The first component of that type in a showing window, waited for up to five seconds. */
  static <T> T showing(Class<T> type) throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows())
        if (w.isShowing() && !find(w, type).isEmpty()) return find(w, type).get(0);
      Thread.sleep(50);
    }
    return null;
  }
}
