/*
 * Carries a file lookup keyed by a reference type and a reference value, with an optional file
 * name, search text, source type and a flag for viewing versions.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.constant.ValidationMessageConstant;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

public class FileRequestWrapper {

	@NotBlank(message = ValidationMessageConstant.REFERENCE_TYPE_CAN_NOT_BE_BLANK)
	@Schema(name = "reference type")
	private String referenceType;

	@NotBlank(message = ValidationMessageConstant.REFERENCE_VALUE_CAN_NOT_BE_BLANK)
	@Schema(name = "reference value")
	private String referenceValue;

	/**
	 * This field is optional: no constraint applies, so it may be null.
	 */
	@Schema(name = "file name")
	private String fileName;

	/**
	 * Starts as false, yet the setter stores null as given, so callers that unbox it must allow
	 * for null.
	 */
	@Schema(name = "view versions")
	private Boolean viewVersions = false;

	@Schema(name = "search text")
	private String searchText;

	@Schema(name = "source type")
	private String sourceType;

	public String getReferenceType() {
		return referenceType;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public String getFileName() {
		return fileName;
	}

	public Boolean getViewVersions() {
		return viewVersions;
	}

	public String getSearchText() {
		return searchText;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setViewVersions(Boolean viewVersions) {
		this.viewVersions = viewVersions;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

}
