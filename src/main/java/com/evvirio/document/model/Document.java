/*
 * Maps one stored document version to the DOCUMENT table through JPA, with Envers keeping revision
 * history for every mapped column except the two collections marked NotAudited. The class-level
 * Hibernate filters and JPQL named queries hold the lookups that callers run against this entity.
 * Rows are soft-deleted through isDeleted, and the current version of a file is marked by
 * islatest. Transient fields carry per-request data into the JSON response, such as permission
 * flags, sharing details and counts. getSharedUsers and getCreatorImage derive response values
 * from the lazy collaborator list and the creator association, so they need an open persistence
 * session when they touch unloaded data.
 */
package com.evvirio.document.model;

import com.evvirio.document.constant.ValidationMessageConstant;
import com.evvirio.document.utils.ConfigUtil;
import com.evvirio.document.utils.Views;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonView;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.json.JSONObject;

/**
 * Hibernate filters stay inactive until a caller enables one by name on the Session and binds its
 * parameter. Each condition is raw SQL on column names such as MODIFIED_TIME, not on entity
 * fields. Every enabled filter is ANDed into the WHERE clause of queries on this entity. For
 * example, enabling getDocumentByGreaterModifiedTime with date D and equalToSourceType with value
 * S keeps only rows where MODIFIED_TIME > D and SOURCE_TYPE = S. likeName adds no wildcards, so a
 * search for rep must be bound as %rep%. isLatestEqualToTrue and Document.versionReferenceIdIsNull
 * take no parameter.
 */
@FilterDefs({ @FilterDef(name = "getDocumentByGreaterModifiedTime", parameters = {

		@ParamDef(name = "modificationtime", type = java.util.Date.class) }),
		@FilterDef(name = "getDocumentByLessModifiedTime", parameters = {

				@ParamDef(name = "modificationtime", type = java.util.Date.class) }),
		@FilterDef(name = "Document.versionReferenceId", parameters = {

				@ParamDef(name = "versionReferenceId", type = java.lang.String.class) }),
		@FilterDef(name = "equalToName", parameters = {

				@ParamDef(name = "fileName", type = java.lang.String.class) }),
		@FilterDef(name = "likeName", parameters = {

				@ParamDef(name = "searchText", type = java.lang.String.class) }),
		@FilterDef(name = "equalToSourceType", parameters = {

				@ParamDef(name = "sourceType", type = java.lang.String.class) }),
		@FilterDef(name = "isLatestEqualToTrue") ,
		@FilterDef(name = "Document.versionReferenceIdIsNull")})

