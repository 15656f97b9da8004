import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JFrame;

/******************************************************************
 
         class JgraphClient :
	 
	 Generic JgraphClient class 
 ******************************************************************/

public class JgraphClient extends JFrame {

/* use these macros to specify color type */

	public final static byte BACKGRCOL   = '1' ;
	public final static byte DOTCOL      = '2' ;
	public final static byte LINECOL     = '3' ;
	public final static byte CIRCLECOL   = '4' ;
	public final static byte TEXTCOL     = '5' ;

/* use these macros to specify style type */

	public final static byte SOLID      = 'a' ;  // solid line ; 2nd argument specifies width
	public final static byte DOTTED     = 'b' ;  // dotted line ; 2nd argument specifies density
	public final static byte DOTDASHED  = 'c' ;  // dotdashed line ; 2nd argument specifies density
	public final static byte DASHED     = 'd' ;  // dashed line ; 2nd argument specifies density
	public final static byte LONGDASHED = 'e' ;  // long dashed line ; 2nd argument specifies density
	
/* use these macros to specify font type */

	public final static byte TEXTPLAIN   = 'f' ; // plain text
	public final static byte TEXTBOLD    = 'g' ; // bold text
	
/* use these macros to specify text justification */

	public final static byte TEXTLEFT   = 'h' ; // left justified text
	public final static byte TEXTCENTER = 'i' ; // center justified text
	public final static byte TEXTRIGHT  = 'j' ; // right justified text

/* members */

	public ToolHeader   header ;  	 // main menu bar
	public ScrollCanvas viewport ;  // scrollpane with drawing canvas
	public ToolCanvas   canvas ;  	 // canvas to draw on ; part of viewport !
	public Scaler       scaler ;    // Scaler object within viewport !
	public ToolFooter   footer ; 	 // used for text input
	
	public ObjectManager manager ;
		
	public Dimension canvasSize ; // current canvas size : default or as read from data file or as changed by user

	public LogViewer logview ;

	public DataRangeDialog dialog ;

	/**
	 * Default data range is (-1,-1) to (1,1) until setdatarange or the scaler changes it.
	 */
	private Vertex min = new Vertex(-1.0,-1.0) ;	// lower-left corner in data-space ; default setting
	private Vertex max = new Vertex(1.0,1.0) ;	// upper-right corner in data-space ; default setting
	
	private Container jc ;
	
	private Thread thread ;

	private double	lastx ;
	private double	lasty ;

	/* constructor */
  
	   	   
	public JgraphClient() {
	    
		setSize(Macros.mainSize) ;
		canvasSize = Macros.canvasSize ;
		// canvas and scaler are taken from the viewport, so it must be built before anything that
		// reads them.
		viewport = new ScrollCanvas(this,canvasSize,min,max) ;
		canvas = viewport.canvas ;
		scaler = viewport.scaler ;
		header = new ToolHeader(this) ;
		footer = new ToolFooter(this) ;
		manager = new ObjectManager(this) ;

		setJMenuBar(header) ;
		jc = getContentPane() ;  
		jc.add(viewport,BorderLayout.CENTER) ;
		jc.add(footer,BorderLayout.SOUTH) ;

		// Closing this frame ends the whole process, not just the window.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE) ;
		doLayout() ;
	}	


	public void hideWindow() {
		setVisible(false) ;
	}


	public void showWindow() {
		setVisible(true) ;
	}


	public void clearWindow() {
		manager.clearAllObjects() ;  // removes all graphical objects and erases drawing area
		canvas.repaint() ;
	}


	/**
	 * Ends the JVM, so nothing after this call runs.
	 */
	public void killWindow() {
		setVisible(false) ;
		System.exit(0) ;
	}


/* menu bar callback actions */


	public void graphon() {		// fct used by CommandParser class
	
		showWindow() ;

	}


	public void clrmap() {		// fct used by CommandParser class
	
		clearWindow() ;
	}


	/**
	 * min becomes both coordinates of the lower-left corner and max both of the upper-right, so the
	 * range is always square. For example, setdatarange(0.0,600.0) gives (0,0) to (600,600).
	 */
	public void setdatarange(double min , double max) {
	
		scaler.setDataRange(new Vertex(min,min),new Vertex(max,max)) ;
	}


	public void setcolor(byte type , Color color) {
	
		manager.setNewColor(type,color) ;

	}
	
	
	public void setstyle(byte type , int style) {

		manager.setNewStyle(type,style) ;

	}


	public void setfont(byte type , int size) {
	
		manager.setNewFont(type,size) ;
										
	}
										

	public void settextattr(int angle , byte type) {
	
		manager.setTextAttr(angle,type) ;
										
	}
										

/* methods to manage graphic drawing items */


	public void jdot(double x , double y) {
	
		manager.createDot(new Vertex(x,y)) ;
		canvas.repaint() ;

	}


	public void jline(double x1 , double y1 , double x2 , double y2) {
		
		manager.createLine(new Vertex(x1,y1),new Vertex(x2,y2)) ;
		canvas.repaint() ;

	}


	/**
	 * Sets the start point for the next jplot without drawing anything.
	 */
	public void jsetplot(double x , double y) {
		
		lastx = x ;
		lasty = y ;

	}


	/**
	 * Draws from the last point to (x,y) and makes (x,y) the new start, so a run of jplot calls
	 * gives a connected polyline. Before any jsetplot the start is (0.0,0.0), the field default.
	 */
	public void jplot(double x , double y) {
	
		manager.createLine(new Vertex(lastx,lasty),new Vertex(x,y)) ;
		canvas.repaint() ;
		lastx = x ;
		lasty = y ;

	}


	public void jcircle(double x , double y , double radius) {
	
		manager.createCircle(new Vertex(x,y),radius) ;
		canvas.repaint() ;

	}


	public void jtext(double x , double y , String str) {
	
		manager.createText(new Vertex(x,y),str) ;
		canvas.repaint() ;

	}



	public void execCommand(String[] str) {

		try {
			// The child's output, with its error output joined to it, is read to its end before
			// waitFor, so the child cannot stall on a full pipe while this thread waits.
			Process p = new ProcessBuilder(str).redirectErrorStream(true).start() ;
		
			InputStreamReader is = new InputStreamReader(p.getInputStream()) ;
			BufferedReader br = new BufferedReader(is) ;

			String line ;
			while ((line = br.readLine()) != null) {
			    // Goes to System.out, which a LogViewer redirects into its text area.
			    System.out.println(line) ;
			}
			br.close() ;

			int exit = p.waitFor() ;
			Debug.print("Exit status: " + exit) ;

		} 
		
		catch (IOException e) {
			// Failures are only printed; the caller gets no sign that the command failed.
			System.err.println("IOException: " + e) ;
		} 
		
		catch (InterruptedException e) {
			System.err.println("Interrupted Exception: " + e) ;
		} 

	}


/* main */

	public static void main(String argv[]) {

		// The constructor never makes the frame visible; it stays hidden until showWindow or
		// graphon is called.
		JgraphClient jc = new JgraphClient() ;

		new CommandParser(jc) ;  // this one reads the jgraphlib commands and executes them
	
	}

}

/*========================= END OF FILE ===============================*/
