/*
 * Checks the text windows. Help > Manual loads the manual through a jar URL, FileViewer shows a
 * file or nothing, LogViewer shows lines printed to System.out until it is dismissed, and
 * InfoViewer.main shows a message. Each viewer's text is read from its first JTextArea. Every
 * window is disposed after each test so later lookups by TestClient.showing cannot find a stale
 * one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Help > Manual and the viewer windows. */
public class ViewerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @After
  public void closeWindows() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  private static String text(Window w) {
    return TestClient.find(w, JTextArea.class).get(0).getText();
  }

  @Test(timeout = 30000)
  public void helpManualShowsTheManualFromTheJar() throws Exception {
    // Packs the manual from the test classpath into a temporary jar, then points Macros.helpText
    // at the entry inside it with a jar: URL.
    File jar = folder.newFile("JgraphClient.jar");
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
    out.putNextEntry(new ZipEntry("README.jgraphlib"));
    out.write(Files.readAllBytes(new File(FileViewer.class.getResource("/README.jgraphlib")
                                          .toURI()).toPath()));
    out.close();
    Macros.helpText = "jar:" + jar.toURI() + "!/README.jgraphlib";

    // Help is opened with a null event; the viewer is then looked up among the showing windows.
    new InfoMenu("Help", null).actionPerformed(null);
    FileViewer v = TestClient.showing(FileViewer.class);
    assertNotNull(v);
    assertEquals("JgraphClient", v.getTitle());
    assertTrue(text(v).contains("5,x,y"));
    assertTrue(text(v).contains("Reverse Zoombox"));
  }

  @Test
  public void fileViewerShowsAFileOrNothingWhenItIsMissing() throws Exception {
    File f = folder.newFile("lines.txt");
    Files.write(f.toPath(), Arrays.asList("first line", "second line"));
    FileViewer v = new FileViewer(f.getPath(), "Lines");
    assertEquals("Lines", v.getTitle());
    // Each line of the file comes back followed by a newline.
    assertEquals("first line\nsecond line\n", text(v));

    final FileViewer[] missing = new FileViewer[1];
    final String path = new File(folder.getRoot(), "missing.txt").getPath();
    // The missing file is reported on System.err while the viewer still opens, with empty text.
    String err = TestClient.printed(true, new Runnable() {
      public void run() {
        missing[0] = new FileViewer(path);
      }
    });
    assertEquals("", text(missing[0]));
    assertTrue(err, err.contains("not found"));
  }

  @Test(timeout = 30000)
  public void logViewerShowsPrintedLinesUntilDismissed() throws Exception {
    PrintStream out = System.out;
    LogViewer v = new LogViewer("Log");
    try {
      assertEquals("Log", v.getTitle());
      // A line printed from a thread that has already ended must still reach the viewer.
      Thread ended = new Thread(new Runnable() {
        public void run() {
          System.out.println("a logged line");
        }
      });
      ended.start();
      ended.join();
      while (!text(v).contains("a logged line")) Thread.sleep(50);
      System.out.println("a line after that thread ended");
      while (!text(v).contains("after that thread ended")) Thread.sleep(50);
    } finally {
      // Dismissing the viewer in finally keeps System.out from staying redirected when an
      // assertion fails. The check afterwards expects the original stream back.
      v.actionPerformed(null);
    }
    assertSame(out, System.out);
  }

  @Test
  public void infoViewerShowsItsMessageUnderItsTitle() throws Exception {
    InfoViewer.main(new String[] {"A title", "A message"});
    InfoViewer v = TestClient.showing(InfoViewer.class);
    assertNotNull(v);
    assertEquals("A title", v.getTitle());
    assertTrue(text(v).contains("A message"));
  }
}
