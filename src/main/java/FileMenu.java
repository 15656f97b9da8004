/*
 * Builds the File menu and dispatches its items. Print sends the canvas through a print dialog,
 * and Save to JPG writes the canvas image to a chosen file. Save to PS only shows a note, and Quit
 * exits. actionPerformed finds the chosen item's index by matching its label, then switches on
 * that index.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

class FileMenu extends GenericMenu implements ActionListener {

  String[] save2Jpg = {"uname","-a"};

  JMenuItem[] items = {new JMenuItem("Print"),
                       new JMenuItem("Save to JPG"),
                       new JMenuItem("Save to PS"),
                       new JMenuItem("Quit")};

  public FileMenu(String label, JgraphClient tool) {

    super(label,tool);

    this.tool = tool;

    addItems(items);

    setMnemonic('f');
  }

  public void printGraphics(Printable p) {

    PrinterJob job = PrinterJob.getPrinterJob();

    job.setPrintable(p);

    // Nothing prints if the user cancels the dialog, and print failures are only reported as a
    // stack trace.
    if (job.printDialog()) {

      try {
        job.print();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void exportCanvasAsJpeg() {

    Image2Jpeg i2j = new Image2Jpeg();
    JFileChooser fc = new JFileChooser(new File(".")); 

    // The open dialog picks the target, and the file's whole path is handed to the compressor.
    if (fc.showOpenDialog(tool) == JFileChooser.APPROVE_OPTION)
      i2j.compress(tool.canvas.getCanvasImage(),fc.getSelectedFile().getPath());
  }

  public void exportCanvasAsPs() {

    Debug.infoMessage("\nThis isn't yet implemented, but can be easily achieved\n"+
                       "by using the Print menu (and then print to File)");
  }

  public void actionPerformed(ActionEvent e) {

    switch(getId(e,items)) {
      case 0 : printGraphics(tool.canvas);
               break;

      case 1 : exportCanvasAsJpeg();
               break;

      case 2 : exportCanvasAsPs();
               break;

      // Quit, at index 3, lands here, as would any label that matches no item, since getId then
      // returns 4.
      default : System.exit(0);
    }
  }
}
