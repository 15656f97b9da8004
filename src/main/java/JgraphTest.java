/*
 * Runs a fixed drawing script on the inherited frame: one batch of objects, a two-second pause,
 * new colors, stroke and font for a second batch, then a wait on standard input before exiting.
 */
import java.awt.Color;
import java.io.IOException;

/******************************************************************
 
        class JgraphTest :

	object used for testing ; extends JgraphClient 
	 
 ******************************************************************/

public class JgraphTest extends JgraphClient {

	public void doTests() {
	
		Debug.print("Now executing doTests !") ;

		showWindow() ;
		// Calls go straight to the manager, skipping the repaint that jdot or jline adds, so the
		// canvas.repaint calls refresh each batch; coordinates stay inside the default data range
		// (-1,-1) to (1,1).
		manager.clearAllObjects() ;
		manager.createDot(new Vertex(0.8,0.7)) ;
		manager.createLine(new Vertex(0.1,0.2),new Vertex(0.2,0.6)) ;
		manager.createCircle(new Vertex(0.4,0.8),0.2) ;
		manager.setNewColor(TEXTCOL,Color.red) ;
		manager.setNewFont(TEXTPLAIN,14) ;
		manager.createText(new Vertex(0.2,0.1),"Text string 1") ;
		manager.setNewColor(LINECOL,Color.green) ;
		canvas.repaint() ;
		try { Thread.sleep(2000) ; } catch(InterruptedException e) {}
		manager.setNewColor(BACKGRCOL,Color.yellow) ;
		manager.setNewColor(LINECOL,Color.blue) ;
		manager.setNewStyle(DASHED,12.0f) ;
		manager.createLine(new Vertex(0.0,0.9),new Vertex(0.9,0.2)) ;
		manager.setNewStyle(SOLID,4.0f) ;
		manager.setNewColor(CIRCLECOL,Color.magenta) ;
		manager.createCircle(new Vertex(0.4,0.1),0.5) ;
		manager.createLine(new Vertex(0.3,0.75),new Vertex(0.1,0.5)) ;
		manager.setNewColor(TEXTCOL,Color.cyan) ;
		manager.setNewFont(TEXTBOLD,24) ;
		manager.createText(new Vertex(0.2,0.3),"Text string 2") ;
		canvas.repaint() ;
		System.err.println("Press a key to exit ...") ;
		// Blocks until a byte arrives; a read error is ignored and the program exits anyway.
		try { System.in.read() ; } catch (IOException e ) {}
		System.exit(0) ;
	}

 
   public static void main(String argv[]) {

		new JgraphTest().doTests() ;
		
	}
}

/*========================= END OF FILE ===============================*/
