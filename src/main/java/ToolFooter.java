/*
 * Footer bar with a zoom readout label and two buttons, one to reset the zoom and one to clear all
 * objects. ScrollCanvas updates the label whenever the magnification changes.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ToolFooter extends JPanel implements ActionListener {
  
  private JLabel zoomlabel;
  private JgraphClient tool;
  private JButton []buttons;
  final private static int ZRST  = 0;
  final private static int CLEAR = 1;
  private String [] butText = {
    "Reset Zoom", "Clear", 
  };

  private Color [] butColor = {
     Color.blue, Color.yellow,
  };

  public ToolFooter(JgraphClient tool) {
    this.tool = tool;
    buttons = new JButton[butText.length];
    // One grid column per button, plus one for the label.
    setLayout(new GridLayout(1, buttons.length+1 , 10, 0));
    zoomlabel = new JLabel();
    setZoomLabel("1.0", "1.0");
    zoomlabel.setBackground(Color.white);
    add(zoomlabel);
    for (int i = 0; i < butText.length; i++) {
      add(buttons[i] = new JButton(butText[i]));
      buttons[i].setBackground(butColor[i]);
      buttons[i].addActionListener(this);
    }
  }

  public void setZoomLabel(String xzoom, String yzoom) {
    zoomlabel.setText(" Zoom: x="+xzoom+ ", "+
                   "y="+yzoom+" ");
  }

  public Insets getInsets() {
    return Macros.smallInsets;
  }

  public void actionPerformed(ActionEvent e) {
    int i;
    // Finds the button by its label text. With no match, i ends at buttons.length, matches no
    // case, and only the repaint runs.
    for (i = 0; i < buttons.length; i++) 
      if (e.getActionCommand().equals(buttons[i].getText())) break;
    switch(i) {
      // setScreenSize rescales and calls resetZoom, which returns to the full view.
      case ZRST:  tool.scaler.setScreenSize(tool.canvas.getSize());
                  break;
      case CLEAR: tool.manager.clearAllObjects();
                  break;
    }
    tool.canvas.repaint();
  }
}
