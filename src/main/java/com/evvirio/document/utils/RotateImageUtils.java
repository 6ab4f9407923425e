/*
 * Rotates an uploaded image by a multiple of 90 degrees. rotate checks the angle, takes the
 * extension from the file name and checks it against the configured list, then decodes the image
 * with ImageIO. It passes the image to rotateImageOnAngle and re-encodes the result in the same
 * format into memory, returning it as a new stream. rotateImageOnAngle sizes the target image,
 * swapping width and height for quarter turns, and rotateImage copies it pixel by pixel. An angle
 * of 0 or ±360 returns the decoded image unchanged.
 */
package com.evvirio.document.utils;

import com.evvirio.commons.Validate;
import com.evvirio.core.generic.exceptions.application.BusinessException;
import com.evvirio.document.constant.ValidationMessageConstant;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RotateImageUtils {
	
	
	private static final Logger log = LogManager.getLogger(RotateImageUtils.class);
	
	private RotateImageUtils() {
		
	}
	
	/**
	 * Read once, when the class loads. The contains check is case-sensitive, so "photo.JPG" gives
	 * "JPG", which the default list lacks, and that ends in the exception.
	 */
	private static final List<String> IMAGE_ROTATION_EXTENSIONS = ConfigUtil.getStringList(ConfigUtil.IMAGE_ROTATION_EXTENSIONS,Arrays.asList("jpeg","jpg", "png","svg","gif","tiff","tif"));
	
	/**
	 * An unlisted or blank angle, an extension that isn't allowed, or content that can't be read as
	 * an image ends in a BusinessException.
	 * A name without a dot is treated as its own extension. The input stream is always closed.
	 */
	public static InputStream rotate(InputStream inputStream,String originalFilename, String rotationAngle)throws IOException {
		// isValidRotationAngle throws for a blank or non-numeric angle. It returns false for an
		// unlisted one such as 45, which skips to the final throw.
		if(Boolean.TRUE.equals(isValidRotationAngle(rotationAngle))) {
		try(inputStream; ByteArrayOutputStream baos = new ByteArrayOutputStream()){
		log.debug("originalFilename :: {}", originalFilename);
		// With no dot, lastIndexOf is -1, so substring(0) keeps the whole name. "a.b.png" gives
		// "png".
		int lastIndexOf = originalFilename.lastIndexOf('.');
		log.debug("lastIndexOf {} ", lastIndexOf);
		String imgExtension = originalFilename.substring(lastIndexOf + 1);
		log.info("uploadFile Before rotation rotationAngle: {}, image extension: {}", rotationAngle, imgExtension);
		if(IMAGE_ROTATION_EXTENSIONS.contains(imgExtension)) {
			BufferedImage orignalImg = ImageIO.read(inputStream);	
			if (orignalImg == null) {
				throw new BusinessException(ValidationMessageConstant.SOMETHING_WENT_WRONG);
			}
			BufferedImage subImg = rotateImageOnAngle(orignalImg, rotationAngle);
			// The extension is used as the ImageIO format name, so the output is written in the
			// input's format.
			ImageIO.write(subImg, imgExtension, baos);
			return writeOutputStreamToInputStream(baos);	
		}
					
		}
	}	
	// Reached when the angle is not listed or the extension is not allowed.
	throw new BusinessException(ValidationMessageConstant.SOMETHING_WENT_WRONG);
	}


	/**
	 * Closing a ByteArrayInputStream has no effect, so the returned stream can still be read. It
	 * holds a copy of the buffer's bytes.
	 */
	public static InputStream writeOutputStreamToInputStream(final ByteArrayOutputStream outputStream) throws IOException {
		try (InputStream input = new ByteArrayInputStream(outputStream.toByteArray())) {
			return input;
		}
	}
	
	/**
	 * Accepts only the nine multiples of 90 from -360 to 360. A blank check failure or a parse
	 * error is rethrown as a BusinessException.
	 */
	private static Boolean isValidRotationAngle(String rotationAngle) {
		try {
			Validate.checkNotBlank(rotationAngle);
			Set<Integer> angles = new HashSet<>();
			angles.add(0);
			angles.add(90);
			angles.add(-90);
			angles.add(180);
			angles.add(-180);
			angles.add(270);
			angles.add(-270);
			angles.add(360);
			angles.add(-360);
			return angles.contains(Integer.parseInt(rotationAngle));
		} catch (Exception e) {
			throw new BusinessException("Rotation angle must be valid");
		}
	}

	/**
	 * Quarter turns swap the dimensions, so a 4x2 image becomes 2x4. A non-numeric angle makes
	 * valueOf throw NumberFormatException, and a numeric angle that isn't listed reaches the else
	 * branch.
	 */
	public static BufferedImage rotateImageOnAngle(BufferedImage orignalImg, String rotationAngle) {
		log.info("Inside method rotateImageOnAngle rotationAngle: {}", rotationAngle);
		Integer angle = Integer.valueOf(rotationAngle);
		int width = orignalImg.getWidth();
		int height = orignalImg.getHeight();
		// The turned image takes the source's colour model, so palettes and custom types carry over.
		ColorModel colorModel = orignalImg.getColorModel();
		BufferedImage biFlip;

		if (angle == 90 || angle == 270 || angle == -90|| angle == -270)
		{
			biFlip = new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(height, width), colorModel.isAlphaPremultiplied(), null);
		}else if(angle == 180 || angle == -180) {
			biFlip = new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(width, height), colorModel.isAlphaPremultiplied(), null);
		}
		else if(angle == 0 || angle == 360 || angle == -360) {
				// The source object itself is returned: it is not copied and not flushed.
				return orignalImg;
		}else {
			throw new BusinessException("Invalid rotation angle " + angle);
		}
		rotateImage(orignalImg, angle, width, height, biFlip);
		// Releases resources cached for the source once all its pixels have been copied.
		orignalImg.flush();
		return biFlip;
	}

	/**
	 * Each angle matches exactly one of the three branches, since 90 and -270, 180 and -180, and
	 * 270 and -90 are paired.
	 */
	private static void rotateImage(BufferedImage orignalImg, Integer angle, int width, int height,BufferedImage biFlip) {
		log.info("Inside method rotateImage angle: {} ", angle);
		// Pixel (i, j) moves to (height-1-j, i). For a 4x2 image, (0,0) lands at (1,0), so the
		// top-left corner ends up top-right, a clockwise quarter turn.
		if (angle == 90 || angle == -270) {
			for (int i = 0; i < width; i++)
				for (int j = 0; j < height; j++)
					biFlip.setRGB(height - j - 1, i, orignalImg.getRGB(i, j));
		}

		rotateIfAngleEquals180(orignalImg, angle, width, height, biFlip);

		// Pixel (i, j) moves to (j, width-1-i). For a 4x2 image, (0,0) lands at (0,3), so the
		// top-left corner ends up bottom-left.
		if (angle == 270 || angle == -90) {
			for (int i = 0; i < width; i++)
				for (int j = 0; j < height; j++)
					biFlip.setRGB(j, width - i - 1, orignalImg.getRGB(i, j));
		}
	}

	/**
	 * Pixel (i, j) moves to (width-1-i, height-1-j). For a 4x2 image, (0,0) lands at (3,1), the
	 * opposite corner.
	 */
	private static void rotateIfAngleEquals180(BufferedImage orignalImg, Integer angle, int width, int height,BufferedImage biFlip) {
		if (angle == 180 || angle == -180) {
			for (int i = 0; i < width; i++)
				for (int j = 0; j < height; j++)
					biFlip.setRGB(width - i - 1, height - j - 1, orignalImg.getRGB(i, j));
		}
	}

	
}
