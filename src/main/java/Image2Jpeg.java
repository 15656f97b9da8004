import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes an image as a JPEG file. The JPEG writer takes no alpha, so the image is first drawn
 * into an RGB buffer.
 */
class Image2Jpeg {

  public void compress(Image img, String fileName) {

    BufferedImage rgb = new BufferedImage(img.getWidth(null), img.getHeight(null),
                                          BufferedImage.TYPE_INT_RGB);
    rgb.getGraphics().drawImage(img, 0, 0, null);

    try {
      ImageIO.write(rgb, "jpg", new File(fileName));
    }
    catch(IOException e) {
      System.err.println("Image2Jpeg.compress: IO Error for " + fileName + ": " + e);
    }
  }
}
