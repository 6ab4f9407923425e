/*
 * Carries a folder id and a document id as boxed integers that stay null until set; nothing here
 * requires either one.
 */
package com.evvirio.document.wrapper;

import io.swagger.v3.oas.annotations.media.Schema;

public class FavouriteDocumentWrapper {

	@Schema(name = "folder id")
	private Integer folderId;

	@Schema(name = "document id")
	private Integer documentId;

	public Integer getFolderId() {
		return folderId;
	}

	public Integer getDocumentId() {
		return documentId;
	}

	public void setFolderId(Integer folderId) {
		this.folderId = folderId;
	}

	public void setDocumentId(Integer documentId) {
		this.documentId = documentId;
	}

}
