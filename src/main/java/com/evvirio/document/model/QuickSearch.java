/*
 * Holds one searchable entry per folder or document and per user it is shared with. Each entry
 * copies the name, extension, creator id, role, work group and edit, share and delete permissions,
 * and keeps lazy links to the SubFolder or Document. The named queries look entries up by folder
 * or document ids and search by name pattern, user, creator or file type. Several list queries
 * have a count query over the same conditions, and two bulk updates set the deleted flag for given
 * documents or one folder.
 */
package com.evvirio.document.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.annotations.ColumnDefault;

/**
 * The Class QuickSearch
 * 
 */

@NamedQueries({
		// An entry is visible to a user when sharedUserId equals that user or the linked folder or
		// document is public. File searches also require the latest, undeleted version, and folder
		// searches an undeleted folder, while qs.deleted itself is not tested. Walking
		// qs.subFolder or qs.document makes an inner join, so document entries never appear in
		// folder searches, nor folder entries in file searches. LIKE uses the caller's wildcards:
		// :name 'report' matches only that exact name, '%report%' any name containing it.
		@NamedQuery(name = "getQuickSearchListByFolderId", query = "select qs from QuickSearch qs where qs.subFolder.id=:folderId"),
		@NamedQuery(name = "getQuickSearchListByDocumentId", query = "select qs from QuickSearch qs where qs.document.id=:documentId"),
		@NamedQuery(name = "getQuickSearchByFolderId", query = "select qs from QuickSearch qs where qs.subFolder.id=:folderId and qs.sharedUserId=:userId"),
		@NamedQuery(name = "getQuickSearchByDocumentId", query = "select qs from QuickSearch qs where qs.document.id=:documentId and qs.sharedUserId=:userId"),
		@NamedQuery(name = "getQuickSearchListByFolderIds", query = "select qs from QuickSearch qs where qs.subFolder.id in (:folderIds)"),
		@NamedQuery(name = "getQuickSearchListByDocumentIds", query = "select qs from QuickSearch qs where qs.document.id in (:documentIds)"),
		@NamedQuery(name = "searchFolderByNameAndUserId", query = "select qs from QuickSearch qs where qs.name like :name and (qs.sharedUserId=:userId or qs.subFolder.isPublic=true) and qs.subFolder.isDeleted=false order by qs.subFolder.modifiedTime desc"),
		@NamedQuery(name = "searchFileByNameAndUserId", query = "select qs from QuickSearch qs where qs.name like :name and (qs.sharedUserId=:userId or qs.document.isPublic=true) and qs.document.islatest=true and qs.document.isDeleted=false order by qs.document.modifiedTime desc"),
		@NamedQuery(name = "searchFolderByUserId", query = "select qs from QuickSearch qs where (qs.sharedUserId=:userId or qs.subFolder.isPublic=true) and qs.subFolder.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "searchFileByUserId", query = "select qs from QuickSearch qs where (qs.sharedUserId=:userId or qs.document.isPublic=true) and qs.document.islatest=true and qs.document.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "searchByUserIdAndType", query = "select DISTINCT(qs) from QuickSearch qs where (qs.sharedUserId=:userId or qs.document.isPublic=true) and qs.extension=:type and qs.document.islatest=true and qs.document.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "searchFolderByNameAndCreatorUserId", query = "select DISTINCT(qs) from QuickSearch qs where qs.name like :name and qs.creatorId=:userId and qs.sharedUserId=:userId and qs.subFolder.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "searchFileByNameAndCreatorUserId", query = "select DISTINCT(qs) from QuickSearch qs where qs.name like :name and qs.creatorId=:userId and qs.sharedUserId=:userId and qs.document.islatest=true and qs.document.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "searchFolderByCreatorUserId", query = "select DISTINCT(qs) from QuickSearch qs where qs.creatorId=:userId and qs.sharedUserId=:userId and qs.subFolder.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "searchFileByCreatorUserId", query = "select DISTINCT(qs) from QuickSearch qs where qs.creatorId=:userId and qs.sharedUserId=:userId and qs.document.islatest=true and qs.document.isDeleted=false order by qs.modifiedTime desc"),
		@NamedQuery(name = "countOfSearchFileByUserIdAndType", query = "select count(DISTINCT qs.document) from QuickSearch qs where (qs.sharedUserId=:userId or qs.document.isPublic=true) and qs.extension=:type and qs.document.islatest=true and qs.document.isDeleted=false "),
		@NamedQuery(name = "countOfsearchFolderByNameAndUserId", query = "select count(qs) from QuickSearch qs where qs.name like :name and (qs.sharedUserId=:userId or qs.subFolder.isPublic=true) and qs.subFolder.isDeleted=false"),
		@NamedQuery(name = "countOfsearchFileByNameAndUserId", query = "select count(qs) from QuickSearch qs where qs.name like :name and (qs.sharedUserId=:userId or qs.document.isPublic=true) and qs.document.islatest=true and qs.document.isDeleted=false "),
		@NamedQuery(name = "countOfsearchFolderByUserId", query = "select count(qs) from QuickSearch qs where (qs.sharedUserId=:userId or qs.subFolder.isPublic=true) and qs.subFolder.isDeleted=false"),
		@NamedQuery(name = "countOfsearchFileByUserId", query = "select count(qs) from QuickSearch qs where (qs.sharedUserId=:userId or qs.document.isPublic=true) and qs.document.islatest=true and qs.document.isDeleted=false"),
		@NamedQuery(name = "deleteOrRestoreByDocumentIds", query = "update QuickSearch qs set qs.deleted=:isdeleteOrRestore where qs.document.id in (:documentIds) "),
		@NamedQuery(name = "deleteOrRestoreByFolderId", query = "update QuickSearch qs set qs.deleted=:isdeleteOrRestore where qs.subFolder.id =:folderId") })
