import java.awt.Color;
import java.io.IOException;

/******************************************************************
 
        class JgraphTest2 :

	object used for testing ; extends JgraphClient 
	 
 ******************************************************************/

public class JgraphTest2 extends JgraphClient {

	/**
	 * Blocks until one byte can be read from standard input; an IOException is ignored.
	 */
	private void getchar() {
	
		try { System.in.read() ; } catch (IOException e ) {}
	}

	public void doTests() {
	
		/* toggle dialogs */
	
		System.err.println("Press a key to enable graphic screen ...\n") ;
		getchar() ;		
		graphon() ;
		System.err.println("Graphics now enabled\n") ;
		System.err.println("Press a key to start drawing ...\n") ;
		getchar() ;

		/* test all main commands */

		clrmap() ;
		// The byte arguments are the character codes of the JgraphClient constants: '1' BACKGRCOL,
		// '2' DOTCOL, '3' LINECOL, '4' CIRCLECOL, '5' TEXTCOL.
		setcolor((byte)'1',Color.black) ;
		// Both axes run from 0 to 600, so every coordinate below falls in that range.
		setdatarange(0.0,600.0) ;
		setcolor((byte)'2',Color.white) ;
		jdot(250.0,350.0) ;
		setcolor((byte)'3',Color.green) ;
		jline(200.0,300.0,450.0,10.0) ;
		jline(10.0,10.0,400.0,10.0) ;
		setcolor((byte)'3',Color.red) ;
		jline(20.0,20.0,400.0,300.0) ;
		setcolor((byte)'3',Color.blue) ;
		jline(30.0,30.0,200.0,400.0) ;
		settextattr(0,(byte)104) ;	// justify this one to the left; angle = 0
		setcolor((byte)'5',Color.red) ;
		jtext(100.0,200.0,"Text number 1") ;
		System.err.println("Press a key to erase the screen\n") ;
		getchar() ;
		clrmap() ;
		setcolor((byte)'1',Color.blue) ;
		System.err.println("Press a key to continue\n") ;
		getchar() ;
		// 'a' is SOLID, so 4 is the line width.
		setstyle((byte)'a',4) ;
		setcolor((byte)'3',Color.yellow) ;
		jline(30.0,30.0,200.0,400.0) ;
		setcolor((byte)'4',Color.orange) ;
		jcircle(300.0,450.0,100.0) ;
		// 'd' is DASHED and 'e' LONGDASHED; the second argument is the density.
		setstyle((byte)'d',2) ;
		jcircle(250.0,350.0,75.0) ;
		settextattr(45,(byte)105) ; 	// justify this one to the center; angle = 45
		setcolor((byte)'5',Color.red) ;
		jtext(100.0,400.0,"Text number 2") ;
		setcolor((byte)'3',Color.magenta) ;
		jline(30.0,60.0,400.0,400.0) ;
		setstyle((byte)'e',6) ;
		setcolor((byte)'3',Color.white) ;
		jline(30.0,70.0,500.0,300.0) ;
		settextattr(90,(byte)104) ;	// justify this one to the left; angle = 90
		// 103 is 'g', TEXTBOLD.
		setfont((byte)103,18) ;
		setcolor((byte)'5',Color.green) ;
		jtext(100.0,200.0,"Text number 3") ;
		settextattr(0,(byte)104) ;	// justify this one to the left; angle = 0
		// 102 is 'f', TEXTPLAIN.
		setfont((byte)102,18) ;
		setcolor((byte)'5',Color.yellow) ;
		jtext(100.0,300.0,"Text number 4") ;
		settextattr(180,(byte)104) ;	// justify this one to the left; angle = 180
		setcolor((byte)'5',Color.orange) ;
		// x = 600 is the right edge of the data range.
		jtext(600.0,300.0,"Text number 5") ;
		settextattr(270,(byte)104) ;	// justify this one to the left; angle = 270
		setcolor((byte)'5',Color.red) ;
		jtext(300.0,400.0,"Text number 6") ;
		setcolor((byte)'3',Color.yellow) ;
		jline(30.0,50.0,200.0,420.0) ;
		System.err.println("Press a key to exit ...") ;
		getchar() ;
		System.exit(0) ;

		
	}

 
   public static void main(String argv[]) {

		new JgraphTest2().doTests() ;
		
	}
}

/*========================= END OF FILE ===============================*/
