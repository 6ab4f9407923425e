/*
 * Carries one user's id, full name, user name, role names and work group ids as a mutable bean
 * that is filled through setters and read through getters.
 */
package com.evvirio.document.wrapper;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class DmUserInfo {

	@Schema(name = "id")
	private Integer userid;

	@Schema(name = "name")
	private String fullName;

	@Schema(name = "user name")
	private String userName;

	/**
	 * Both list setters keep the caller's list reference and the getters hand back that same list,
	 * so edits made through either side show in the other; a list that was never set stays null.
	 */
	@Schema(name = "role names")
	private List<String> roleNames;

	@Schema(name = "work group ids")
	private List<String> workGroupIds;

	public Integer getUserid() {
		return userid;
	}

	public String getFullName() {
		return fullName;
	}

	public String getUserName() {
		return userName;
	}

	public List<String> getRoleNames() {
		return roleNames;
	}

	public List<String> getWorkGroupIds() {
		return workGroupIds;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setRoleNames(List<String> roleNames) {
		this.roleNames = roleNames;
	}

	public void setWorkGroupIds(List<String> workGroupIds) {
		this.workGroupIds = workGroupIds;
	}

}
