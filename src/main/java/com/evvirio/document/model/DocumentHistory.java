/*
 * JPA entity recording one action taken on a document, with the document's name and id, an action
 * name and placeholder text, audited by Envers. Only derived creator fields reach JSON: getCreator
 * is ignored, while the name, id, user name and image getters read the creator and last modifier
 * inherited from the base entity.
 */
package com.evvirio.document.model;

import com.evvirio.document.utils.ConfigUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

import org.hibernate.envers.Audited;

/**
 * getDocumentHistoryByDocumentId lists entries newest first by sorting on the generated id, not on
 * a timestamp.
 */
@Audited
@XmlRootElement(name = "DocumentHistory")
@Entity
@Table(name = "DOCUMENT_HISTORY")
@JsonIgnoreProperties({
	"hibernateLazyInitializer", "handler"
})
@NamedQuery(name="getDocumentHistoryByDocumentId",query="select d from DocumentHistory d where d.documentId=:documentId order by d.id desc")
public class DocumentHistory extends UserBaseEntity implements Serializable {

	private static final long serialVersionUID = -2488742583665171576L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT ", name = "ID")
	@Schema(name = "id")
	private Integer id;

	@Basic
	@Column(name = "DOCUMENT_NAME")
	@Schema(name = "document name")
	private String documentName;

	// A plain integer rather than a relation, so this mapping does not tie it to a document row,
	// and queries filter on it directly.
	@Basic
	@Column(name = "DOCUMENT_FK")
	@Schema(name = "document forign key")
	private Integer documentId;

	@Basic
	@Column(name = "ACTION_NAME")
	@Schema(name = "action name")
	private String actionName;

	
	@Basic
	@Column(nullable = false, name = "DELETED")
	@Schema(name = "is deleted")
	private Boolean isDeleted = false;

	@Basic
	@Column(name = "PLACE_HOLDER")
	@Schema(name = "place holder")
	private String placeholder;

	// Both name getters pass the user to ConfigUtil.getUserFullName, including when it is null.
	public String getModifierName() {
		return ConfigUtil.getUserFullName(lastModifier);
	}
	
	public String getcreatorName() {
		return ConfigUtil.getUserFullName(creator);
	}
	
	// Returns null when there is no creator.
	public Integer getCreatorId(){
		return creator!=null?creator.getUserid():null;
	}
	
	// Ignored by Jackson, so the creator entity is not nested in JSON; its fields come through the
	// derived getters.
	@JsonIgnore
	@Override
	public DocumentUser getCreator() {
		return creator;
	}
	
	public String getImageName() {
		if(creator!=null)
		return creator.getImageName();
		else
			return null;
	}

	// Returns an empty string when there is no creator, while
	// DocumentCollaborator.getCreatorUserName returns null.
	public String getCreatorUserName() {
		return (creator!=null?creator.getUserName():"");
		
	}
	
	//Getters
	public Integer getId() {
		return id;
	}
	public String getDocumentName() {
		return documentName;
	}
	public Integer getDocumentId() {
		return documentId;
	}
	public String getActionName() {
		return actionName;
	}
	public Boolean getIsDeleted() {
		return isDeleted;
	}
	public String getPlaceholder() {
		return placeholder;
	}

	//Setters
	public void setId(final Integer id) {
		this.id = id;
	}

	public void setDocumentName(final String documentName) {
		this.documentName = documentName;
	}

	public void setDocumentId(final Integer documentId) {
		this.documentId = documentId;
	}

	public void setActionName(final String actionName) {
		this.actionName = actionName;
	}

	public void setIsDeleted(final Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setPlaceholder(final String placeholder) {
		this.placeholder = placeholder;
	}

	

}
