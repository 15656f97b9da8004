import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

/*******************************************************************

    Class Macros :
    
    define all global constants
    
 *******************************************************************/
 
 
public class Macros {
 
 /* Window / canvas sizes */
 
	public static Dimension mainSize   = new Dimension(700,600) ;
	/**
	 * These are shared mutable statics: reassigning one changes the value for every later reader.
	 */
	public static Dimension canvasSize = new Dimension(500,500) ;
	public static Dimension dialogSize = new Dimension(300,250) ;		
	public static Dimension fileViewSize   = new Dimension(650,450) ;
	public static Dimension logViewSize   = new Dimension(550,400) ; // used to monitor the command log


 /* Fonts */
 
	public static Font dfltFont = new Font("SansSerif",Font.PLAIN,14) ;
	public static Font boldFont = new Font("SansSerif",Font.BOLD,14) ;
	public static Font monoFont = new Font("MonoSpaced",Font.PLAIN,12) ;
    

 /* Colors */
    
	public static Color defBgColor = Color.black ;	// default canvas background color
	/**
	 * Default colour for new lines; see LineObject.defaultColor.
	 */
	public static Color defFgColor = Color.white ;	// default canvas foreground color

 /* Strokes */

	public static BasicStroke defaultStyle = new BasicStroke(1.0f) ;	// used to draw lines
	
 /* Miscellaneous */
  
	public static String copyright = "( c ) Jan Modelman 2002 ; version 1.2 April 2005" ;

	public static String helpText = "jar:file:/opt/java/JgraphClient.jar!/README.jgraphlib" ;
	public static int helpType = FileViewer.USEJAR ;	// help type : a file inside a jar

	public static String logoName = "twilogo.jpg" ;
	/**
	 * Must match the pixel size of the logo image.
	 */
	public static Dimension logoSize = new Dimension(56,55) ;	// size of file twilogo.jpg
	
	/**
	 * Asks for a single value because setdatarange uses the same number for x and y.
	 */
	public static String dataRangeDialogPrompt = "Set new data range (x=y) : " ; 
	
 /* Defaults for insets - used in dialog boxes etc */
 
	public static Insets defaultInsets = new Insets(10,10,10,10) ; // top,left,bottom,right
	public static Insets borderInsets = new Insets(15,5,5,5) ; // top,left,bottom,right
	public static Insets smallInsets = new Insets(5,5,5,5) ; // top,left,bottom,right
 
 
 /* Widget sizes and gaps */
 
	static final int labelFieldHeight = 20 ;
	static final int gapBetweenFields = 15 ;
 
 
 /* miscellanous */

	static final double MAXZOOM = 100.0 ;
	static final double ZOOMSTEP = 2.0 ;

}
/*================================= END OF FILE ============================================*/
