/*
 * Carries the metadata of a file upload request: the file name, the target folder, the roles, work
 * groups and users to grant access, several flags and free-form descriptive strings. Lombok
 * supplies getters and setters, and jakarta validation checks the file name when the bean is
 * validated.
 */
package com.evvirio.document.wrapper;

import jakarta.validation.constraints.NotBlank;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UploadWrapper {

	/**
	 * NotBlank rejects null, empty and whitespace-only names, but only where bean validation is
	 * actually triggered on this object.
	 */
	@NotBlank(message = "file name can not be blank or null")
	@io.swagger.v3.oas.annotations.media.Schema(name = "file name")
	private String fileName;

	@io.swagger.v3.oas.annotations.media.Schema(name = "folder id")
	private Integer folderId;

	@io.swagger.v3.oas.annotations.media.Schema(name = "role names")
	private Set<String> roleNames;

	@io.swagger.v3.oas.annotations.media.Schema(name = "work group id's")
	private Set<String> workGroupIds;
	@io.swagger.v3.oas.annotations.media.Schema(name = "user id's")
	private Set<Integer> userIds;
	

	@io.swagger.v3.oas.annotations.media.Schema(name = "is public")
	private Boolean isPublic = false;

	@io.swagger.v3.oas.annotations.media.Schema(name = "is root")
	private Boolean isRoot = false;

	@io.swagger.v3.oas.annotations.media.Schema(name = "is processed document")
	private Boolean isProcessedDocument = false;

	/**
	 * The only flag defaulting to true; a caller must set it to false explicitly to skip
	 * versioning.
	 */
	@io.swagger.v3.oas.annotations.media.Schema(name = "is versioning required")
	private Boolean isVersioningRequired = true;

	@io.swagger.v3.oas.annotations.media.Schema(name = "is indexing needed")
	private Boolean isIndexingNeeded = false;

	@io.swagger.v3.oas.annotations.media.Schema(name = "reference type")
	private String refType;

	@io.swagger.v3.oas.annotations.media.Schema(name = "type")
	private String type;

	@io.swagger.v3.oas.annotations.media.Schema(name = "tag")
	private String tag;

	@io.swagger.v3.oas.annotations.media.Schema(name = "reference value")
	private String refValue;

	@io.swagger.v3.oas.annotations.media.Schema(name = "meta information")
	private String metaInformation;

	@io.swagger.v3.oas.annotations.media.Schema(name = "index name")
	private String indexName;

	@io.swagger.v3.oas.annotations.media.Schema(name = "index value")
	private String indexValue;

	@io.swagger.v3.oas.annotations.media.Schema(name = "system")
	private String system;

	@io.swagger.v3.oas.annotations.media.Schema(name = "source type")
	private String sourceType;

}
