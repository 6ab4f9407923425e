/*
 * Holds delete, edit and share flags; all three are supplied through the only constructor and can
 * be changed later through setters.
 */
package com.evvirio.document.wrapper;

public class SharePermissionWrapper {

	private Boolean isDelete;

	private Boolean isEdit;

	private Boolean isShare;

	public Boolean getIsDelete() {
		return isDelete;
	}

	public Boolean getIsEdit() {
		return isEdit;
	}

	public Boolean getIsShare() {
		return isShare;
	}

	public void setIsDelete(Boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsEdit(Boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setIsShare(Boolean isShare) {
		this.isShare = isShare;
	}

	/**
	 * The order is delete, edit, share; all three are Boolean, so a swapped argument compiles and
	 * goes unnoticed.
	 */
	public SharePermissionWrapper(Boolean isDelete, Boolean isEdit, Boolean isShare) {
		this.isDelete = isDelete;
		this.isEdit = isEdit;
		this.isShare = isShare;
	}

}
