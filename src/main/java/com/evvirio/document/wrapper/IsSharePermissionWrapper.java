/*
 * Carries three Boolean flags, isCreator, isParentOwner and permissionOfsharing; all three are
 * supplied through the only constructor and can be changed later through setters.
 */
package com.evvirio.document.wrapper;

public class IsSharePermissionWrapper {

	private Boolean isCreator;

	private Boolean isParentOwner;

	private Boolean permissionOfsharing;

	public Boolean getIsCreator() {
		return isCreator;
	}

	public Boolean getIsParentOwner() {
		return isParentOwner;
	}

	public Boolean getPermissionOfsharing() {
		return permissionOfsharing;
	}

	public void setIsCreator(Boolean isCreator) {
		this.isCreator = isCreator;
	}

	public void setIsParentOwner(Boolean isParentOwner) {
		this.isParentOwner = isParentOwner;
	}

	public void setPermissionOfsharing(Boolean permissionOfsharing) {
		this.permissionOfsharing = permissionOfsharing;
	}

	/**
	 * As the only constructor, it forces all three flags to be supplied, with null allowed; the
	 * arguments share a type, so the compiler does not check their order of creator, parent owner,
	 * sharing.
	 */
	public IsSharePermissionWrapper(Boolean isCreator, Boolean isParentOwner, Boolean permissionOfsharing) {
		this.isCreator = isCreator;
		this.isParentOwner = isParentOwner;
		this.permissionOfsharing = permissionOfsharing;
	}

}
