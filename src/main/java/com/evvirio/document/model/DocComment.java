/*
 * Maps a comment attached to one document to the DOC_COMMENT table, audited through Hibernate
 * Envers. The named query returns all comments for a document ID ordered by ID, highest first.
 * Creator and modifier details come from fields inherited from UserBaseEntity and are exposed as
 * derived values, ID, full name and image name, rather than as a user object.
 */
package com.evvirio.document.model;

import com.evvirio.document.utils.ConfigUtil;
import com.evvirio.document.utils.Views;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonView;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.io.Serial;
import java.io.Serializable;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

@NamedQuery(name = "DocComment.findByDocumentId", query = "select d from DocComment d where d.document.id=:documentId order by id desc")
@Audited
@Entity
@Table(name = "DOC_COMMENT")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class DocComment extends UserBaseEntity implements Serializable {

	@Serial
	private static final long serialVersionUID = -899133424249904680L;

	// The database assigns the ID on insert, so it stays null until the entity is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT", name = "ID")
	@Schema(name = "id")
	private Integer id;

	// The column width and the validator both cap the text at 300 characters; NotBlank also
	// rejects null, empty and whitespace-only comments.
	@Column(name = "COMMENT", length = 300)
	@Length(max = 300)
	@NotBlank
	@Schema(name = "comment")
	private String comment;

	// The document is loaded lazily and must not be null; toString concatenates it, so calling
	// toString touches this association.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCUMENT_FK", columnDefinition = "INT ")
	@JsonView(Views.NoView.class)
	@JsonProperty
	@NotNull
	@Schema(name = "document obj")
	private Document document;

	public Document getDocument() {
		return document;
	}

	public String getModifierName() {
		return ConfigUtil.getUserFullName(this.lastModifier);
	}

	public String getcreatorName() {
		return ConfigUtil.getUserFullName(this.creator);
	}

	// This always returns null, so JSON and callers see no creator object; the methods in this
	// class read the inherited creator field directly instead.
	@Override
	public DocumentUser getCreator() {
		return null;
	}

	// Returns null instead of failing when no creator is set.
	public Integer getCreatorId() {
		return this.creator != null ? this.creator.getUserid() : null;
	}

	public String getImageName() {
		if (this.creator != null) {
			return this.creator.getImageName();
		}
		return null;
	}

	@Override
	public String toString() {
		return "DocComment [id=" + id + ", comment=" + comment + ", document=" + document + "]";
	}

	public Integer getId() {
		return id;
	}

	public String getComment() {
		return comment;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setComment(final String comment) {
		this.comment = comment;
	}

	@JsonView(Views.NoView.class)
	@JsonProperty
	public void setDocument(final Document document) {
		this.document = document;
	}

}
