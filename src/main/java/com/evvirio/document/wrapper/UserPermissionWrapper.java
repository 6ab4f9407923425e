/*
 * Holds one user's share, delete and edit flags, optionally alongside a role name, a work group id
 * and a work group name. Lombok supplies getters and setters. The three constructors differ in
 * which fields they fill, and no constructor sets workGroupName.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.model.DocumentUser;

import lombok.Getter;
import lombok.Setter;

/**
 * @description :: This wrapper contains user specific permission
 **/
@Getter
@Setter
public class UserPermissionWrapper {

	/**
	 * Leaves roleName, workgroupId and workGroupName null.
	 */
	public UserPermissionWrapper(DocumentUser user, Boolean isShare, Boolean isDelete, Boolean isEdit) {
		this.user = user;
		this.isShare = isShare;
		this.isDelete = isDelete;
		this.isEdit = isEdit;
	}
	
	/**
	 * Same flags as the shorter constructor, plus the role name and work group id; workGroupName
	 * still stays null.
	 */
	public UserPermissionWrapper(DocumentUser user, String roleName, String workgroupId, Boolean isShare, Boolean isDelete, Boolean isEdit) {
		this.user = user;
		this.roleName = roleName;
		this.workgroupId = workgroupId;
		this.isShare = isShare;
		this.isDelete = isDelete;
		this.isEdit = isEdit;
	}

	/**
	 * Needed explicitly because declaring the other constructors removes Java's default
	 * no-argument one.
	 */
	public UserPermissionWrapper() {

	}

	@io.swagger.v3.oas.annotations.media.Schema(name = "User Obj")
	private DocumentUser user;

	@io.swagger.v3.oas.annotations.media.Schema(name = "workgroup id")
	private String workgroupId;

	@io.swagger.v3.oas.annotations.media.Schema(name = "is share")
	private Boolean isShare;

	@io.swagger.v3.oas.annotations.media.Schema(name = "is delete")
	private Boolean isDelete;

	@io.swagger.v3.oas.annotations.media.Schema(name = "is edit")
	private Boolean isEdit;

	@io.swagger.v3.oas.annotations.media.Schema(name = "role name")
	private String roleName;
	
	@io.swagger.v3.oas.annotations.media.Schema(name = "work group name")
	private String workGroupName;

}
