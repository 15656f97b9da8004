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
		setcolor(BACKGRCOL,Color.black) ;
		// Both axes run from 0 to 600, so every coordinate below falls in that range.
		setdatarange(0.0,600.0) ;
		setcolor(DOTCOL,Color.white) ;
		jdot(250.0,350.0) ;
		setcolor(LINECOL,Color.green) ;
		jline(200.0,300.0,450.0,10.0) ;
		jline(10.0,10.0,400.0,10.0) ;
		setcolor(LINECOL,Color.red) ;
		jline(20.0,20.0,400.0,300.0) ;
		setcolor(LINECOL,Color.blue) ;
		jline(30.0,30.0,200.0,400.0) ;
		settextattr(0,TEXTLEFT) ;	// justify this one to the left; angle = 0
		setcolor(TEXTCOL,Color.red) ;
		jtext(100.0,200.0,"Text number 1") ;
		System.err.println("Press a key to erase the screen\n") ;
		getchar() ;
		clrmap() ;
		setcolor(BACKGRCOL,Color.blue) ;
		System.err.println("Press a key to continue\n") ;
		getchar() ;
		// For SOLID, 4 is the line width.
		setstyle(SOLID,4) ;
		setcolor(LINECOL,Color.yellow) ;
		jline(30.0,30.0,200.0,400.0) ;
		setcolor(CIRCLECOL,Color.orange) ;
		jcircle(300.0,450.0,100.0) ;
		// For DASHED and LONGDASHED the second argument is the density.
		setstyle(DASHED,2) ;
		jcircle(250.0,350.0,75.0) ;
		settextattr(45,TEXTCENTER) ; 	// justify this one to the center; angle = 45
		setcolor(TEXTCOL,Color.red) ;
		jtext(100.0,400.0,"Text number 2") ;
		setcolor(LINECOL,Color.magenta) ;
		jline(30.0,60.0,400.0,400.0) ;
		setstyle(LONGDASHED,6) ;
		setcolor(LINECOL,Color.white) ;
		jline(30.0,70.0,500.0,300.0) ;
		settextattr(90,TEXTLEFT) ;	// justify this one to the left; angle = 90
		setfont(TEXTBOLD,18) ;
		setcolor(TEXTCOL,Color.green) ;
		jtext(100.0,200.0,"Text number 3") ;
		settextattr(0,TEXTLEFT) ;	// justify this one to the left; angle = 0
		setfont(TEXTPLAIN,18) ;
		setcolor(TEXTCOL,Color.yellow) ;
		jtext(100.0,300.0,"Text number 4") ;
		settextattr(180,TEXTLEFT) ;	// justify this one to the left; angle = 180
		setcolor(TEXTCOL,Color.orange) ;
		// x = 600 is the right edge of the data range.
		jtext(600.0,300.0,"Text number 5") ;
		settextattr(270,TEXTLEFT) ;	// justify this one to the left; angle = 270
		setcolor(TEXTCOL,Color.red) ;
		jtext(300.0,400.0,"Text number 6") ;
		setcolor(LINECOL,Color.yellow) ;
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
