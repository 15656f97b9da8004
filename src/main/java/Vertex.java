/**
 * A point in data space; x and y are public and may be changed in place.
 */
class Vertex {

  public double x;
  public double y;

  public Vertex() {
  }

  public Vertex(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
