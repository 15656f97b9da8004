/*
 * Static helpers for diagnostics. print always writes to standard error, and the leveled print
 * writes only when the level is at most LEVEL. The message helpers print to the console or open an
 * InfoViewer window, depending on showInfoWindows.
 */
import java.awt.Dimension;
import java.io.IOException;

final class Debug {

  final static int LEVEL = 0;
  final static int defHeight = 200;
  final static String name = "Debug Info";

  public static boolean showInfoWindows = true;

  public final static void print(String message) {
    System.err.println(message);
  }

  public final static void print(int level, String message) {
    // With LEVEL at 0, only messages of level 0 or below are printed.
    if (LEVEL >= level)
      System.err.println(message);
  }

  public final static void infoMessage(String message) {
    if (!showInfoWindows)
      System.out.println(name+": "+message);
    else 
      new InfoViewer(name,message,new Dimension(500,defHeight),true);
  }

  public final static void infoMessage(String message,int width) {
    if (!showInfoWindows)
      System.out.println(name+": "+message);
    else 
      new InfoViewer(name,message,new Dimension(width,defHeight),true);
  }
  
  public final static void errorMessage(String messageTitle, String message) 
           throws IOException {
    if (!showInfoWindows)
      System.err.println(name+": "+messageTitle+","+message);
    else
      new InfoViewer(name+messageTitle,message,new Dimension(500,defHeight),true);
    
    // The exception is thrown after the message has been shown either way, so every caller must
    // handle it.
    throw new IOException(messageTitle);
  }
}
