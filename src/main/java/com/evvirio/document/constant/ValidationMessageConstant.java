/*
 * Supplies the shared validation messages and the numeric length limits used when checking input,
 * as static constants in a class that cannot be instantiated.
 */
package com.evvirio.document.constant;

public class ValidationMessageConstant {
	
	/**
	 * The constructor always throws, so the class works only as a holder of static values.
	 */
	private ValidationMessageConstant() {
		throw new IllegalStateException("Validation Message Constant");
	}

	public static final String ID_MUST_BE_GREATER_THAN_ZERO="id must be greater than zero.";
	
	public static final String ID_CAN_NOT_BE_NULL="Id can not be null.";
	
	public static final String TYPE_CAN_NOT_BE_BLANK="Type can not be blank.";
	
	public static final String REFERENCE_TYPE_CAN_NOT_BE_BLANK="ReferenceType can not be blank.";
	
	public static final String REFERENCE_VALUE_CAN_NOT_BE_BLANK="ReferenceValue can not be blank.";
	
	public static final String FILENAME_CAN_NOT_BE_BLANK="FileName can not be blank.";
	
	public static final String FOLDER_CAN_NOT_BE_NULL="Folder can not be null.";
	
	public static final String FILE_CAN_NOT_BE_NULL="File can not be null.";
	
	public static final String WRAPPER_CAN_NOT_BE_BLANK="Wrapper can not be blank.";
	
	public static final String ANGLE_CAN_NOT_BE_BLANK="Angle can not be blank.";
	
	public static final String REFERENCE_VALUES_CAN_NOT_BE_EMPTY="ReferenceValues can not be empty.";
	
	/**
	 * Unlike the message strings, these two limits are ints: file names allow up to 300 characters
	 * and folder names up to 250.
	 */
	public static final int MAX_FILE_NAME_LENGTH = 300;
	
	public static final int MAX_FOLDER_NAME_LENGTH = 250;
    
	/**
	 * The value is the constant's own name in uppercase, a key-style code rather than a readable
	 * sentence.
	 */
	public static final String SOMETHING_WENT_WRONG="SOMETHING_WENT_WRONG";
}
