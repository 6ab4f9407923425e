/*
 * Pairs a version id with a list of DocumentHistory entries; both values stay null until their
 * setters run.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.model.DocumentHistory;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class DocumentHistoryWrapper {

	@Schema(name = "version id")
	private Integer versionId;

	/**
	 * The list is stored by reference, not copied, so later edits to it show here.
	 */
	@Schema(name = "document history")
	private List<DocumentHistory> documentHistory;

	public Integer getVersionId() {
		return versionId;
	}

	public List<DocumentHistory> getDocumentHistory() {
		return documentHistory;
	}

	public void setVersionId(Integer versionId) {
		this.versionId = versionId;
	}

	public void setDocumentHistory(List<DocumentHistory> documentHistory) {
		this.documentHistory = documentHistory;
	}

}
