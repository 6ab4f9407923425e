/*
 * Holds five values describing one share: a share type label, a shared name, a user, a role name
 * and a work group id. Every field is mutable through its setter and none is checked, so any may
 * be null.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.model.DocumentUser;

public class ShareTypeWrapper {
	private String shareType;
	private String sharedName;
	private DocumentUser sharedUser;
	private String roleName;
	private String workGroupId;
	public String getShareType() {
		return shareType;
	}
	public String getSharedName() {
		return sharedName;
	}
	public DocumentUser getSharedUser() {
		return sharedUser;
	}
	public String getRoleName() {
		return roleName;
	}
	public String getWorkGroupId() {
		return workGroupId;
	}
	public void setShareType(final String shareType) {
		this.shareType = shareType;
	}
	public void setSharedName(final String sharedName) {
		this.sharedName = sharedName;
	}
	public void setSharedUser(final DocumentUser sharedUser) {
		this.sharedUser = sharedUser;
	}
	public void setRoleName(final String roleName) {
		this.roleName = roleName;
	}
	public void setWorkGroupId(final String workGroupId) {
		this.workGroupId = workGroupId;
	}
	
	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so each instance must be
	 * built with all five values, passing null for any that do not apply.
	 */
	public ShareTypeWrapper(final String shareType,final String sharedName,final DocumentUser sharedUser,final String roleName,final String workGroupId) {
		this.shareType = shareType;
		this.sharedName = sharedName;
		this.sharedUser = sharedUser;
		this.roleName = roleName;
		this.workGroupId = workGroupId;
	}
	
}
