/*
 * Stores a named machine-learning model with its category and a list of parameter strings as an
 * Envers-audited JPA entity, the parameters going to a separate MODEL_PARAMETERS table keyed by
 * ML_MODEL_ID. Creator and last modifier come from UserBaseEntity and reach callers only through
 * name, id and image getters.
 */
package com.evvirio.document.model;

import com.evvirio.document.utils.ConfigUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * The Class MLModelMetaData
 * 
 */

@Audited
@Entity
@Table(name = "ML_MODEL_METADETA")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class MLModelMetaData extends UserBaseEntity implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT", name = "ID")
	@Schema(name = "id")
	private Integer id;

	// Both text fields must be non-blank and at most 100 characters, matching the column length.
	@Column(name = "ML_MODEL", length = 100)
	@Length(max = 100)
	@NotBlank
	private String mlModel;

	@Column(name = "CATEGORY", length = 100)
	@Length(max = 100)
	@NotBlank
	private String category;

	// Held as an element collection, so the strings have no identity of their own and are loaded
	// and saved with the owning model.
	@ElementCollection
	@CollectionTable(name = "MODEL_PARAMETERS", joinColumns = @JoinColumn(name = "ML_MODEL_ID"))
	@Column(name = "PARAMETERS")
	private List<String> parameters;
	
	public String getModifierName(){
		return ConfigUtil.getUserFullName(lastModifier);
	}
	
	public String getcreatorName(){
		return ConfigUtil.getUserFullName(creator);
	}
	
	// Null-safe: without a creator it returns null, as getImageName does too.
	public Integer getCreatorId(){
		return creator != null ? creator.getUserid() : null;
	}
	
	// Returns null whatever creator is stored, so readers of this getter, such as JSON output, see
	// no user object; getCreatorId, getcreatorName and getImageName read the field directly.
	@Override
	public DocumentUser getCreator() {
		return null;
	}
	
	public String getImageName() {
		if(creator != null)
			return creator.getImageName();
		
		return null;
	}

	public Integer getId() {
		return id;
	}

	public String getMlModel() {
		return mlModel;
	}

	public String getCategory() {
		return category;
	}

	public List<String> getParameters() {
		return parameters;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setMlModel(final String mlModel) {
		this.mlModel = mlModel;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public void setParameters(final List<String> parameters) {
		this.parameters = parameters;
	}

	
}
