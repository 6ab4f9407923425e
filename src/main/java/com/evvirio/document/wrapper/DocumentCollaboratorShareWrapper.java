/*
 * Groups the collaborators for one sharing change into two separate lists of DocumentCollaborator,
 * a create list and a delete list.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.model.DocumentCollaborator;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class DocumentCollaboratorShareWrapper {

	/**
	 * Both lists are stored and returned by reference and stay null until set, so readers must
	 * allow for a missing list.
	 */
	@Schema(name = "collaborator create list")
	private List<DocumentCollaborator> createList;

	@Schema(name = "collaborator delete list")
	private List<DocumentCollaborator> deleteList;

	public List<DocumentCollaborator> getCreateList() {
		return createList;
	}

	public List<DocumentCollaborator> getDeleteList() {
		return deleteList;
	}

	public void setCreateList(List<DocumentCollaborator> createList) {
		this.createList = createList;
	}

	public void setDeleteList(List<DocumentCollaborator> deleteList) {
		this.deleteList = deleteList;
	}

}