@Entity
@Table(name = "QUICK_SEARCH")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class QuickSearch implements Serializable {

	private static final long serialVersionUID = 9106000504595534555L;

	// The database identity column assigns this on insert.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT ", name = "ID")
	private Integer id;

	// The permission flags are nullable Booleans with no default, so an unset one reads as null,
	// not false.
	@Column(name = "ALLOW_DELETE")
	private Boolean allowdelete;

	@Column(name = "ALLOW_SHARE")
	private Boolean allowshare;

	@Column(name = "ALLOW_EDIT")
	private Boolean allowedit;

	// Bean Validation checks 1 to 300 characters only when the name is non-null; the name searches
	// match against it.
	@Basic
	@Column(name = "NAME")
	@Size(min = 1, max = 300)
	private String name;

	// searchByUserIdAndType and countOfSearchFileByUserIdAndType compare this with :type. The list
	// returns distinct entries but the count counts distinct documents, so a public pdf document
	// with entries for users 4 and 9 gives user 4 two entries but a count of 1.
	@Basic
	@Column(name = "EXTENSION")
	private String extension;

	// A plain integer column, not a relation, and @Min rejects negatives; the creator queries
	// require both this and sharedUserId to equal the user, so they return only the creator's own
	// entries.
	@Basic
	@Column(name = "CREATOR_FK")
	@Min(value = 0l)
	private Integer creatorId;

	// A user finds a non-public item only through an entry whose sharedUserId is theirs.
	@Basic
	@Column(name = "SHARED_USER_ID")
	private Integer sharedUserId;

	@Basic
	@Column(name = "WORK_GROUP_FK")
	private String workGroupId;
	
	@Basic
	@Column(name = "ROLE_NAME")
	private String roleName;

	// Most searches sort on this entry's own time, but the name searches by user sort on the
	// folder's or document's modifiedTime instead.
	@Basic
	@Column(name = "MODIFIED_TIME")
	private Date modifiedTime;

	@Basic
	@Column(name = "CREATED_TIME")
	private Date createdTime;

	// Whichever of subFolder and document is set decides whether the folder or the file queries
	// can see this entry, since they join through it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FOLDER_FK", columnDefinition = "INT ")
	private SubFolder subFolder;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCUMENT_FK", columnDefinition = "INT ")
	private Document document;

	// Defaults to false in Java and in the column; the two bulk updates set it from
	// :isdeleteOrRestore, and as bulk JPQL they leave entries already loaded in memory unchanged.
	@Basic
	@Column(name = "DELETED")
	@ColumnDefault(value = "false")
	private Boolean deleted = false;

	public Integer getId() {
		return id;
	}

	public Boolean getAllowdelete() {
		return allowdelete;
	}

	public Boolean getAllowshare() {
		return allowshare;
	}

	public Boolean getAllowedit() {
		return allowedit;
	}

	public String getName() {
		return name;
	}

	public String getExtension() {
		return extension;
	}

	public Integer getCreatorId() {
		return creatorId;
	}

	public Integer getSharedUserId() {
		return sharedUserId;
	}

	public String getWorkGroupId() {
		return workGroupId;
	}
	
	

	public String getRoleName() {
		return roleName;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public SubFolder getSubFolder() {
		return subFolder;
	}

	public Document getDocument() {
		return document;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setAllowdelete(final Boolean allowdelete) {
		this.allowdelete = allowdelete;
	}

	public void setAllowshare(final Boolean allowshare) {
		this.allowshare = allowshare;
	}

	public void setAllowedit(final Boolean allowedit) {
		this.allowedit = allowedit;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setExtension(final String extension) {
		this.extension = extension;
	}

	public void setCreatorId(final Integer creatorId) {
		this.creatorId = creatorId;
	}

	public void setSharedUserId(final Integer sharedUserId) {
		this.sharedUserId = sharedUserId;
	}

	public void setWorkGroupId(final String workGroupId) {
		this.workGroupId = workGroupId;
	}

	

	public void setRoleName(final String roleName) {
		this.roleName = roleName;
	}

	public void setModifiedTime(final Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setCreatedTime(final Date createdTime) {
		this.createdTime = createdTime;
	}

	public void setSubFolder(final SubFolder subFolder) {
		this.subFolder = subFolder;
	}

	public void setDocument(final Document document) {
		this.document = document;
	}

	public void setDeleted(final Boolean deleted) {
		this.deleted = deleted;
	}

}
