/*
 * Base for the application's menus: it keeps the client, registers itself as the listener on each
 * item it adds, and maps an action event back to an item index.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

abstract class GenericMenu extends JMenu implements ActionListener {

  JgraphClient tool;

  public GenericMenu(String label, JgraphClient tool) {

    super(label);

    this.tool = tool;
  }

  public void addItems(JMenuItem[] items) {

      for(int i=0;i<items.length;i++) {

        items[i].addActionListener(this);
        add(items[i]);
      }
    }

  public int getId(ActionEvent e, JMenuItem[] items) {

    int i=0;

    while(i<items.length && !e.getActionCommand().equals(items[i].getText()))
          i++;

    // Returns items.length when no label matches; when two items share a label, the first one
    // wins.
    return i;
  }

  public void actionPerformed(ActionEvent e) {}
}
