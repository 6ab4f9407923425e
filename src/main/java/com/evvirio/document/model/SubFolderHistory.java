/*
 * Stores one history entry for an action on a sub folder: the folder's id and name, an action name
 * and type, a document text and a placeholder. Creator, modifier and both timestamps come from
 * UserBaseEntity, whose @PrePersist hook fills them on first save, and Envers keeps revisions of
 * each change. For output, getCreator returns null, and the inherited creator is exposed only as
 * an id, a user name, a full name and an image name.
 */
package com.evvirio.document.model;

import com.evvirio.document.utils.ConfigUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
@XmlRootElement(name = "SubFolderHistory")
@Entity
@Table(name = "SUB_FOLDER_HISTORY")
@JsonIgnoreProperties(value = { "hibernateLazyInitializer", "handler" })
public class SubFolderHistory extends UserBaseEntity implements Serializable {
	private static final long serialVersionUID = -8700294221027916561L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT ", name = "ID")
	@Schema(name = "id")
	private Integer id;

	@Basic
	@Column(name = "SUB_FOLDER_NAME")
	@Schema(name = "sub folder name")
	private String subFolderName;

	// A plain integer column rather than a mapped relation, so the mapping neither loads the sub
	// folder nor checks that it exists.
	@Basic
	@Column(name = "SUB_FOLDER_FK")
	@Schema(name = "sub folder id")
	private Integer subFolderId;

	@Basic
	@Column(name = "ACTION_NAME")
	@Schema(name = "action name")
	private String actionName;

	@Basic
	@Column(name = "DOCUMENT")
	@Schema(name = "documents")
	private String document;
	
	// Stored as the constant's name, so reordering Types leaves existing rows readable, but
	// renaming a constant does not.
	@Enumerated(EnumType.STRING)
	@Column(name = "TYPE")
	@Schema(name = "type")
	private Types type;
	
	@Basic
	@Column(name = "PLACE_HOLDER")
	@Schema(name = "place holder")
	private String placeholder;

	public enum Types {
		CREATE, RENAME,SHARE,MOVE,DELETE,UPDATE,ADDED,SHARETOALL,RESTORE,CREATE_UPLOAD_FILE,COPY
	}

	/**
	 * @return the modifierName
	 */
	public String getModifierName() {
		// Resolves the last modifier's full name through ConfigUtil; the inherited @PrePersist
		// hook sets the modifier together with the creator.
		return ConfigUtil.getUserFullName(lastModifier);

	}

	/**
	 * @return the creatorName
	 */
	public String getcreatorName() {
		return ConfigUtil.getUserFullName(creator);
	}

	public Integer getCreatorId() {
		// Yields null for an entry with no creator rather than throwing.
		return creator != null ? creator.getUserid() : null;
	}

	/**
	 * Always returns null; the creator is exposed through getCreatorId,
	 * getcreatorName and getCreatorUserName instead.
	 */
	@Override
	public DocumentUser getCreator() {
		// The @Id annotation sits on a field, so JPA reads fields directly, and this override does
		// not keep the creator column from being written.
		return null;
	}

	public String getImageName() {
		// Returns null both when there is no creator and when the creator has no image.
		if (this.creator != null) {
			String image = this.creator.getImageName();
			if (image != null) {
				return image;
			}
		}
		return null;
	}

	public String getCreatorUserName() {
		// Falls back to an empty string, unlike getCreatorId and getImageName, which return null.
		return this.creator != null ? this.creator.getUserName() : "";
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @return the subFolderName
	 */
	public String getSubFolderName() {
		return subFolderName;
	}

	/**
	 * @return the Subfolderid
	 */
	public Integer getSubFolderId() {
		return subFolderId;
	}

	/**
	 * @return the actionName
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * @return the document
	 */
	public String getDocument() {
		return document;
	}

	public Types getType() {
		return type;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * @param subFolderName
	 *            the subFolderName to set
	 */
	public void setSubFolderName(final String subFolderName) {
		this.subFolderName = subFolderName;
	}

	/**
	 * @param subFolderId
	 *            the Subfolderid to set
	 */
	public void setSubFolderId(final Integer subFolderId) {
		this.subFolderId = subFolderId;
	}

	/**
	 * @param actionName
	 *            the actionName to set
	 */
	public void setActionName(final String actionName) {
		this.actionName = actionName;
	}

	/**
	 * @param document
	 *            the document to set
	 */
	public void setDocument(final String document) {
		this.document = document;
	}

	public void setType(final Types type) {
		this.type = type;
	}

	public void setPlaceholder(final String placeholder) {
		this.placeholder = placeholder;
	}
}
