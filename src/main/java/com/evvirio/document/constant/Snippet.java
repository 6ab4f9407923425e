package com.evvirio.document.constant;

/**
 * Utility class that throws an {@link UnsupportedOperationException} when executed directly.
 *
 * <p>
 * The main method simply throws an {@link UnsupportedOperationException} to indicate that
 * no operations are implemented.
 * </p>
 *
 */
public class Snippet {

	/**
	 * Arguments are ignored, and the method never returns normally.
	 */
	public static void main(String[] args) {
		throw new UnsupportedOperationException("Main method is not implemented.");
	}

}
