/**
 * Smoke test: opens the client window, clears it and draws a square with corners at ±0.5 from four
 * lines. It then repaints, waits five seconds and exits the JVM.
 */
class SquareTest {

  JgraphClient tool;
  ObjectManager manager;

  public SquareTest() {
    tool = new JgraphClient();
    manager = tool.manager;
  }

  public void doTests() {

    tool.showWindow();
    manager.clearAllObjects();

    Vertex a = new Vertex(-0.5, -0.5);
    Vertex b = new Vertex(0.5, -0.5);
    Vertex c =  new Vertex(-0.5, 0.5);
    Vertex d = new Vertex(0.5, 0.5);

    manager.createLine(a, b);
    manager.createLine(b, d);
    manager.createLine(d, c);
    manager.createLine(c, a);
  
    tool.canvas.repaint();

    try { Thread.sleep(5000); } catch (InterruptedException uncaught) {}
    
    System.exit(0);

  } 

  public static void main(String []argv) {
    new SquareTest().doTests();
  }
}
