/*
 * A dialog where the user types a new minimum and maximum for the scaler's data range. The
 * constructor builds a seven-row grid: prompt, spacer, two labelled fields, spacer, the OK/Cancel
 * button row and a final spacer. It then shows itself at once. The button panel calls
 * setNewDataRange when OK is pressed and disposes the dialog on either button, so the range
 * changes only through OK.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class DataRangeDialog extends JDialog  {

  private String          prompt = Macros.dataRangeDialogPrompt;
  private LabelTextField  min,max;
  private JPanel          panel;
  private JButtonPanel    bpanel;
  private JLabel          label;
  private int             gap = Macros.gapBetweenFields;
  private Container       jc;
  private Scaler          scaler;

  public DataRangeDialog(Scaler S, String lo, String hi) {

    super();
    setSize(Macros.dialogSize);

    scaler = S;
    jc = getContentPane();

    panel = new JPanel();
    bpanel = new JButtonPanel(this);

    label = new JLabel(prompt,
                       SwingConstants.CENTER);

    // The fields are prefilled with lo and hi, so pressing OK without edits passes those same
    // strings back to the scaler.
    min = new LabelTextField("Minimum",lo,60);
    max = new LabelTextField("Maximum",hi,60);

    panel.setLayout(new GridLayout(7,1));
    panel.setBorder(new CompoundBorder(new EmptyBorder(Macros.borderInsets),
                                       new EtchedBorder()));

    panel.add(label);
    panel.add(Box.createVerticalStrut(gap));
    panel.add(min);
    panel.add(max);
    panel.add(Box.createVerticalStrut(gap));
    panel.add(bpanel);
    panel.add(Box.createVerticalStrut(gap));

    jc.add(panel);
    show();
  }

  // This could do more error checking on the input data-range

  public void setNewDataRange() {

      // Field contents go to the scaler exactly as typed, minimum first.
      scaler.setDataRange(min.getContent(),max.getContent());
  }

  public Insets getInsets() {
    return Macros.borderInsets;
  }

  // For trial use

  public static void main(String args[]) {

    // A whole client is built here so that its scaler can be used for the trial.
    Scaler S = new JgraphClient().scaler;

    new DataRangeDialog(S,"0","10");
  }
}
