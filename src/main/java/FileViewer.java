import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

class FileViewer extends JFrame implements WindowListener,ActionListener {

  /**
   * These are the source kinds the constructor accepts; any other value is treated as a file on
   * disk.
   */
  static final int USEFILE=0;
  static final int USEJAR =1;
  static final int USEURL =2;

  static final int BUFFERSIZE=1024;

  private String         line;
  private BufferedReader bin;
  private JTextArea      text;
  private Container      jc;

    // Creates a frame which is a read-only viewer of text files.
    // The "source" is a string that specifies either :
    //    Name of a file on disk 
    // OR A URL to a location on WWW
    // OR A Name of a file stored inside a stand-alone JAR distribution
    // The latter two are specified by giving the "type" of the source
    // The default is a file on disk
    // This frame lists the text of the file and has a single "dismiss" button

    public FileViewer(String source, String title, int type) {

      // The widgets must exist before reading, since each line read is appended to the text area.
      createWidgets(title);

      setSize(Macros.fileViewSize);
      addWindowListener(this);

      switch(type) {

        case USEJAR : openFileInJar(source); 
                      break;
        case USEURL : openUrl(source);
                      break;
        default     : openFile(source);
      }

      // bin stays null when the source could not be opened
      if (bin != null) {
        try {

          // readLine strips line endings, so a newline is added back to each line. A read error
          // keeps whatever was read so far.
          while((line=bin.readLine())!= null) 
            text.append(line+"\n");
            
          bin.close();
        }
        catch(IOException e) {}
      }

      // The whole source is read before the frame becomes visible.
      setVisible(true); 
    }

    public FileViewer(String file, String title) {
      this(file,title,USEFILE);
    }

    public FileViewer(String file) {
      this(file,file,USEFILE);
    }

    public FileViewer(String file, int type) {
      this(file,file,type);
    }

    private void createWidgets(String title) {

      JScrollPane jsp = new JScrollPane();
      JPanel panel = new JPanel();
      JButton button = new JButton("Dismiss");

      setTitle(title);
      text = new JTextArea();

      jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

      jc = getContentPane();
      jsp.getViewport().add(text);
      jc.add(jsp,"Center");

      panel.add(button);
      jc.add(panel,"South");

      button.addActionListener(this);
      text.setEditable(false);
      text.setFont(Macros.monoFont);
    }

    /**
     * Leaves bin null on any failure, and the constructor checks for that before reading.
     */
    private void openUrl(String source) {

      try {
        URL u = new URL(source);

        InputStreamReader r = new InputStreamReader(u.openStream());
        bin = new BufferedReader(r,BUFFERSIZE);
      }

      catch(IOException e) {
        System.err.println("IO Error for "+source+": "+e);
      }
    }

    private void openFile(String source) {

      // FileNotFoundException is caught before IOException, its superclass, because the reverse
      // order would not compile.
      try {

        FileReader r = new FileReader(source);
        bin = new BufferedReader(r,BUFFERSIZE);
      }
      catch(FileNotFoundException e) {
        System.err.println("File "+source+" not found :"+e);
      }
      catch(IOException e) {
        System.err.println("IO Error for "+source+": "+e);
      }
    }

    /**
     * The source must be a jar: URL such as "jar:file:app.jar!/help.txt"; any other scheme makes
     * the cast throw ClassCastException.
     */
    private void openFileInJar(String source) {

      try {

        URL u = new URL(source);
        JarURLConnection juc = (JarURLConnection)u.openConnection();

        InputStream is = juc.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);

        bin = new BufferedReader(isr);
      }

      catch(IOException e) {

        System.err.println("IO Error for Jar file "+source+": "+e);
      }
    }

    /**
     * Hides the frame, then dispose releases its native resources.
     */
    private void removeWindow() {

    // Cleanup code, and THEN have the window disappear

    this.setVisible(false);
    this.dispose();
  }
 
  public void windowClosing(WindowEvent e) {
    removeWindow();
  }

  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}

  public void actionPerformed(ActionEvent e) {
    removeWindow();
  }

  // For trial purposes

  public static void main(String args[]) {

    // Expects the file name as the first argument.
    new FileViewer(args[0]);
  }
}
