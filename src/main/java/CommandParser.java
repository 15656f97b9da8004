/*
 * Reads comma-separated commands from standard input and drives a JgraphClient with them. The
 * first character of each line's first token picks the command, and the remaining tokens are its
 * arguments. Window commands call the client directly. Style, color, font and text settings go to
 * its manager, and ranges go to its scaler. Draw commands are handed to addNewObject, which turns
 * the numbers into shapes through the manager; the canvas is then repainted.
 */
import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class CommandParser {

  /**
   * Command codes are the characters '1' to '9' and 'a' to 'd', compared with the first character
   * of a line.
   */
  public static final byte MAPWIN = '1';
  public static final byte UNMAPWIN = '2';
  public static final byte CLEARWIN = '3';
  public static final byte KILLWIN  = '4';
  public static final byte DRAWDOT  = '5';
  public static final byte DRAWLINE = '6';
  public static final byte DRAWCIRCLE='7';
  public static final byte DRAWTEXT = '8';
  public static final byte SETSTYLE = '9';
  public static final byte SETCOLOR = 'a';
  public static final byte SETRANGE = 'b';
  public static final byte SETFONT  = 'c';
  public static final byte SETTEXTATTR= 'd';

  /**
   * string and cmd hold the line being processed, so addNewObject's error messages can quote it.
   */
  private BufferedReader  bin;
  private JgraphClient    tool;
  private String          string;
  private char            cmd;

  /**
   * Keeps reading lines until standard input ends or reading fails with an IOException; the
   * window stays until command 4 or File > Quit.
   */
  public CommandParser(JgraphClient tool) {

    this.tool = tool;
    bin = new BufferedReader(new InputStreamReader(System.in));

    try {

      while((string = bin.readLine()) != null) {

        StringTokenizer st = new StringTokenizer(string,",");
        // An empty line holds no command and is skipped.
        if(!st.hasMoreTokens()) continue;
        // Only the first character counts, so a first token of "5x" still selects DRAWDOT.
        cmd = st.nextToken().charAt(0);
        switch(cmd) {

          case MAPWIN : tool.showWindow();
                        // The reader blocks here, polling every millisecond, so no further line is
                        // read until the window reports that it is showing.
                        try {
                          while(!tool.isShowing())
                              Thread.sleep(1);
                        } catch (InterruptedException e) {}
                        break;

          case UNMAPWIN : tool.hideWindow();
                          break;

          case CLEARWIN : tool.clearWindow();
                          break;

          case KILLWIN : tool.killWindow();
                         break;

          // All four draw commands share one path, and the canvas is repainted once per line,
          // after every shape on that line has been added.
          case DRAWDOT  :
          case DRAWLINE :
          case DRAWCIRCLE :
          case DRAWTEXT : addNewObject(cmd,st);
                          tool.canvas.repaint();
                          break;

          case SETSTYLE : {

                            byte  type = Byte.parseByte(st.nextToken());
                            float width = Float.parseFloat(st.nextToken());

                            tool.manager.setNewStyle(type,width);
                            break;
                          }

          case SETCOLOR : {

                            byte  type = Byte.parseByte(st.nextToken());
                            int   r = Integer.parseInt(st.nextToken());

                            // The integer is a packed RGB value, with red in bits 16-23, green in
                            // bits 8-15 and blue in bits 0-7, so "a,1,16711680" gives pure red
                            // (0xFF0000).
                            Color color = new Color(r);

                            tool.manager.setNewColor(type,color);
                            tool.canvas.repaint();
                            break;
                          }

          // Both bounds are passed on unparsed as strings, the first token as the minimum and the
          // second as the maximum.
          case SETRANGE : tool.scaler.setDataRange(st.nextToken(),st.nextToken());
                          break;

          case SETFONT  : {

                            byte type = Byte.parseByte(st.nextToken());
                            int  size = Integer.parseInt(st.nextToken());

                            tool.manager.setNewFont(type,size);
                            break;
                          }

          case SETTEXTATTR : {

                               int  angle = Integer.parseInt(st.nextToken());
                               byte mode = Byte.parseByte(st.nextToken());

                               tool.manager.setTextAttr(angle,mode);
                               break;
                             }

          default : System.err.println("CommandParser.init: Illegal instruction"+cmd);
        }
      }
    }
    catch(IOException e) {
      System.err.println("CommandParser.init: IOException"+e);
    }
  }

  /**
   * Reads the tokens after the command as a run of records, one shape per record, until the line
   * is used up. Dots take x,y; circles take x,y,r; lines take x,y,x1,y1; text takes
   * x,y,style,string. So "5,1,2,3,4" adds dots at (1,2) and (3,4), and "7,0,0,5" adds a circle of
   * radius 5 at the origin.
   */
  public void addNewObject(char id, StringTokenizer st) {

    try {

      while(st.hasMoreTokens()) {

        Vertex P = new Vertex();
        P.x = Double.valueOf(st.nextToken()).doubleValue();
        P.y = Double.valueOf(st.nextToken()).doubleValue();

        switch(id) {

          case DRAWTEXT : {

                            int style  = 
                                Integer.valueOf(st.nextToken()).intValue();
                            // The text is a single comma-delimited token, so it cannot itself
                            // contain a comma.
                            String str = st.nextToken();
                            
                            tool.manager.createText(P,str);
                            
                            break;
                          }

          case DRAWDOT : tool.manager.createDot(P);
                         break;

          case DRAWCIRCLE: {

                             double r = Double.valueOf(st.nextToken()).doubleValue();

                             tool.manager.createCircle(P,r);
                             break;
                           }

          case DRAWLINE : {

                            Vertex P1 = new Vertex();

                            P1.x = Double.valueOf(st.nextToken()).doubleValue();
                            P1.y = Double.valueOf(st.nextToken()).doubleValue();
                            tool.manager.createLine(P,P1);
                            break;

                          }

          default : System.err.println("Not a graphics object : "+string);
        }
      }
    }

    catch(NumberFormatException e) {
      // A bad number stops the rest of the line, but shapes already created from earlier records
      // on it are kept and still repainted.
      System.err.println("Badly formatted number in :"+string);
    }

    catch(NoSuchElementException e) {
      // A missing field stops the rest of the line in the same way.
      System.err.println("Missing field in :"+string);
    }
  }
}
