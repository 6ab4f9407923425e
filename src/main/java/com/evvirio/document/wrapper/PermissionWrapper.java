/*
 * Holds an id, a type and edit, share and delete flags, all supplied through the one constructor.
 */
package com.evvirio.document.wrapper;

public class PermissionWrapper {

	private Integer id;

	private String type;

	private Boolean isEdit;

	private Boolean isShare;

	private Boolean isDelete;

	/**
	 * The flag order here is edit, share, delete, unlike SharePermissionWrapper's delete, edit,
	 * share; all three are Boolean, so a mix-up compiles.
	 */
	public PermissionWrapper(Integer id, String type, Boolean isEdit, Boolean isShare, Boolean isDelete) {
		this.id = id;
		this.type = type;
		this.isEdit = isEdit;
		this.isShare = isShare;
		this.isDelete = isDelete;
	}

	/**
	 * Null fields print as the word null: with id 5, isEdit true and everything else null, the
	 * result is "PermissionWrapper [id=5, type=null, isEdit=true, isShare=null, isDelete=null]".
	 */
	@Override
	public String toString() {
		return "PermissionWrapper [id=" + id + ", type=" + type + ", isEdit=" + isEdit + ", isShare=" + isShare + ", isDelete=" + isDelete + "]";
	}

	public Integer getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public Boolean getIsEdit() {
		return isEdit;
	}

	public Boolean getIsShare() {
		return isShare;
	}

	public Boolean getIsDelete() {
		return isDelete;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIsEdit(Boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setIsShare(Boolean isShare) {
		this.isShare = isShare;
	}

	public void setIsDelete(Boolean isDelete) {
		this.isDelete = isDelete;
	}

}
