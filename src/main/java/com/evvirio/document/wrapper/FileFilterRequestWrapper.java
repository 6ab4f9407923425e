/*
 * Extends the base file request with parent id, creator id, role names and work group ids, and can
 * take the base fields from an existing FileRequestWrapper so that a plain request becomes a
 * filter.
 */
package com.evvirio.document.wrapper;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class FileFilterRequestWrapper extends FileRequestWrapper {

	@Schema(name = "parent id")
	private Integer parentId;

	@Schema(name = "creator id")
	private Integer creatorId;

	@Schema(name = "role names")
	private List<String> roleNames;

	@Schema(name = "workgrp ids")
	private List<String> workGrpIds;

	/**
	 * Copies six inherited values one by one through the setters, so the copy is shallow, and a
	 * null argument throws NullPointerException at the first getter; any field added to
	 * FileRequestWrapper must be added here too.
	 */
	public void setFileRequestWrapper(FileRequestWrapper fileRequestWrapper) {
		this.setReferenceType(fileRequestWrapper.getReferenceType());
		this.setReferenceValue(fileRequestWrapper.getReferenceValue());
		this.setFileName(fileRequestWrapper.getFileName());
		this.setViewVersions(fileRequestWrapper.getViewVersions());
		this.setSearchText(fileRequestWrapper.getSearchText());
		this.setSourceType(fileRequestWrapper.getSourceType());
	}

	public Integer getParentId() {
		return parentId;
	}

	public Integer getCreatorId() {
		return creatorId;
	}

	public List<String> getRoleNames() {
		return roleNames;
	}

	public List<String> getWorkGrpIds() {
		return workGrpIds;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setCreatorId(Integer creatorId) {
		this.creatorId = creatorId;
	}

	public void setRoleNames(List<String> roleNames) {
		this.roleNames = roleNames;
	}

	public void setWorkGrpIds(List<String> workGrpIds) {
		this.workGrpIds = workGrpIds;
	}

}
