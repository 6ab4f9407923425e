/*
 * Carries one reference type with a list of reference values, so a single request can name several
 * values of the same type.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.constant.ValidationMessageConstant;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import java.util.List;

public class ReferenceRequestWrapper {

	@NotBlank(message = ValidationMessageConstant.REFERENCE_TYPE_CAN_NOT_BE_BLANK)
	@Schema(name = "referenceType")
	private String referenceType;

	@NotEmpty(message = ValidationMessageConstant.REFERENCE_VALUES_CAN_NOT_BE_EMPTY)
	@Schema(name = "referenceValues")
	private List<String> referenceValues;

	public ReferenceRequestWrapper() {
        // This constructor is intentionally empty
    }

	/**
	 * Assigns both values without validating them and keeps the caller's list reference.
	 */
	public ReferenceRequestWrapper(String referenceType, List<String> referenceValues) {
		this.referenceType = referenceType;
		this.referenceValues = referenceValues;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public List<String> getReferenceValues() {
		return referenceValues;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public void setReferenceValues(List<String> referenceValues) {
		this.referenceValues = referenceValues;
	}

}
