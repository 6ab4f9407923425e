/*
 * Carries one reference as a Long id, type and value strings and an Integer parent id, built whole
 * by the four-argument constructor or empty and then filled through setters.
 */
package com.evvirio.document.wrapper;

import io.swagger.v3.oas.annotations.media.Schema;

public class ReferenceRequestTypeWrapper {

	/**
	 * The reference id is a Long while the parent id is an Integer, so moving a value between them
	 * needs an explicit conversion.
	 */
	@Schema(name = "reference id")
	private Long referenceId;

	@Schema(name = "reference type")
	private String referenceType;

	@Schema(name = "reference value")
	private String referenceValue;

	@Schema(name = "parent id")
	private Integer parentId;

	public Long getReferenceId() {
		return referenceId;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setReferenceId(Long referenceId) {
		this.referenceId = referenceId;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	/**
	 * Argument order is reference id, type, value, parent id; type and value are both strings, so
	 * swapping them compiles.
	 */
	public ReferenceRequestTypeWrapper(Long referenceId, String referenceType, String referenceValue, Integer parentId) {
		this.referenceId = referenceId;
		this.referenceType = referenceType;
		this.referenceValue = referenceValue;
		this.parentId = parentId;
	}

	public ReferenceRequestTypeWrapper() {
        // This constructor is intentionally empty
    }

}
