import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

class ToolHeader extends JMenuBar {
  JgraphClient tool;

  public ToolHeader(JgraphClient tool) {
    this.tool = tool;
    setFont(Macros.boldFont);
    // Heavyweight popups are needed so menus are not hidden behind the heavyweight AWT panel and
    // scrollbars below.
    JPopupMenu.setDefaultLightWeightPopupEnabled(false);
    add(new FileMenu("File", tool ));
    add(new OptionsMenu("Options", tool));
    // 100-pixel struts keep the label apart from the menus on either side.
    add(Box.createHorizontalStrut(100));
    add(new JLabel(Macros.copyright));
    add(Box.createHorizontalStrut(100));
    add(new InfoMenu("Help", tool ));
  }

  public Insets getInsets() {
    return Macros.smallInsets;
  }

}
