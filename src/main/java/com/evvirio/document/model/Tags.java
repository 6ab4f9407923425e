/*
 * JPA entity for a tag row in the TAGS table, versioned by Hibernate Envers; the id stays null
 * until the database identity column assigns it on insert. The name must be non-blank and at most
 * 100 characters, a limit kept both in the column and in the validation. Jackson skips the
 * Hibernate proxy fields, so a lazily loaded tag can still be serialized.
 */
package com.evvirio.document.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * A tag that documents can carry, by its id and name.
 */
@Audited
@Entity
@Table(name = "TAGS")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class Tags implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(columnDefinition = "INT", name = "ID")
	@Schema(name = "id")
	private Integer id;

	@Column(name = "NAME", length = 100)
	@Length(max = 100)
	@NotBlank
	@Schema(name = "name")
	private String name;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

}
