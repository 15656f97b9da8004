/*
 * The help menu: its single Manual item opens a FileViewer on the help text, and Macros.helpType
 * decides whether that text is read from a file, a JAR or a URL.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

class InfoMenu extends JMenu implements ActionListener {

  JMenuItem ihelp = new JMenuItem("Manual");

  public InfoMenu(String label, JgraphClient tool) {

      super(label);

      setMnemonic('h');
      ihelp.addActionListener(this);
      ihelp.setMnemonic('m');

      add(ihelp);
  }

  public void actionPerformed(ActionEvent e) {

    new FileViewer(Macros.helpText,"JgraphClient",Macros.helpType);
  }
}
