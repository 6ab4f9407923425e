/*
 * Persists one entry in a user's recent-document list, linking a creator to a Document with a
 * creation time and a soft-delete flag. None of the named queries removes rows: the delete
 * variants set DELETED to true, and deleteOrRestoreRecentDocument writes whatever flag it is
 * given, so entries can come back. The per-user reads skip flagged rows, and the listing also
 * keeps only documents that are the latest version and not deleted themselves.
 */
package com.evvirio.document.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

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
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Hibernate lazy proxies carry hibernateLazyInitializer and handler properties; ignoring them lets
 * Jackson serialize an entity reached through a proxy without those internals.
 */
@Entity
@Table(name = "RECENT_DOCUMENT")
@XmlRootElement(name = "recentDocument")
@JsonIgnoreProperties(value = { "hibernateLazyInitializer", "handler" })
@NamedQueries(value = {
		@NamedQuery(name = "getRecentDocumentByUserId", query = "select distinct(rd) from RecentDocument rd where rd.isDeleted=false and rd.document.islatest=true and rd.document.isDeleted=false and rd.creator.id=:userId order by rd.createdTime desc"),
		@NamedQuery(name = "getRecentDocumentByCreatorAndDocumentId", query = "select distinct(rd) from RecentDocument rd where rd.creator.userid=:userId and rd.document.id=:documentId and rd.isDeleted=false and rd.document.isDeleted=false"),
		@NamedQuery(name = "deleteRecentDocument", query = "update RecentDocument rd set rd.isDeleted=true where rd.document.id in (:documentId) and rd.creator.userid=:userId"), 
		@NamedQuery(name = "getRecentDocumentCount", query = "select count(rd.id) from RecentDocument rd where rd.isDeleted=false and rd.document.islatest=true and rd.creator.userid=:userId"), 
		@NamedQuery(name = "deleteAllRecentDocumentByDocumentIds", query = "update RecentDocument rd set rd.isDeleted=true where rd.document.id in (:documentId)"), 
		@NamedQuery(name = "deleteOrRestoreRecentDocument", query = "update RecentDocument rd set rd.isDeleted=:isDeletedOrRestore where rd.document.id in (:documentId)"),
		@NamedQuery(name = "getRecentDocumentByDocumentIds", query = "select distinct(rd) from RecentDocument rd where rd.document.id in (:documentId)"),
		@NamedQuery(name = "getRecentDocumentByDocumentIdsForUser", query = "select distinct(rd) from RecentDocument rd where rd.creator.userid=:userId and rd.document.id in (:documentId)"),

})
public class RecentDocument implements Serializable {

	private static final long serialVersionUID = 1L;

	// The database identity column assigns this on insert, so it is null until the row is
	// persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT", name = "ID")
	@Schema(name = "id")
	private Integer id;

	// Loaded lazily and required by bean validation; the queries join through it to select a
	// user's entries.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CREATOR_FK")
	@NotNull
	@Schema(name = "creator")
	private DocumentUser creator;

	// The listing query keeps only entries whose document has islatest true. An entry pointing at
	// an older version therefore drops out once a newer version is marked latest.
	@Basic
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCUMENT_FK")
	@NotNull
	@Schema(name = "document forign key")
	private Document document;

	// Nothing in this class sets this value, since it does not extend UserBaseEntity, so callers
	// fill it before saving. getRecentDocumentByUserId sorts on it, newest first.
	@Basic
	@Column(name = "CREATED_TIME")
	@Schema(name = "created time")
	private Date createdTime;

	// Starts false so a new entry is visible to the reads that require isDeleted=false.
	@Basic
	@Column(name = "DELETED")
	@Schema(name = "is deleted")
	private Boolean isDeleted = false;

	@Override
	public String toString() {
		return "RecentDocument [id=" + id + ", document=" + document+ ",createdTime=" + createdTime + ", creator="
				+ creator + ", isDeleted= " + isDeleted + "]";
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @return the creator
	 */
	public DocumentUser getCreator() {
		return creator;
	}

	/**
	 * @return the document
	 */
	public Document getDocument() {
		return document;
	}



	/**
	 * @return the createdTime
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * @return the isDeleted
	 */
	public Boolean getIsDeleted() {
		return isDeleted;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * @param creator the creator to set
	 */
	public void setCreator(final DocumentUser creator) {
		this.creator = creator;
	}

	/**
	 * @param document the document to set
	 */
	public void setDocument(final Document document) {
		this.document = document;
	}


	/**
	 * @param createdTime the createdTime to set
	 */
	public void setCreatedTime(final Date createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * @param isDeleted the isDeleted to set
	 */
	public void setIsDeleted(final Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

}
