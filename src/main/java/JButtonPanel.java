/*
 * A horizontal row of OK and Cancel buttons for a DataRangeDialog, spaced by struts and colored
 * from parallel arrays. Either button closes the dialog, and only OK first applies the new range.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;

class JButtonPanel extends Box implements ActionListener {

  private JButton buttons[];

  private static final int OK=0;
  private static final int CANCEL=1;

  private String     butText[]  = {"OK","Cancel"};
  private Color      butColor[] = {Color.blue,Color.yellow};

  private DataRangeDialog dialog;

  public JButtonPanel(DataRangeDialog input) {

    super(BoxLayout.X_AXIS);

    dialog = input;
    buttons = new JButton[butText.length];

    add(createHorizontalStrut(30));

    // butText and butColor are indexed together, so index 0 is a blue OK and index 1 a yellow
    // Cancel, matching the OK and CANCEL constants.
    for(int i=0;i<butText.length;i++) {
      
      add(buttons[i]=new JButton(butText[i]));
      add(createHorizontalStrut(50));

      buttons[i].setBackground(butColor[i]);
      buttons[i].addActionListener(this);
    }
  }

  public void actionPerformed(ActionEvent e) {

    if (e.getActionCommand().equals(buttons[OK].getText()))
          dialog.setNewDataRange();

    dialog.dispose();      
  }
}
