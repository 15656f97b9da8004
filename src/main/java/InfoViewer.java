/*
 * A frame that shows a read-only message in a scrolling bold text area, with a Dismiss button
 * below it. The constructors build the widgets, size the frame and append the message, and the
 * four-argument constructor also sets visibility. Both Dismiss and closing the window hide and
 * dispose the frame.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// Used to create and display non-editable messages of some length

class InfoViewer extends JFrame implements WindowListener,ActionListener,Runnable {

  private String    title;
  private JTextArea text;
  private Container jc;

  static final int DEFAULT=0;

  int infoType;

  Thread thread = new Thread(this);

  // A message viewer of the given size

  public InfoViewer(String title, String message, Dimension size) {

    createWidgets(title);

    setSize(size);
    addWindowListener(this);

    // A newline is added after the message, so the text always ends on a fresh line.
    text.append(message+"\n");

    infoType=DEFAULT;
  }

  public InfoViewer(String title, String message, Dimension size, boolean show) {

    this(title,message,size);

    // Passing false builds the window without showing it; Debug always passes true.
    setVisible(show);
  }

  // Lowers the viewer thread's priority and appends a blank line

  public void run() {

    thread.setPriority(Thread.MIN_PRIORITY);

    text.append("\n");
  }

  private void createWidgets(String title) {

      JScrollPane jsp = new JScrollPane();
      JPanel panel = new JPanel();
      JButton button = new JButton("Dismiss");

      setTitle(title);
      text = new JTextArea();

      jc = getContentPane();
      // The text area fills the centre of the border layout, with the button panel below it in the
      // south.
      jsp.getViewport().add(text);
      jc.add(jsp,"Center");

      panel.add(button);
      jc.add(panel,"South");

      button.addActionListener(this);
      text.setEditable(false);
      text.setFont(Macros.boldFont);
    }

  private void removeWindow() {

  // Cleanup code, and THEN have the window disappear

  this.setVisible(false);
  this.dispose();
  }
 
  /**
   * Closing from the title bar takes the same path as Dismiss.
   */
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

  public static void main(String args[]) {

    // Trial entry point: the first argument is the title and the second the message, shown in a
    // 300 by 300 window.
    new InfoViewer(args[0],args[1],new Dimension(300,300),true);
  }
}
