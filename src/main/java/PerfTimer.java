// PerfTimer has some methods to time execution of client code. 
// All state is static -- think global variable.

final class PerfTimer {

  private static long startTime = 0, elapsedTime = 0;

  // Starts the global timer and returns the start time.
  public static long setStartTime() {
    startTime = System.currentTimeMillis();
    return startTime;
  }

  // Prints the seconds elapsed since the start time.
   public static void showElapsedTime(String s) {
     elapsedTime = System.currentTimeMillis() - startTime;
     double dtime = elapsedTime / 1000.0; 
     System.err.println("Timer for " + s + " : " + dtime);
  }

  // Sets a new start time and prints the seconds elapsed since it.
  public static void showElapsedTime(String s, long start) {
    // This overwrites the global start, so later one-argument calls also measure from this value.
    startTime = start;
    showElapsedTime(s);
  }
}
