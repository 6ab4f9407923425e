package com.evvirio.document.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evvirio.core.generic.exceptions.application.BusinessException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

public class RotateImageUtilsTest {

    public static byte[] png4x3() throws IOException {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    void quarterTurnsSwapTheSidesAndMoveTheCorner() throws IOException {
        BufferedImage turned = ImageIO.read(RotateImageUtils.rotate(new ByteArrayInputStream(png4x3()), "a.png", "90"));
        assertEquals(3, turned.getWidth());
        assertEquals(4, turned.getHeight());
        assertEquals(0xFF0000, turned.getRGB(2, 0) & 0xFFFFFF);

        BufferedImage back = ImageIO.read(RotateImageUtils.rotate(new ByteArrayInputStream(png4x3()), "a.png", "-90"));
        assertEquals(0xFF0000, back.getRGB(0, 3) & 0xFFFFFF);
        BufferedImage half = RotateImageUtils.rotateImageOnAngle(ImageIO.read(new ByteArrayInputStream(png4x3())), "180");
        assertEquals(0xFF0000, half.getRGB(3, 2) & 0xFFFFFF);
    }

    @Test
    void badAnglesAndExtensionsEndInBusinessException() throws IOException {
        for (String[] call : new String[][] { { "a.png", "45" }, { "a.png", " " }, { "a.bmp", "90" } }) {
            assertThrows(BusinessException.class,
                    () -> RotateImageUtils.rotate(new ByteArrayInputStream(png4x3()), call[0], call[1]));
        }
    }
}
