/*
 * Describes one subfolder entry in a listing by id, name, type and modified time; the type stays
 * "SubFolder" unless a setter changes it.
 */
package com.evvirio.document.wrapper;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

public class FolderListingWrapper {

	@Schema(name = "id")
	private Integer id;

	@Schema(name = "sub folder name")
	private String subFolderName;

	@Schema(name = "type")
	private String type = "SubFolder";

	@Schema(name = "modified time")
	private Date modifiedTime;

	/**
	 * Takes the name before the id and never sets type, so new FolderListingWrapper("Reports", 7,
	 * date) gives id 7, name "Reports" and type "SubFolder".
	 */
	public FolderListingWrapper(String subFolderName, Integer id, Date modifiedTime) {
		this.id = id;
		this.subFolderName = subFolderName;
		this.modifiedTime = modifiedTime;

	}

	public FolderListingWrapper() {
        // This constructor is intentionally empty
    }

	public Integer getId() {
		return id;
	}

	public String getSubFolderName() {
		return subFolderName;
	}

	public String getType() {
		return type;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setSubFolderName(String subFolderName) {
		this.subFolderName = subFolderName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

}
