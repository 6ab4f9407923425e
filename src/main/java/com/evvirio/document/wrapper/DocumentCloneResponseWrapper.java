/*
 * Describes a document produced by a clone as its id, path, name and size, either set all at once
 * through the four-argument constructor or built empty and filled through setters.
 */
package com.evvirio.document.wrapper;

import io.swagger.v3.oas.annotations.media.Schema;

public class DocumentCloneResponseWrapper {

	@Schema(name = "document id")
	private Integer documentId;

	@Schema(name = "document path")
	private String documentPath;

	@Schema(name = "document name")
	private String documentName;

	/**
	 * The size is a boxed Long, so a size that was never set reads as null rather than zero.
	 */
	@Schema(name = "document size")
	private Long documentSize;

	public Integer getDocumentId() {
		return documentId;
	}

	public String getDocumentPath() {
		return documentPath;
	}

	public String getDocumentName() {
		return documentName;
	}

	public Long getDocumentSize() {
		return documentSize;
	}

	public void setDocumentId(Integer documentId) {
		this.documentId = documentId;
	}

	public void setDocumentPath(String documentPath) {
		this.documentPath = documentPath;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public void setDocumentSize(Long documentSize) {
		this.documentSize = documentSize;
	}

	/**
	 * Argument order is id, path, name, size; the two strings share a type, so swapping them still
	 * compiles.
	 */
	public DocumentCloneResponseWrapper(Integer documentId, String documentPath, String documentName, Long documentSize) {
		this.documentId = documentId;
		this.documentPath = documentPath;
		this.documentName = documentName;
		this.documentSize = documentSize;
	}

	public DocumentCloneResponseWrapper() {
        // This constructor is intentionally empty
    }

}