@Filters(value = { @Filter(name = "getDocumentByGreaterModifiedTime", condition = "MODIFIED_TIME  > :modificationtime"),
		@Filter(name = "getDocumentByLessModifiedTime", condition = "MODIFIED_TIME < :modificationtime"),
		@Filter(name = "Document.versionReferenceId", condition = "VERSION_REFERENCE_ID= :versionReferenceId"),
		@Filter(name = "Document.versionReferenceIdIsNull", condition = "VERSION_REFERENCE_ID is null"),
		@Filter(name = "equalToName", condition = "NAME= :fileName"),
		@Filter(name = "likeName", condition = "NAME like :searchText"),
		@Filter(name = "isLatestEqualToTrue", condition = "LATEST=true"),
		@Filter(name = "equalToSourceType", condition = "SOURCE_TYPE=:sourceType")

})
@NamedQueries({ 
	// These queries use entity field names such as islatest and isDeleted, unlike the filters,
	// which use column names. Many listing queries keep to current, live rows with islatest=true
	// and isDeleted=false. Access is granted through creatorId, isPublic or isProcessDocument, or
	// through a non-deleted DocumentCollaborator row that matches the user id, a role in
	// :roleNames or a work group in :workgroupIds. Queries that select dc.document use DISTINCT
	// because one document can have several collaborator rows. Count queries return a Long, and
	// queries ordered by version desc return the highest version first. Every like parameter needs
	// wildcards supplied by the caller.
	@NamedQuery(name = "getDocumentByReferenceTypeAndValue", query = "select d from Document d where d.referenceType=:referenceType and d.referenceValue=:referenceValue"),
	@NamedQuery(name = "getDocumentBySubFolderId", query = "select d from Document d where d.subFolder.id=:folderId and d.isDeleted=false"),
	@NamedQuery(name = "isDocumentAlreadyExistInsideFolder", query = "select count(d) from Document d where d.subFolder.id=:folderId and d.name=:documentName and d.creatorId=:creatorId"),
	@NamedQuery(name = "getLatestDocumentBySubFolderId", query = "select d from Document d where d.subFolder.id=:folderId and d.islatest=true and d.isDeleted=false order by d.modifiedTime desc "),
	@NamedQuery(name = "getDocumentBySubFolderIdAndFileName", query = "select d from Document d where d.subFolder.id=:folderId and d.islatest=true and d.name=:fileName and d.creatorId=:creatorId and d.isDeleted=false"),
	@NamedQuery(name = "getDocumentByNameAndFolderIdWithoutCreatorCheck", query = "select d from Document d where d.name=:documentName and subFolder.id=:folderId  order by version desc"),
	@NamedQuery(name = "getDocumentBySubFolderIdAndOwnerUserShared", query = "select d from Document d  where d.creatorId=:creatorId  and d.subFolder.id=:folderId  and d.isDeleted=false and d.islatest=true and d.isRoot=:isRoot and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentBySubFolderIdForShared", query = "select d from Document d where  d.subFolder.id=:folderId  and d.isDeleted=false and d.islatest=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentByisRootAndFileNameAndPrivate", query = "select d from Document d where  d.isRoot=:isRoot and d.fileName=:fileName and d.creatorId=:creatorId and d.islatest=true and d.isDeleted=false"),
	@NamedQuery(name = "getDocumentByisRootAndFileNameAndPublic", query = "select d from Document d where d.isPublic =:isPublic and d.isRoot=:isRoot and d.fileName=:fileName and d.islatest=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentVersionsByisRootAndFileNameAndPrivate", query = "select d from Document d where d.isRoot=:isRoot and d.fileName=:fileName and d.creatorId=:creatorId order by version desc"),
	@NamedQuery(name = "getDocumentForMyDocumentForIsRoot", query = "select DISTINCT(d) from Document d where (d.isPublic =:isPublic or d.creatorId=:creatorId or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false and dc.document.isRoot=:isRoot)) and d.isRoot=:isRoot and d.isDeleted=:isDeleted and d.islatest=true and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentForMyDocumentForWithoutIsRoot", query = "select d from Document d where d.subFolder.id=:parentSubFolderId and d.islatest=true and d.isDeleted=:isDeleted and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getPrivateDocument", query = "select d from Document d where d.creatorId=:creatorId and d.isDeleted=false and d.islatest=true and d.isRoot=:isRoot and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getPrivateDocumentWithoutRoot", query = "select d from Document d where d.subFolder.id=:subFolderId  and d.isDeleted=false and d.islatest=true and d.isRoot=:isRoot order by d.modifiedTime desc"),
	@NamedQuery(name = "getDeletedDocumentForMyDocument", query = "select DISTINCT(d) from Document d where  (d.isPublic=true or d.creatorId=:creatorId  or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false )) and  d.isDeleted=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentByNameAndFolderIdWithCreatorCheck", query = "select d from Document d where d.name=:documentName and subFolder.id=:folderId  and d.creatorId=:creatorId order by version desc"),
	@NamedQuery(name = "searchRootPrivateDocument", query = "select DISTINCT(d) from Document d where d.name like :fileName and d.creatorId=:creatorId  and d.isDeleted=false and d.islatest=true and d.isRoot=true order by d.modifiedTime desc"),
	@NamedQuery(name = "searchWithoutRootPrivateDocumentWithoutRoot", query = "select DISTINCT(d) from Document d where  d.name like :fileName and (d.subFolder.id=:subFolderId  and d.isDeleted=false and d.islatest=true and d.isRoot=false and d.creatorId=:creatorId) order by d.modifiedTime desc"),
	@NamedQuery(name = "searchWithoutRootSharedDocument", query = "select DISTINCT(d) from Document d where d.name like :fileName and (d.subFolder.id=:subFolderId  and d.isDeleted=false and d.islatest=true and d.isRoot=false) order by d.modifiedTime desc"),
	@NamedQuery(name = "searchSharedDocumnetByFileNameForRoot", query = "select DISTINCT(d) from Document d where d.name like :fileName and (d.id in(select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false )) and d.isDeleted=false and d.islatest=true order by d.modifiedTime desc"),
	@NamedQuery(name = "searchDeletedMyDocument", query = "select DISTINCT(d) from Document d where d.name like :fileName and (d.isPublic=true or d.creatorId=:creatorId  or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false )) and  d.isDeleted=true  order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentByListOfDocumentIds", query = "select d from Document d where  d.id in (:documentIds)  order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentIdsByFolderIds", query = "select d.id from Document d where d.subFolder.id in (:subFolderIds) and d.isDeleted=false"),
	@NamedQuery(name = "getDeletedDocumentCountForMyDocument", query = "select count(DISTINCT d.id) from Document d where d.isVisible=:isVisible and (d.isPublic =true or d.creatorId=:creatorId  or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false )) and  d.isDeleted=true"),
	@NamedQuery(name = "getPrivateDocumentCount", query = "select count(d.id) from Document d where d.creatorId=:creatorId  and d.isDeleted=false and d.islatest=true and d.isRoot=:isRoot and d.isVisible=true"),
	@NamedQuery(name = "getDocumentCountBySubFolderIdAndOwnerUserShared", query = "select count(d.id) from Document d  where d.creatorId=:creatorId  and d.subFolder.id=:folderId  and d.isDeleted=false and d.islatest=true and d.isRoot=:isRoot and d.isVisible=true"),
	@NamedQuery(name = "getDocumentCountBySubFolderIdForShared", query = "select count(d.id) from Document d where  d.subFolder.id=:folderId  and d.isDeleted=false and d.islatest=true"),
	@NamedQuery(name = "getDocumentIdByFolderId", query = "select d.id from Document d where d.subFolder.id=:subFolderId and d.isDeleted=false"),
	@NamedQuery(name = "getCreatedByMeOrPublicWithDeletedAllowedDocumentInTrash", query = "select DISTINCT(d) from Document d where d.isDeleted=true and d.islatest=true and (d.creatorId=:creatorId or (d.isPublic=true and d.isDeleteAllowed=true)) and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "searchDeletedCreatedByMeOrPublicWithDeletedAllowedDocumentByFileName", query = "select DISTINCT(d) from Document d where d.isDeleted=true and d.islatest=true and (d.name like :fileName) and (d.creatorId=:creatorId or (d.isPublic=true and d.isDeleteAllowed=true)) and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDeletedDocumentsBeforeGivenDate", query = "select DISTINCT(d) from Document d where d.isDeleted=true and d.modifiedTime < :createdTimeDate "),
	@NamedQuery(name = "getPrivateDocumentWithoutRootAndNotParentCreator", query = "select d from Document d where d.creatorId=:creatorId and d.subFolder.creator.userid!=:creatorId and d.isDeleted=:isDeleted and d.islatest=true and d.isVisible=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentsForSfInsideFolder", query = "select DISTINCT(d) from Document d where d.subFolder.id=:parentSubFolderId and d.islatest=true and d.isDeleted=false and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false)) order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentsForSfOnRoot", query = "select DISTINCT d from Document d where d.isRoot=true and d.isDeleted=false and d.islatest=true and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false)) order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentsCountForSfInsideFolder", query = "select count(DISTINCT d.id) from Document d where d.subFolder.id=:parentSubFolderId and d.islatest=true and d.isDeleted=false and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false))"),
	@NamedQuery(name = "getCountForDocumentsOnRootForSf", query = "select count(DISTINCT d.id) from Document d where d.isRoot=true and d.isDeleted=false and d.islatest=true and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false))"),
	@NamedQuery(name = "getSharedDocuments", query = "select DISTINCT(dc.document) from DocumentCollaborator dc where dc.document.isDeleted=false and dc.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) order by dc.modifiedTime desc "),
	@NamedQuery(name = "getSharedDocumentsCount", query = "select count(DISTINCT dc.document.id) from DocumentCollaborator dc where  dc.isDeleted=false and dc.document.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "),
	@NamedQuery(name = "getDocumentsForSfInsideFolderSearch", query = "select DISTINCT(d) from Document d where d.subFolder.id=:parentSubFolderId and d.islatest=true and d.name like :searchText and d.isDeleted=false and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false)) order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentsForSfOnRootSearch", query = "select DISTINCT d from Document d where d.isRoot=true and d.isDeleted=false and d.islatest=true and d.name like :searchText  and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false)) order by d.modifiedTime desc"),
	@NamedQuery(name = "getDocumentsCountForSfInsideFolderSearch", query = "select count(DISTINCT d.id) from Document d where d.subFolder.id=:parentSubFolderId and d.islatest=true and d.isDeleted=false and d.name like :searchText and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))"),
	@NamedQuery(name = "getCountForDocumentsOnRootForSfSearch", query = "select count(DISTINCT d.id) from Document d where d.isRoot=true and d.isDeleted=false and d.islatest=true and d.name like :searchText and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))"),
	@NamedQuery(name = "getProcessDocumentsByFolderIdsAndExtensions", query = "select DISTINCT d from Document d where d.isDeleted=false and d.islatest=true and d.subFolder.id in (:parentIds) and d.extension in (:extensions)"),
	@NamedQuery(name = "getProcessDocumentsByFolderIds", query = "select DISTINCT d from Document d where d.isDeleted=false and d.islatest=true and d.subFolder.id in (:parentIds)"),
	@NamedQuery(name = "getDocumentVersionsOnRootByNameAndFolder", query = "select d from Document d where  d.isRoot=true and d.fileName=:fileName"),
	@NamedQuery(name = "getSharedDocumentsSearch", query = "select DISTINCT(dc.document) from DocumentCollaborator dc where dc.document.name like :searchText and dc.isDeleted=false and dc.document.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) order by dc.modifiedTime desc "),
	@NamedQuery(name = "getSharedDocumentsCountSearch", query = "select count(DISTINCT dc.document.id) from DocumentCollaborator dc where dc.document.name like :searchText and dc.document.isDeleted=false  and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false"),
	@NamedQuery(name = "countOfProcessDocumentsByFolderIdsAndExtensions", query = "select count(DISTINCT d) from Document d where d.isDeleted=false and d.islatest=true and d.subFolder.id in (:parentIds) and d.extension in (:extensions)"),
	@NamedQuery(name = "countOfProcessDocumentsByFolderIds", query = "select count(DISTINCT d) from Document d where d.isDeleted=false and d.islatest=true and d.subFolder.id in (:parentIds)"),
	@NamedQuery(name = "getDocumentCountForMyDocumentForIsRoot", query = "select count(DISTINCT d.id) from Document d where d.isVisible=:isVisible and (d.isPublic =:isPublic or d.creatorId=:creatorId  or d.id in (select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false and dc.document.isRoot=:isRoot)) and d.isRoot=:isRoot and d.isDeleted=:isDeleted and d.islatest=true"),
	@NamedQuery(name = "getDocumentCountForMyDocumentForWithoutIsRoot", query = "select count(d.id) from Document d where d.isVisible=:isVisible and d.subFolder.id=:parentSubFolderId and d.islatest=true and d.isDeleted=:isDeleted "),
	@NamedQuery(name = "DocumentSearchInHeirarchyCount", query = "select count(DISTINCT d.id) from Document d where d.subFolder.id in (:parentIds) and d.islatest=true and d.isDeleted=false and d.name like :searchText and (d.creatorId=:creatorId or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))"),
	@NamedQuery(name = "DocumentSearchInHeirarchy", query = "select DISTINCT(d) from Document d where d.subFolder.id in (:parentIds) and d.islatest=true and d.name like :searchText and d.isDeleted=false and (d.creatorId=:creatorId or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))"),
	@NamedQuery(name = "getSharedDocumentsInsideFolderSearch", query = "select DISTINCT(dc.document) from DocumentCollaborator dc where dc.document.subFolder.id=:parentId and dc.document.name like :searchText and dc.isDeleted=false and dc.document.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) order by dc.modifiedTime desc "),
	@NamedQuery(name = "getSharedDocumentsInsideFolder", query = "select DISTINCT(dc.document) from DocumentCollaborator dc where dc.document.subFolder.id=:parentId and dc.document.isDeleted=false and dc.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) order by dc.modifiedTime desc "),
	@NamedQuery(name = "getSharedDocumentsCountInsideFolder", query = "select count(DISTINCT dc.document.id) from DocumentCollaborator dc where  dc.document.subFolder.id=:parentId and dc.isDeleted=false and dc.document.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "),
	@NamedQuery(name = "getSharedDocumentsCountInsideFolderSearch", query = "select count(DISTINCT dc.document.id) from DocumentCollaborator dc where dc.document.subFolder.id=:parentId and dc.document.name like :searchText and dc.document.isDeleted=false  and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false"),
	@NamedQuery(name = "getDocumentByFileNameForRoot", query = "select DISTINCT(d) from Document d where  (d.name like :fileName and (d.isPublic=true or d.creatorId=:creatorId or d.id in(select dc.document.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false and dc.document.isRoot=true))) and d.isRoot=true and d.isDeleted=:isDeleted and d.islatest=true order by d.modifiedTime desc"),
	@NamedQuery(name = "searchDocumentByFileNameOrDocTagByParentId", query = "select DISTINCT(d) from Document d where (d.name like :fileName) and d.subFolder.id=:parentId and d.isDeleted=false and d.islatest=true order by d.modifiedTime desc"),
	@NamedQuery(name = "getAllDocumentVersionsByParentIdAndName", query = "select DISTINCT(d) from Document d where d.subFolder.id=:parentSubFolderId and d.name=:fileName and d.isDeleted=false and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))"),
	@NamedQuery(name = "getAllDocumentVersionsByParentIdsAndSearchText", query = "select DISTINCT(d) from Document d where d.subFolder.id=:parentSubFolderId and d.name like :searchText and d.isDeleted=false and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))"),
	@NamedQuery(name = "getDocumentsByParentIdAndWithAccess", query = "select DISTINCT(d) from Document d where d.subFolder.id=:parentSubFolderId and d.isDeleted=false and (d.creatorId=:creatorId or d.isProcessDocument=true or d.id in (select dc.document.id from DocumentCollaborator dc where (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and dc.isDeleted=false))") })
@Entity
@Audited
@Table(name = "DOCUMENT")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class Document implements Serializable {

	// Fixes the serialized form of this Serializable entity, so instances serialized before a
	// field change can still be read after it.
	private static final long serialVersionUID = 8097757760189431628L;

	// The database assigns the key on insert (IDENTITY), so id stays null on a new instance until
	// Hibernate inserts the row.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", columnDefinition = "INT")
	@Schema(name = "id")
	private Integer id;

	// This is the display name that the equalToName and likeName filters and the folder-level
	// named queries match on. Root-level lookups such as getDocumentByisRootAndFileNameAndPrivate
	// match fileName instead, so both fields must be kept filled; NotBlank enforces this at
	// validation time.
	@Basic
	@NotBlank
	@Size(min = 1, max = ValidationMessageConstant.MAX_FILE_NAME_LENGTH)
	@Column(name = "NAME")
	@Schema(name = "name")
	private String name;

	// Lob maps this to a large text column, so long storage paths are not cut to a default VARCHAR
	// length.
	@Basic
	@Lob
	@Column(name = "PATH")
	@Schema(name = "path")
	private String path;

	// NotNull means bean validation rejects a document whose byte size has not been set before
	// persist.
	@Basic
	@Column(name = "FILESIZE")
	@NotNull
	@Schema(name = "file size")
	private Long size;

	// The length is limited to 10 in both the column and the validator, so a longer extension
	// fails validation instead of reaching the database. The process-document queries select by
	// matching this field against an :extensions list.
	@Basic
	@Column(name = "EXTENSION", length = 10)
	@Size(max = 10)
	@Schema(name = "extension")
	private String extension;

	@Basic
	@Column(name = "CATEGORY", length = 30)
	@Schema(name = "category")
	private String category;

	@Basic
	@Column(name = "TYPE", length = 30)
	@Schema(name = "type")
	private String type;

	@Basic
	@Column(name = "TAG", length = 200)
	@Schema(name = "tag")
	private String tag;

	// Min(1) makes 1 the lowest valid version. Version lookups sort on this field in descending
	// order, so a file with versions 1, 2 and 3 returns 3 first.
	@Basic
	@Column(name = "VERSION", length = 50)
	@Min(1)
	@Schema(name = "version")
	private Integer version;

	// Listing queries and the isLatestEqualToTrue filter show only rows where this flag is true. A
	// newly saved version therefore needs it set to true, and the version it replaces needs it set
	// to false, or the old version stays in listings. The Java initializer and the column default
	// both start the flag at false.
	@Basic
	@Column(name = "LATEST", nullable = false)
	@ColumnDefault("false")
	@Schema(name = "is latest")
	private Boolean islatest = false;

	// Soft-delete flag: trash queries select rows where it is true, and normal listings require it
	// to be false. getDeletedDocumentsBeforeGivenDate selects deleted rows by comparing
	// modifiedTime against its :createdTimeDate parameter.
	@Basic
	@Column(name = "DELETED", nullable = false)
	@ColumnDefault("false")
	@Schema(name = "is deleted")
	private Boolean isDeleted = false;

	@Basic
	@Column(name = "LOCKED", nullable = false)
	@ColumnDefault("false")
	@Schema(name = "is lock")
	private Boolean islock = false;

	// Holds the file name that root-level and private or public lookups match with equality,
	// separately from name. Both fields carry the same NotBlank and length rules.
	@Basic
	@NotBlank
	@Column(name = "FILE_NAME")
	@Size(min = 1, max = ValidationMessageConstant.MAX_FILE_NAME_LENGTH)
	@Schema(name = "file name")
	private String fileName;

	@Basic
	@Column(name = "LAST_OPEN_TIME")
	@Schema(name = "last open time")
	private Date lastOpenTime;

	// Root queries select documents by isRoot=true rather than by a subFolder id. Folder queries
	// instead go through subFolder.id.
	@Basic
	@Column(name = "ROOT")
	@ColumnDefault("false")
	@Schema(name = "is root")
	private Boolean isRoot = false;

	// In the My Documents and trash queries, a true value makes the row visible to any creatorId,
	// without a collaborator entry.
	@Basic
	@Column(name = "PUBLIC")
	@ColumnDefault("false")
	@Schema(name = "is public")
	private Boolean isPublic = false;

	// The trash queries include a public document that another user created only when this flag is
	// also true. A user's own documents are included whatever this flag holds.
	@Basic
	@Column(name = "DELETE_ALLOWED")
	@ColumnDefault("false")
	@Schema(name = "is delete allowed")
	private Boolean isDeleteAllowed = false;

	// In the queries whose names contain Sf, a true value grants access as if the caller were the
	// creator or a collaborator.
	@Basic
	@Column(name = "PROCESS_DOCUMENT")
	@ColumnDefault("false")
	@Schema(name = "is process document")
	private Boolean isProcessDocument = false;

	// Starts as true in both Java and the column default. Many listing and count queries require
	// true, so setting it to false hides the row from them without deleting it.
	@Basic
	@Column(name = "VISIBLE", nullable = false)
	@ColumnDefault("true")
	@Schema(name = "is visible")
	private Boolean isVisible = true;

	// Drives the descending order of most listings and the two modified-time filters. It is also
	// the cutoff for getDeletedDocumentsBeforeGivenDate, so an edit to a deleted row delays its
	// selection by that query.
	@Basic
	@Column(name = "MODIFIED_TIME")
	@Schema(name = "modified time")
	private Date modifiedTime;

	@Basic
	@Column(name = "CREATED_TIME")
	@Schema(name = "created time")
	private Date createdTime;

	// updatable=false keeps this column out of UPDATE statements, so a change after the first
	// insert is not saved. The JsonView restricts which serialization views include it.
	@Basic
	@Column(name = "CREATOR_NAME", updatable = false)
	@Valid
	@JsonView({ Views.BasicEntity.class, Views.NoView.class, })
	@Schema(name = "creator name")
	private String creator;

	// CREATOR_FK is also the join column of creatorObj, which is mapped read-only. This field is
	// therefore the only one that writes the creator key, and it is what every creator check in
	// the queries compares against.
	@Basic
	@Column(name = "CREATOR_FK")
	@Min(0)
	@JsonView({ Views.BasicEntity.class, Views.NoView.class })
	@Schema(name = "creator id")
	private Integer creatorId;

	// NotNull means validation fails if no last modifier name is set before persist or update.
	@Basic
	@Column(name = "LAST_MODIFIER_NAME")
	@NotNull
	@Schema(name = "last modifier name")
	private String lastModifier;

	@Basic
	@Column(name = "MODIFIER_FK")
	@Min(0)
	@Schema(name = "last modifier id")
	private Integer lastModifierId;

	@Basic
	@Column(name = "CREATOR_USERNAME")
	@Schema(name = "creator user name")
	private String creatorUserName;

	@Basic
	@Column(name = "META_INFORMATION")
	@Schema(name = "meta information")
	private String metaInformation;

	// Together with referenceValue, forms the lookup key for getDocumentByReferenceTypeAndValue.
	// Both values must match exactly.
	@Basic
	@Column(name = "REFERENCE_TYPE")
	@Schema(name = "reference type")
	private String referenceType;

	@Basic
	@Column(name = "REFERENCE_VALUE")
	@Schema(name = "reference value")
	private String referenceValue;

	// Matched exactly by the equalToSourceType filter when that filter is enabled.
	@Basic
	@Column(name = "SOURCE_TYPE")
	@Schema(name = "source type")
	private String sourceType;

	// Compared by the Document.versionReferenceId filter, or tested for null by
	// Document.versionReferenceIdIsNull.
	@Basic
	@Column(name = "VERSION_REFERENCE_ID")
	@Schema(name = "version reference id")
	private String versionReferenceId;

	// Loaded lazily, so reading a field other than the id outside a session can fail. The
	// class-level JsonIgnoreProperties drops the proxy's hibernateLazyInitializer and handler
	// properties when the proxy is serialized.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SUBFOLDER_FK", columnDefinition = "INT ")
	@Schema(name = "subFolder foreign key")
	private SubFolder subFolder;

	// Shares CREATOR_FK with creatorId but is insertable=false and updatable=false, so assigning a
	// user here never changes the stored key. optional=false tells Hibernate that the row always
	// has a creator, and ManyToOne loads it eagerly by default.
	@ManyToOne(optional = false)
	@JoinColumn(name = "CREATOR_FK", insertable = false, updatable = false)
	@Schema(name = "creator")
	private DocumentUser creatorObj;

	// DocumentCollaborator owns the relation (mappedBy), so a link is saved from the collaborator
	// side. orphanRemoval deletes a collaborator row when it is removed from this list.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "document", orphanRemoval = true)
	private List<DocumentCollaborator> documentCollaborator = new ArrayList<DocumentCollaborator>();

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "document", orphanRemoval = true)
	private List<DocComment> docComment = new ArrayList<DocComment>();

	// NotAudited keeps quick-search rows out of Envers revisions of the document.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "document", orphanRemoval = true)
	@NotAudited
	private List<QuickSearch> quickSearchs = new ArrayList<QuickSearch>();

	// Also excluded from Envers auditing. orphanRemoval deletes entries that are taken out of the
	// list.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "document", orphanRemoval = true)
	@NotAudited
	private List<RecentDocument> recentDocumets = new ArrayList<RecentDocument>();

	// Held as a Set, so adding the same FavouriteDocument instance twice keeps one entry.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "document", orphanRemoval = true)
	private Set<FavouriteDocument> favourites = new HashSet<>();
	
	// The permission flags below are Transient: they are never stored and stay null until a caller
	// sets them for the current user before the response is built.
	@Transient
	private Boolean allowdelete;

	@Transient
	private Boolean allowshare;

	@Transient
	private Boolean allowedit;

	@Transient
	private String sharedByUserName;

	@Transient
	private Date sharedOn;

	// Transient slot for a total count sent back with the document, for example next to a list; it
	// is null unless set.
	@Transient
	private Integer totalDocumentCount;

	// Transient and false by default, so a document counts as not shared unless a caller sets the
	// flag.
	@Transient
	private Boolean isShared = false;
	
	
	// The columnDefinition gives the DDL type bit(1) with default 0, matching the Java default of
	// false.
	@Column(name = "IS_ML_ENABLED",columnDefinition = "bit(1) default 0")
	private Boolean isMlEnabled=false;
	
	@Column(name = "IS_ML_VALIDATED",columnDefinition = "bit(1) default 0")
	private Boolean isMlValidated=false;
	
	// Mapped to a database json column but held as a plain String, so the text must be valid JSON
	// for the database to accept it.
	@Column(name = "ML_METAJSON",columnDefinition = "json")
	private String mlMetaJson;

	// Transient; getCreatorImage reads creatorObj rather than this field.
	@Transient
	private String creatorImage;

	@Transient
	private Boolean isFavourite=false;
	
	

	// JsonIgnore on this getter and the next three keeps lazy collections out of JSON output. This
	// avoids loading them during serialization and avoids the back-reference from each child to
	// this document.
	@JsonIgnore
	public List<QuickSearch> getQuickSearchs() {
		return quickSearchs;
	}

	@JsonIgnore
	public List<DocComment> getDocComment() {
		return docComment;
	}

	@JsonIgnore
	public List<DocumentCollaborator> getDocumentCollaborator() {
		return documentCollaborator;
	}

	@JsonIgnore
	public Set<FavouriteDocument> getFavourites() {
		return favourites;
	}

	// Prints only scalar fields, so logging an instance never touches the lazy associations.
	@Override
	public String toString() {
		return "Document [id=" + id + ", name=" + name + ", isDeleted=" + isDeleted + ", fileName=" + fileName
				+ ", public=" + isPublic + "]";
	}

	// Builds one JSON object per collaborator that has a user, with id, full name, image path and
	// user name. Null users are skipped, and the same user listed twice appears twice. For
	// example, three collaborators, one of them with no user, give a list of two. No JsonIgnore is
	// present, so Jackson sees this as a sharedUsers property, and reading it loads the lazy
	// collaborator list.
	public List<JSONObject> getSharedUsers() {

		// getUsers may return null for a collaborator, and Collectors.toList keeps those nulls, so
		// the loop below has to check each entry.
		List<DocumentUser> users = getDocumentCollaborator().stream().map(DocumentCollaborator::getUsers)
				.collect(Collectors.toList());
		List<JSONObject> response = new ArrayList<>();
		for (DocumentUser userObj : users) {
			if (userObj != null) {
				JSONObject nameAndImage = new JSONObject();
				// The full name is built by ConfigUtil from the user object, rather than read from
				// a field here.
				String userFullName = ConfigUtil.getUserFullName(userObj);
				nameAndImage.put("id", userObj.getUserid());
				nameAndImage.put("name", userFullName);
				nameAndImage.put("imagePath", userObj.getImageName());
				nameAndImage.put("userName", userObj.getUserName());
				response.add(nameAndImage);
			}
		}
		return response;
	}

	// Derived on each call from the creator association, with an empty string when no creator is
	// loaded. Callers therefore get "" rather than null.
	public String getCreatorImage() {
		if (creatorObj != null) {
			return creatorObj.getImageName();
		} else {
			return "";
		}

	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public Long getSize() {
		return size;
	}

	public String getExtension() {
		return extension;
	}

	public String getCategory() {
		return category;
	}

	public String getType() {
		return type;
	}

	public String getTag() {
		return tag;
	}

	public Integer getVersion() {
		return version;
	}

	public Boolean getIslatest() {
		return islatest;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public Boolean getIslock() {
		return islock;
	}

	public String getFileName() {
		return fileName;
	}

	public Date getLastOpenTime() {
		return lastOpenTime;
	}

	public Boolean getIsRoot() {
		return isRoot;
	}

	public Boolean getIsPublic() {
		return isPublic;
	}

	public Boolean getIsDeleteAllowed() {
		return isDeleteAllowed;
	}

	public Boolean getIsProcessDocument() {
		return isProcessDocument;
	}

	public Boolean getIsVisible() {
		return isVisible;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public String getCreator() {
		return creator;
	}

	public Integer getCreatorId() {
		return creatorId;
	}

	public String getLastModifier() {
		return lastModifier;
	}

	public Integer getLastModifierId() {
		return lastModifierId;
	}

	public String getCreatorUserName() {
		return creatorUserName;
	}

	public String getMetaInformation() {
		return metaInformation;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getVersionReferenceId() {
		return versionReferenceId;
	}

	public SubFolder getSubFolder() {
		return subFolder;
	}

	public DocumentUser getCreatorObj() {
		return creatorObj;
	}

	public List<RecentDocument> getRecentDocumets() {
		return recentDocumets;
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

	public String getSharedByUserName() {
		return sharedByUserName;
	}

	public Date getSharedOn() {
		return sharedOn;
	}

	public Integer getTotalDocumentCount() {
		return totalDocumentCount;
	}

	public Boolean getIsShared() {
		return isShared;
	}

	public Boolean getIsMlEnabled() {
		return isMlEnabled;
	}

	public Boolean getIsMlValidated() {
		return isMlValidated;
	}

	public String getMlMetaJson() {
		return mlMetaJson;
	}

	public Boolean getIsFavourite() {
		return isFavourite;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	public void setSize(final Long size) {
		this.size = size;
	}

	public void setExtension(final String extension) {
		this.extension = extension;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setTag(final String tag) {
		this.tag = tag;
	}

	public void setVersion(final Integer version) {
		this.version = version;
	}

	// Callers that save a new version use this setter to move the latest mark; see the islatest
	// field for the effect on listings.
	public void setIslatest(final Boolean islatest) {
		this.islatest = islatest;
	}

	public void setIsDeleted(final Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setIslock(final Boolean islock) {
		this.islock = islock;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public void setLastOpenTime(final Date lastOpenTime) {
		this.lastOpenTime = lastOpenTime;
	}

	public void setIsRoot(final Boolean isRoot) {
		this.isRoot = isRoot;
	}

	public void setIsPublic(final Boolean isPublic) {
		this.isPublic = isPublic;
	}

	public void setIsDeleteAllowed(final Boolean isDeleteAllowed) {
		this.isDeleteAllowed = isDeleteAllowed;
	}

	public void setIsProcessDocument(final Boolean isProcessDocument) {
		this.isProcessDocument = isProcessDocument;
	}

	public void setIsVisible(final Boolean isVisible) {
		this.isVisible = isVisible;
	}

	public void setModifiedTime(final Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setCreatedTime(final Date createdTime) {
		this.createdTime = createdTime;
	}

	// The JsonView on this setter limits JSON deserialization of creator to the BasicEntity and
	// NoView views.
	@JsonView({ Views.BasicEntity.class, Views.NoView.class })
	public void setCreator(final String creator) {
		this.creator = creator;
	}

	// Writes the CREATOR_FK value that the insert stores; the same view restriction applies during
	// deserialization.
	@JsonView({ Views.BasicEntity.class, Views.NoView.class })
	public void setCreatorId(final Integer creatorId) {
		this.creatorId = creatorId;
	}

	public void setLastModifier(final String lastModifier) {
		this.lastModifier = lastModifier;
	}

	public void setLastModifierId(final Integer lastModifierId) {
		this.lastModifierId = lastModifierId;
	}

	public void setCreatorUserName(final String creatorUserName) {
		this.creatorUserName = creatorUserName;
	}

	public void setMetaInformation(final String metaInformation) {
		this.metaInformation = metaInformation;
	}

	public void setReferenceType(final String referenceType) {
		this.referenceType = referenceType;
	}

	public void setReferenceValue(final String referenceValue) {
		this.referenceValue = referenceValue;
	}

	public void setSourceType(final String sourceType) {
		this.sourceType = sourceType;
	}

	public void setVersionReferenceId(final String versionReferenceId) {
		this.versionReferenceId = versionReferenceId;
	}

	public void setSubFolder(final SubFolder subFolder) {
		this.subFolder = subFolder;
	}

	// Only changes the in-memory association. Because the join column is read-only, the stored
	// creator key follows creatorId alone.
	public void setCreatorObj(final DocumentUser creatorObj) {
		this.creatorObj = creatorObj;
	}

	public void setDocumentCollaborator(final List<DocumentCollaborator> documentCollaborator) {
		this.documentCollaborator = documentCollaborator;
	}

	public void setDocComment(final List<DocComment> docComment) {
		this.docComment = docComment;
	}

	public void setQuickSearchs(final List<QuickSearch> quickSearchs) {
		this.quickSearchs = quickSearchs;
	}

	public void setRecentDocumets(final List<RecentDocument> recentDocumets) {
		this.recentDocumets = recentDocumets;
	}

	public void setFavourites(final Set<FavouriteDocument> favourites) {
		this.favourites = favourites;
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

	public void setSharedByUserName(final String sharedByUserName) {
		this.sharedByUserName = sharedByUserName;
	}

	public void setSharedOn(final Date sharedOn) {
		this.sharedOn = sharedOn;
	}

	public void setTotalDocumentCount(final Integer totalDocumentCount) {
		this.totalDocumentCount = totalDocumentCount;
	}

	public void setIsShared(final Boolean isShared) {
		this.isShared = isShared;
	}

	public void setIsMlEnabled(final Boolean isMlEnabled) {
		this.isMlEnabled = isMlEnabled;
	}

	public void setIsMlValidated(final Boolean isMlValidated) {
		this.isMlValidated = isMlValidated;
	}

	public void setMlMetaJson(final String mlMetaJson) {
		this.mlMetaJson = mlMetaJson;
	}

	// The value stored here is not what getCreatorImage returns, since that getter reads the image
	// from creatorObj.
	public void setCreatorImage(final String creatorImage) {
		this.creatorImage = creatorImage;
	}

	public void setIsFavourite(final Boolean isFavourite) {
		this.isFavourite = isFavourite;
	}

	
}
