/*
 * Tests RotateImageUtils on small in-memory images. A 4x3 picture with one marked pixel is rotated
 * and decoded again, and the marked pixel's new position shows the direction of the turn.
 * Gray-with-alpha PNG and palette GIF inputs check that colours and alpha survive a turn.
 * Unsupported angles, extensions and undecodable content must all end in BusinessException.
 */
package com.evvirio.document.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evvirio.core.generic.exceptions.application.BusinessException;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

public class RotateImageUtilsTest {

    /**
     * The image is 4 wide and 3 high, black except for one red pixel at the top-left corner, and
     * is encoded as PNG. It is public so other tests can use it.
     */
    public static byte[] png4x3() throws IOException {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000);
        return encode(image, "png");
    }

    private static byte[] encode(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    @Test
    void quarterTurnsSwapTheSidesAndMoveTheCorner() throws IOException {
        // A turn of "90" swaps the sides to 3x4 and moves the top-left pixel to (2,0), the
        // top-right corner, which is a clockwise turn. The mask drops alpha so only the colour is
        // compared.
        BufferedImage turned = ImageIO.read(RotateImageUtils.rotate(new ByteArrayInputStream(png4x3()), "a.png", "90"));
        assertEquals(3, turned.getWidth());
        assertEquals(4, turned.getHeight());
        assertEquals(0xFF0000, turned.getRGB(2, 0) & 0xFFFFFF);

        // "-90" moves the pixel from (0,0) to (0,3), the bottom-left corner. "180" below sends it
        // to (3,2), the opposite corner.
        BufferedImage back = ImageIO.read(RotateImageUtils.rotate(new ByteArrayInputStream(png4x3()), "a.png", "-90"));
        assertEquals(0xFF0000, back.getRGB(0, 3) & 0xFFFFFF);
        BufferedImage half = RotateImageUtils.rotateImageOnAngle(ImageIO.read(new ByteArrayInputStream(png4x3())), "180");
        assertEquals(0xFF0000, half.getRGB(3, 2) & 0xFFFFFF);
    }

    @Test
    void grayWithAlphaAndPaletteImagesKeepTheirColours() throws IOException {
        // This is an 8-bit gray model with an alpha channel, not premultiplied.
        ColorModel grayAlpha = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), true, false,
                Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
        BufferedImage gray = new BufferedImage(grayAlpha, grayAlpha.createCompatibleWritableRaster(4, 3), false, null);
        gray.setRGB(0, 0, 0xFFFFFFFF);
        BufferedImage grayTurned = ImageIO.read(RotateImageUtils.rotate(new ByteArrayInputStream(encode(gray, "png")), "g.png", "90"));
        // The full ARGB value is compared, so the alpha channel must survive the turn as well as
        // the gray level.
        assertEquals(0xFFFFFFFF, grayTurned.getRGB(2, 0));

        // This is a 1-bit palette image with two entries, encoded as GIF, so the rotated output
        // must keep the palette colour at the moved corner.
        BufferedImage palette = new BufferedImage(4, 3, BufferedImage.TYPE_BYTE_INDEXED,
                new IndexColorModel(1, 2, new byte[] { 0x12, 0 }, new byte[] { 0x34, 0 }, new byte[] { 0x56, 0 }));
        palette.setRGB(0, 0, 0x123456);
        BufferedImage paletteTurned = ImageIO.read(RotateImageUtils.rotate(new ByteArrayInputStream(encode(palette, "gif")), "p.gif", "180"));
        assertEquals(0x123456, paletteTurned.getRGB(3, 2) & 0xFFFFFF);
    }

    @Test
    void badAnglesAndExtensionsEndInBusinessException() throws IOException {
        // The cases are an angle that is not a quarter turn, a blank angle and a .bmp name, and
        // each must fail.
        for (String[] call : new String[][] { { "a.png", "45" }, { "a.png", " " }, { "a.bmp", "90" } }) {
            assertThrows(BusinessException.class,
                    () -> RotateImageUtils.rotate(new ByteArrayInputStream(png4x3()), call[0], call[1]));
        }
        // A body of SVG text with an .svg name still ends in BusinessException.
        assertThrows(BusinessException.class, () -> RotateImageUtils.rotate(new ByteArrayInputStream("<svg/>".getBytes()), "a.svg", "90"));
    }
}
