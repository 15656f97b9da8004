import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/*************************************************************************

   Class  LogViewer

   Show the output written to System.out and System.err in a textarea

 **************************************************************************/

class LogViewer extends JFrame implements Runnable, WindowListener, ActionListener {

	private JTextArea    text ;
	private Container    jc ;
	private Thread       thread ;
	private PipedOutputStream pout ;
	public PrintStream  out ;
	private PipedInputStream  pin ;
	private PrintStream termout ;
	private PrintStream termerr ;
	

	/**
	 * Built on the calling thread; from here on System.out and System.err both go into the text
	 * area until removeWindow.
	 */
	public LogViewer(String title) {

		pout = new PipedOutputStream() ;
		out = new PrintStream(pout) ;
		pin = new PipedInputStream() ;
		// Connected here, so what is printed before the reader thread runs waits in the pipe.
		try { pin.connect(pout) ; } catch(IOException e) {}
		createWidgets(title) ;
		setSize(Macros.logViewSize) ;
		addWindowListener(this) ;
		
	/* attach 'out' print stream to system runtime streams */
	
		termout = System.out ;
		termerr = System.err ;
		System.setOut(out) ;
		System.setErr(out) ;
		
	/* start separate thread to take care of piped input */
	
		thread = new Thread(this) ;
		thread.start() ;
		setVisible(true) ;
	}


	public void run() {
	
		InputStreamReader irin = new InputStreamReader(pin) ;
		BufferedReader brin = new BufferedReader(irin) ;		
		// Minimum priority, so copying log lines yields to the drawing threads.
		thread.setPriority(Thread.MIN_PRIORITY) ;
		while(true) {
			try {
				String line = brin.readLine() ;
				text.append(line + "\n") ;
			}
			// Reading throws while the last thread that wrote has ended; the next write mends the
			// pipe, so the loop waits and reads on.
			catch(IOException e) {
				try { Thread.sleep(100) ; } catch(InterruptedException ie) {}
			}
		}
	}	


	private void createWidgets(String title) {
	
		JScrollPane  scrollPane = new JScrollPane() ;
		JPanel       panel = new JPanel() ;
		JButton      dismiss = new JButton("Dismiss") ;
		setTitle(title) ;
		text = new JTextArea() ;
		// Both scrollbars are always shown, so long lines scroll instead of wrapping.
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS) ;
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS) ;
		jc = getContentPane() ;
		scrollPane.getViewport().add(text) ;
		jc.add(scrollPane,BorderLayout.CENTER) ;
		panel.add(dismiss) ;
		jc.add(panel,BorderLayout.SOUTH) ;
		dismiss.addActionListener(this) ;
		text.setEditable(false) ;
		text.setFont(Macros.dfltFont) ;
		}
		
		
	private void removeWindow() {
	
		// Output returns to the terminal; the reader thread stays blocked on the pipe.
		System.setOut(termout) ;
		System.setErr(termerr) ;
		setVisible(false) ;
	}
	
		
	public void actionPerformed(ActionEvent e) { removeWindow() ; }


	public void windowClosing(WindowEvent e) { removeWindow() ; }


	public void 	windowActivated(WindowEvent e) {} 


	public void	windowClosed(WindowEvent e) {}


	public void 	windowDeactivated(WindowEvent e) {}
  
       
	public void 	windowDeiconified(WindowEvent e) {}


	public void	windowIconified(WindowEvent e) {}


	public void 	windowOpened(WindowEvent e) {}


	public static void main(String argv[]) {

		// argv[0] must be given; with no argument this throws ArrayIndexOutOfBoundsException.
		new LogViewer(argv[0]) ;	// 1st arg = window title
	   
	}

}
/*================================= EOF ===========================================*/
