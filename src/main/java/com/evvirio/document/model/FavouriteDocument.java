/*
 * Persists one user's favourite mark on a document or a folder as a JPA entity, with its history
 * kept by Hibernate Envers. The named queries here never remove a mark; they hide it by setting
 * the DELETED flag, and they read, count or flip that flag by document, folder, collaborator or
 * creator user id. The document, folder, collaborator and creator links load lazily, and the
 * document and folder getters are kept out of JSON output.
 */
package com.evvirio.document.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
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
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.annotations.ColumnDefault;
import org.hibernate.envers.Audited;

/**
 * The Class FavouriteDocument
 * 
 */

@NamedQueries({
		// Any query that walks fd.document or fd.folder to a property makes an inner join, so a
		// mark with no document drops out of the document queries, and likewise for folders. The
		// update queries are bulk JPQL, so marks already loaded in the persistence context keep
		// their old isDeleted until refreshed. updateFavouriteDocumentByDocumentId touches only
		// rows whose flag differs: with documentIds {5, 7} holding three marks, one already
		// deleted, setting true changes and reports 2. getFavouriteDocumentCount also requires
		// isVisible, so it can be lower than the size of getFavouriteDocument's result.
		@NamedQuery(name = "getFavouriteDocumentByDocumentIds", query = "select fd from FavouriteDocument fd where fd.document.id in (:documentIds)"),
		@NamedQuery(name = "getFavouriteDocumentForUserByDocumentIds", query = "select fd from FavouriteDocument fd where fd.document.id in (:documentIds) and fd.creator.userid=:userId"),
		@NamedQuery(name = "getFavDocForCurrentUser", query = "select fd.document from FavouriteDocument fd where fd.creator.userid=:userId and fd.isDeleted=false and fd.document.isDeleted=false"),
		@NamedQuery(name = "updateFavouriteDocumentByDocumentId", query = "update FavouriteDocument fd set fd.isDeleted=:isdeleteOrRestore where fd.document.id in (:documentIds) and fd.isDeleted!=:isdeleteOrRestore"),
		@NamedQuery(name = "getFavouriteDocumnetByFileNameCount", query = "select count(DISTINCT fd.document) from FavouriteDocument fd where  (fd.document.name like :fileName) and fd.creator.userid=:userId and fd.isDeleted=false"),
		@NamedQuery(name = "getFavouriteDocumentForCurrentUserBydocumentId", query = "select fd from FavouriteDocument fd where fd.document.id=:documentId and fd.creator.userid=:currentUserId and fd.isDeleted=false order by fd.modifiedTime desc"),
		@NamedQuery(name = "getFavouriteDocumentForCurrentUserByfolderId", query = "select fd from FavouriteDocument fd where fd.folder.id=:folderId and fd.creator.userid=:currentUserId and fd.isDeleted=false order by fd.modifiedTime desc"),
		@NamedQuery(name = "getFavouriteDocument", query = "select fd.document from FavouriteDocument fd where fd.creator.userid=:userId and fd.isDeleted=false and fd.document.isDeleted=false"),
		@NamedQuery(name = "getFavouriteFolder", query = "select fd.folder from FavouriteDocument fd where fd.creator.userid=:userId and fd.isDeleted=false and fd.folder.isDeleted=false"),
		@NamedQuery(name = "getFavouriteDocumentCount", query = "select count(fd) from FavouriteDocument fd where fd.creator.userid=:userId and fd.isDeleted=false and fd.document.isDeleted=false and fd.document.isVisible=true"),
		@NamedQuery(name = "getFavouriteFolderCount", query = "select count(fd) from FavouriteDocument fd where fd.creator.userid=:userId and fd.isDeleted=false and fd.folder.isDeleted=false and fd.folder.isVisible=true"),
		@NamedQuery(name = "getFavouriteDocumentByCollaboratorId", query = "select fd from FavouriteDocument fd where fd.documentCollaborator.id=:id"),
		@NamedQuery(name = "getFavouriteDocumentByFolderIds", query = "select fd from FavouriteDocument fd where fd.folder.id in (:folderIds)"),
		@NamedQuery(name = "getFavouriteDocumentForUserByFolderIds", query = "select fd from FavouriteDocument fd where fd.folder.id in (:folderIds) and fd.creator.userid=:userId"),
		@NamedQuery(name = "getFavouriteDocuments", query = "select distinct(fd) from FavouriteDocument fd where fd.creator.userid=:userId and fd.isDeleted=false order by fd.modifiedTime desc"), 
		@NamedQuery(name = "getFavouriteByFolderName", query = "select fd from FavouriteDocument fd where fd.folder.subFolderName like :fileName and fd.creator.userid=:userId and fd.isDeleted=false and fd.folder.isDeleted=false order by fd.modifiedTime desc"),
		@NamedQuery(name = "getFavouriteByFileName", query = "select fd from FavouriteDocument fd where fd.document.name like :fileName and fd.creator.userid=:userId and fd.isDeleted=false and fd.document.isDeleted=false order by fd.modifiedTime desc"),
		@NamedQuery(name = "getCountOfFavouriteFolderByName", query = "select count(fd.folder) from FavouriteDocument fd where fd.folder.subFolderName like :fileName and fd.creator.userid=:userId and fd.isDeleted=false and fd.folder.isDeleted=false"), 
		@NamedQuery(name = "removeFavouriteDocument", query = "update FavouriteDocument fd set fd.isDeleted=true where fd.document.id=:docId"),
		@NamedQuery(name = "deleteFavouriteDocumentByFolderId", query = "update FavouriteDocument fd set fd.isDeleted=:isDeletedOrResotore where fd.folder.id=:folderId"),
		@NamedQuery(name = "deleteFavouriteDocumentByFolderIdAndUserid", query = "update FavouriteDocument fd set fd.isDeleted=:isDeletedOrResotore where fd.folder.id=:folderId and fd.creator.userid=:userid"),
		@NamedQuery(name = "removeFavouriteDocumentAndUserid", query = "update FavouriteDocument fd set fd.isDeleted=true where fd.document.id=:docId and fd.creator.userid=:userid"), })
