/*
 * Options menu whose four items toggle the axes, toggle the fixed aspect ratio, open the
 * data-range dialog and call mouse.toggleVertReverse, each through the client's viewport.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class OptionsMenu extends GenericMenu implements ActionListener {
 
  JMenuItem items[] = {new JMenuItem("Toggle Show Axes"),
                       new JMenuItem("Toggle Keep Aspect"),
                       new JMenuItem("Set new datarange"),
                       new JMenuItem("Reverse Zoombox")};

  public OptionsMenu(String title, JgraphClient tool) {
     super(title, tool);
     addItems(items);
     setMnemonic('o');
  }

  public void actionPerformed(ActionEvent e) {
     // Cases 0 to 3 match the positions in items, so reordering the array means renumbering the
     // cases.
     switch(getId(e, items)) {
       case 0: tool.viewport.canvas.toggleAxes();
               break;
       case 1: tool.viewport.scaler.toggleFixedRatio();
               break;
       case 2: tool.viewport.scaler.showDataRangeDialog();
               break;
       case 3: tool.viewport.mouse.toggleVertReverse();
               break;
     }
  }
}