@Entity
@Audited
@Table(name = "FAVOURITE_DOCUMENT")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class FavouriteDocument implements Serializable  {

	private static final long serialVersionUID = 3412367680482434008L;

	// The database identity column assigns this on insert, so it stays null on a new instance
	// until the row is flushed.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT", name = "ID")
	private Integer id;

	// Soft-delete flag, false in new Java objects and as the column default, so rows inserted
	// without it count as live; the queries treat true as removed.
	@Basic
	@Column(name = "DELETED")
	@ColumnDefault(value = "false")
	private Boolean isDeleted = false;

	@Basic
	@Column(name = "CREATED_TIME")
	private Date createdTime;

	// Nothing here stamps either time; callers set them, and several queries sort newest first on
	// modifiedTime.
	@Basic
	@Column(name = "MODIFIED_TIME")
	private Date modifiedTime;

	// Bean Validation rejects a null creator when the entity is validated; the per-user queries
	// select marks through its userid.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CREATOR_FK")
	@NotNull
	private DocumentUser creator;
	
	// Neither this link nor folder is required, so either may be null; toString prints null for a
	// missing one, and the document queries skip such marks.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCUMENT_FK")
	private Document document;
	
	// getFavouriteDocumentByCollaboratorId uses this link to find the marks tied to one
	// collaborator entry.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOC_COLLABORATOR_FK")
	private DocumentCollaborator documentCollaborator;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FOLDER_FK")
	private SubFolder folder;

	/**
	 * @return the folder
	 */
	@JsonIgnore
	public SubFolder getFolder() {
		// Hidden from JSON, so serialising a mark never calls into the lazy folder.
		return folder;
	}

	

	/**
	 * @return the document
	 */
	@JsonIgnore
	public Document getDocument() {
		// Also hidden from JSON; because the link is lazy, read it while the session is still
		// open.
		return document;
	}


	

	@Override
	public String toString() {
		// Prints only the ids of the linked document and folder, writing null for an absent link,
		// e.g. FavouriteDocument [id=3, documentid=null, folderid=12].
		return "FavouriteDocument [id=" + id + ", documentid=" + (document != null ? document.getId() : null)
				+ ", folderid=" + (folder != null ? folder.getId() : null) + "]";
	}

	

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * Gets the isdeleted.
	 *
	 * @return the isdeleted
	 */
	public Boolean getIsDeleted() {
		// Returns null if setIsDeleted(null) was called, so unboxing it can fail.
		return this.isDeleted;
	}

	/**
	 * Gets the created time.
	 *
	 * @return the created time
	 */
	public Date getCreatedTime() {
		return this.createdTime;
	}

	/**
	 * Gets the modified time.
	 *
	 * @return the modified time
	 */
	public Date getModifiedTime() {
		return this.modifiedTime;
	}

	/**
	 * Gets the creator.
	 *
	 * @return the creator
	 */
	public DocumentUser getCreator() {
		return this.creator;
	}


	/**
	 * @return the documentCollaborator
	 */
	public DocumentCollaborator getDocumentCollaborator() {
		return documentCollaborator;
	}

	/**
	 * @param id
	 */
	public void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * @param isDeleted
	 */
	public void setIsDeleted(final Boolean isDeleted) {
		// Setting true hides the mark from every query here that filters fd.isDeleted=false, while
		// the row itself stays in the table.
		this.isDeleted = isDeleted;
	}

	/**
	 * @param createdTime
	 */
	public void setCreatedTime(final Date createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * @param modifiedTime
	 */
	public void setModifiedTime(final Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/**
	 * @param creator
	 */
	public void setCreator(final DocumentUser creator) {
		this.creator = creator;
	}

	/**
	 * @param document
	 */
	public void setDocument(final Document document) {
		this.document = document;
	}

	/**
	 * @param documentCollaborator
	 */
	public void setDocumentCollaborator(final DocumentCollaborator documentCollaborator) {
		this.documentCollaborator = documentCollaborator;
	}

	/**
	 * @param folder
	 */
	public void setFolder(final SubFolder folder) {
		this.folder = folder;
	}

	
}
