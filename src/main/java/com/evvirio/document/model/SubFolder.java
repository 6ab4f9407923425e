package com.evvirio.document.model;

import com.evvirio.document.constant.ValidationMessageConstant;
import com.evvirio.document.utils.ConfigUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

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
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.json.JSONObject;
import org.springframework.util.CollectionUtils;

/**
 * {@link SubFolder} entity class for creating table "SUB_FOLDER"
 */
@FilterDefs({
	// These definitions only declare the filters. Each stays off until a session enables it by
	// name and binds its parameter, so queries run without that return unfiltered rows.
	@FilterDef(name = "EntitySubFolder.orderByIdAndModifiedTime"),
	@FilterDef(name = "searchSubFolderByFileName", parameters = @ParamDef(name = "folderName", type = String.class)),
	@FilterDef(name="getSubFolderByGreaterModifiedTime",parameters =@ParamDef( name="modificationtime",type = Date.class )),
	@FilterDef(name="getSubFolderByLessModifiedTime",parameters =@ParamDef( name="modificationtime",type = Date.class )),
	}
)
@Filters({
		// These conditions are SQL fragments written against column names, not entity properties,
		// so renaming a column means editing these strings. The name filter uses LIKE, and the
		// caller supplies any wildcards in folderName. Both time filters are strict. A row
		// modified exactly at the bound passes neither, and enabling both with the same time
		// matches nothing.
		@Filter(name = "EntitySubFolder.orderByIdAndModifiedTime", condition = "ID in (select s.ID from SUB_FOLDER s order by s.ID)"),
		@Filter(name = "searchSubFolderByFileName", condition = "SUB_FOLDER_NAME  like :folderName"),
		@Filter(name = "getSubFolderByGreaterModifiedTime", condition = "MODIFIED_TIME  > :modificationtime"),
		@Filter(name = "getSubFolderByLessModifiedTime", condition = "MODIFIED_TIME  < :modificationtime")
})
@NamedQueries({
		// Queries that use LIKE (folderName, subFolderName, subfoldername, searchText) treat the
		// bound value as a pattern. Callers add any % themselves; without one the match is on the
		// whole name, though _ still matches any single character. Each list query has a count
		// query with the same WHERE clause, and the two must change together or page totals drift
		// from page contents. Deleted folders stay in the table with DELETED true, so listings
		// filter isDeleted, either fixed or bound as a parameter. Paths such as
		// ssf.parentSubFolder.creator are inner joins, so a folder with no parent never appears in
		// getSubFolderForPrivateWithOutRoot or its count. The FolderListingWrapper queries call
		// its constructor with name, id and modified time in that order.
		// updateModificationTimeByFolderIds is a bulk update: it bypasses entity listeners and
		// Envers auditing, and SubFolder instances already loaded keep their old modifiedTime.
		@NamedQuery(name = "getEntitySubFolderByParent", query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentId"),
		@NamedQuery(name = "getEntitySubFolderCountByParentEntitySubFolderAndSubFolderName",
				query = "select count(*) from SubFolder ssf where ssf.parentSubFolder.id=:parentEntitySubFolderId and ssf.subFolderName like :subFolderName and ssf.isRoot=false"),
		@NamedQuery(name = "getSubFolderByParentSubFolderAndSubFolderName", query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId and ssf.subFolderName=:subFolderName and ssf.isDeleted=:isDeleted"),
		@NamedQuery(name = "getEntitySubFolderByParentEntitySubFolderForShared",
				query = "select ssf from SubFolder ssf where  ssf.parentSubFolder.id=:parentEntitySubFolderId and ssf.isDeleted=false and ssf.isRoot=false order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getSubFolderByparentId", query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentId and ssf.isDeleted=false"),
		@NamedQuery(name = "getSubFolderByisRootAndSubFolderNameAndUserId",
				query = "select ssf from SubFolder ssf where ssf.subFolderName=:subFolderName and ssf.creator.userid=:creatorId  and ssf.isRoot=:isRoot"),
		@NamedQuery(name = "getEntitySubFolderByParentEntitySubFolderPrivate",
				query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentEntitySubFolderId and ssf.creator.userid=:creatorId and ssf.isDeleted=:isDeleted and ssf.isRoot=false and ssf.isVisible=true order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getSubFolderByParentSubFolderIdAndSubFolderNameAndUserIdAndShareType",
				query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentEntitySubFolderId and ssf.subFolderName=:subFolderName and ssf.creator.userid=:creatorId and ssf.isRoot=false"),
		
		@NamedQuery(name = "getSubFolderForMyDocumentForWithoutIsRoot", query = "select ssf from SubFolder ssf where "
				+ "ssf.parentSubFolder.id=:parentSubFolderId and  ssf.isDeleted=:isDeleted and ssf.isVisible=true  order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getSubFolderForPrivateForRoot", query = "select ssf from SubFolder ssf where ssf.isDeleted=:isDeleted and ssf.isRoot=true and "
				+ "ssf.isVisible=true  and  ssf.creator.userid=:creatorId order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getSubFolderForPrivateWithOutRoot", query = "select ssf from SubFolder ssf "
				+ "where ssf.isDeleted=:isDeleted "
				+ " and  ssf.creator.userid=:creatorId and ssf.parentSubFolder.creator.userid!=:creatorId "
				+ "and ssf.parentSubFolder.isDeleted=false "
				+ "and ssf.isVisible=true  order by ssf.modifiedTime desc"),
		@NamedQuery(name =   "getDeletedSubFolderForMyDocument" , query=" select DISTINCT(ssf) from SubFolder ssf where "
				+ "(ssf.creator.userid=:creatorId or ssf.isPublic=true "
				+ "or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false )) "
				+ "and ssf.isDeleted=true "),
		@NamedQuery(name ="getMyDocumentSearchForSubFolderIsRoot" , query=" select DISTINCT(ssf) from SubFolder ssf where  "
				+ "((ssf.subFolderName like :folderName) and (ssf.creator.userid=:creatorId or ssf.isPublic=true "
				+ "or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where dc.users.userid=:creatorId "
				+ "and dc.isDeleted=false and dc.subFolder.isRoot=true ))) and ssf.isRoot=true and "
				+ "ssf.isDeleted=:isDeleted "),
		@NamedQuery(name = "searchSubFolderForSharedIsRoot", query = " select DISTINCT(ssf) from SubFolder ssf where  "
				+ "((ssf.subFolderName like :folderName) "
				+ "and (ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where dc.users.userid=:creatorId "
				+ "and dc.isDeleted=false))) and ssf.isDeleted=false"),
		@NamedQuery(name = "getSubFolderByParentSubFolderIdAndSubFolderNameAndUserId",
				query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentEntitySubFolderId and ssf.subFolderName=:subFolderName and ssf.creator.userid=:creatorId  and ssf.isRoot=false"),
		@NamedQuery(name = "getSubFolderCountForMyDocumentForIsRoot", query = "select count(DISTINCT ssf.id) from SubFolder ssf where "
				+ "ssf.isVisible=:isVisible and (ssf.creator.userid=:creatorId or ssf.isPublic=:isPublic "
				+ "or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where dc.users.userid=:creatorId "
				+ "and dc.isDeleted=false and dc.subFolder.isRoot=:isRoot)) and ssf.isRoot=:isRoot and ssf.isDeleted=:isDeleted "),
		@NamedQuery(name = "getSubFolderCountForMyDocumentForWithoutIsRoot", query = "select count(ssf.id) from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId "
				+ "and ssf.isVisible=:isVisible and ssf.isDeleted=:isDeleted"),
		@NamedQuery(name =   "getDeletedSubFolderCountForMyDocument" , query=" select count(DISTINCT ssf.id) from SubFolder ssf where "
				+ "ssf.isVisible=:isVisible and (ssf.creator.userid=:creatorId or ssf.isPublic=true "
				+ "or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false )) "
				+ "and ssf.isDeleted=true "),
		@NamedQuery(name = "getEntitySubFolderCountByParentEntitySubFolderPrivate",
				query = "select count(ssf.id) from SubFolder ssf where ssf.creator.userid=:creatorId and ssf.parentSubFolder.id=:parentEntitySubFolderId and ssf.isDeleted=:isDeleted "
						+ "and ssf.isRoot=false and ssf.isVisible=true"),
		@NamedQuery(name = "getSubFolderCountForPrivateForRoot", query = "select count(ssf.id) from SubFolder ssf where ssf.isDeleted=:isDeleted and ssf.isVisible=true "
				+ "and ssf.isRoot=true  and ssf.creator.userid=:creatorId"),
		@NamedQuery(name = "getSubFolderCountForPrivateWithOutRoot", query = "select count(ssf.id) from SubFolder ssf where ssf.isDeleted=:isDeleted and ssf.isVisible=true "
				+ " and  ssf.creator.userid=:creatorId and ssf.parentSubFolder.creator.userid!=:creatorId and ssf.parentSubFolder.isDeleted=false"),
		@NamedQuery(name = "getEntitySubFolderCountByParentEntitySubFolderForShared",
				query = "select count(ssf.id) from SubFolder ssf where  ssf.parentSubFolder.id=:parentEntitySubFolderId "
						+ "and ssf.isDeleted=false and ssf.isRoot=false"),
		@NamedQuery(name = "getSubFolderListingForMyDocumentForRoot", query = "select new com.evvirio.document.wrapper.FolderListingWrapper(ssf.subFolderName,ssf.id,ssf.modifiedTime)"
				+ " from SubFolder ssf where (ssf.creator.userid=:creatorId or ssf.isPublic=:isPublic or ssf.id"
				+ " in (select dc.subFolder.id from DocumentCollaborator dc "
				+ "where dc.users.userid=:creatorId and dc.isDeleted=false and dc.allowEdit=true and dc.subFolder.isRoot=:isRoot)) "
				+ "and ssf.isRoot=:isRoot and ssf.isDeleted=false order by ssf.modifiedTime desc"),
		
		@NamedQuery(name = "getSubFolderListingForMyDocumentForRootForSearch", query = "select new com.evvirio.document.wrapper.FolderListingWrapper(ssf.subFolderName,ssf.id,ssf.modifiedTime)"
				+ " from SubFolder ssf where ssf.subFolderName like :subfoldername and (ssf.creator.userid=:creatorId or ssf.isPublic=:isPublic or ssf.id "
				+ "in (select dc.subFolder.id from DocumentCollaborator dc where dc.users.userid=:creatorId "
				+ "and dc.isDeleted=false and dc.allowEdit=true and dc.subFolder.isRoot=:isRoot)) "
				+ "and ssf.isRoot=:isRoot and ssf.isDeleted=false order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getSubFolderListingInsideFolder", query = "select ssf from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId and  ssf.isDeleted=false "
				+ " order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getSubFolderListingInsideFolderForSearch", query = "select ssf from SubFolder ssf where ssf.subFolderName like :subfoldername and "
				+ "ssf.parentSubFolder.id=:parentSubFolderId and  ssf.isDeleted=false "
				+ " order by ssf.modifiedTime desc"),
		
		@NamedQuery(name ="getDeletedFolderForCreatedByMeOrPublicWithDeletedAllowed", query=" select DISTINCT(ssf) from SubFolder ssf where ssf.isDeleted=true "
				+ "and (ssf.creator.userid=:creatorId or (ssf.isPublic=true and ssf.isDeleteAllowed=true)) "
				+ "and ssf.isVisible=true  order by ssf.modifiedTime desc"),
		@NamedQuery(name = "getDeletedFolderForCreatedByMeOrPublicWithDeletedAllowedByFolderName", query = " select DISTINCT(ssf) from SubFolder ssf where ssf.isDeleted=true and "
				+ "(ssf.creator.userid=:creatorId or (ssf.isPublic=true and ssf.isDeleteAllowed=true)) "
				+ "and ssf.subFolderName like :folderName and ssf.isVisible=true order by ssf.modifiedTime desc"),
		
		@NamedQuery(name = "getDeletedSubfoldersBeforeGivenDate", query = "select DISTINCT(sf) from SubFolder sf where sf.isDeleted=true and sf.modifiedTime < :createdTimeDate "),
		@NamedQuery(name = "getCreatedByMeDeletedFolder", query = "select DISTINCT(ssf) from SubFolder ssf where ssf.creator.userid=:creatorId "
				+ "and ssf.isDeleted=true order by ssf.modifiedTime desc"),
		
		@NamedQuery(name = "getCreatedByMeDeletedFolderByFolderName", query = "select DISTINCT(ssf) from SubFolder ssf where ssf.creator.userid=:creatorId "
				+ "and ssf.subFolderName like :folderName and ssf.isDeleted=true order by ssf.modifiedTime desc"),
		
		@NamedQuery(name = "getSubFoldersForSfOnRoot", query = " select DISTINCT(ssf) from SubFolder ssf where ssf.isRoot=true and "
				+ "ssf.isDeleted=false "
				+ "and(ssf.creator.userid=:creatorId or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and "
				+ "dc.isDeleted=false))  order by ssf.modifiedTime desc "),
		
		@NamedQuery(name = "getSubFoldersForSfInsideFolder", query = " select DISTINCT(ssf) from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId "
				+ "and ssf.isDeleted=false  "
				+ "and(ssf.creator.userid=:creatorId or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) and "
				+ "dc.isDeleted=false))  order by ssf.modifiedTime desc "),
		
		@NamedQuery(name = "getSubFoldersCountForSfOnRoot", query = " select count(DISTINCT ssf.id) from SubFolder ssf where ssf.isRoot=true and "
				+ "ssf.isDeleted=false  "
				+ "and(ssf.creator.userid=:creatorId or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) "),
		
		@NamedQuery(name = "getSubFoldersCountForSfInsideFolder", query = " select count(DISTINCT ssf.id) from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId "
				+ "and ssf.isDeleted=false  and (ssf.creator.userid=:creatorId or ssf.isProcessDocument=true "
				+ "or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) "),
		
		@NamedQuery(name = "getSubFolderByReferenceIdAndType", query = "select ssf from SubFolder ssf where ssf.isDeleted=false and "
				+ "ssf.referenceId=:referenceId and ssf.referenceType=:referenceType "),
		@NamedQuery(name = "getSubFolderByReferenceValueAndType", query = "select ssf from SubFolder ssf where ssf.isDeleted=false and "
				+ "ssf.referenceValue=:referenceValue and ssf.referenceType=:referenceType "),
		
		@NamedQuery(name = "getSharedSubFoldersForSf", query = "select DISTINCT(dc.subFolder) from DocumentCollaborator dc "
				+ "where dc.isDeleted=false and dc.subFolder.isDeleted=false and "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in"
				+ " (:workgroupIds))  order by dc.modifiedTime desc "),
		
		@NamedQuery(name = "getSharedSubFoldersCountForSf", query = "select count(DISTINCT dc.subFolder.id) from DocumentCollaborator dc  where "
				+ "dc.isDeleted=false and dc.subFolder.isDeleted=false and (dc.users.userid=:creatorId or dc.roleName in (:roleNames) "
				+ "or dc.workGroupId in (:workgroupIds))  and dc.isDeleted=false and dc.subFolder.isDeleted=false "),
		
		@NamedQuery(name = "getSubFoldersForSfOnRootSearch", query = " select DISTINCT(ssf) from SubFolder ssf "
				+ "where ssf.isRoot=true and ssf.isDeleted=false and ssf.subFolderName like :searchText "
				+ "and(ssf.creator.userid=:creatorId or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ " (dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) order by ssf.modifiedTime desc "),
		
		@NamedQuery(name = "getSubFoldersForSfInsideFolderSearch", query = " select DISTINCT(ssf) from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId "
				+ "and ssf.isDeleted=false and ssf.subFolderName like :searchText    "
				+ "and(ssf.creator.userid=:creatorId or ssf.isProcessDocument=true or "
				+ "ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false))  order by ssf.modifiedTime desc "),
		
		@NamedQuery(name = "getSubFoldersCountForSfInsideFolderSearch", query = " select count(DISTINCT ssf.id) from SubFolder ssf where ssf.parentSubFolder.id=:parentSubFolderId "
				+ "and ssf.isDeleted=false and ssf.subFolderName like :searchText "
				+ "and (ssf.creator.userid=:creatorId or ssf.isProcessDocument=true "
				+ "or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) "),
		
		@NamedQuery(name = "getSubFoldersCountForSfOnRootSearch", query = " select count(DISTINCT ssf.id) from SubFolder ssf where ssf.isRoot=true "
				+ "and ssf.subFolderName like :searchText and ssf.isDeleted=false  "
				+ "and(ssf.creator.userid=:creatorId or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) "),
		
		@NamedQuery(name = "getSubFolderByReferenceValueAndTypeAndFolderId", query = "select ssf from SubFolder ssf where ssf.isDeleted=false and "
				+ "ssf.referenceValue=:referenceValue and ssf.referenceType=:referenceType and ssf.parentSubFolder.id=:parentId "),
		
		@NamedQuery(name = "getSharedSubFoldersForSfSearch", query = "select DISTINCT(dc.subFolder) from DocumentCollaborator dc "
				+ "where dc.subFolder.subFolderName like :searchText  and "
				+ "(dc.users.userid=:creatorId "
				+ "or dc.roleName in (:roleNames) "
				+ "or dc.workGroupId in (:workgroupIds))  "
				+ "and dc.isDeleted=false and dc.subFolder.isDeleted=false "
				+ "order by dc.modifiedTime desc "),
		
		@NamedQuery(name = "getSharedSubFoldersCountForSfSearch", query = "select count(DISTINCT dc.subFolder.id) from DocumentCollaborator dc "
				+ "where dc.subFolder.subFolderName like :searchText "
				+ " and (dc.users.userid=:creatorId "
				+ "or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds))  "
				+ "and dc.isDeleted=false and dc.subFolder.isDeleted=false "),
		@NamedQuery(name = "SubFolderSearchInHeirarchy",query = "select DISTINCT(ssf) from SubFolder ssf where ssf.parentSubFolder.id in (:parentIds)"
				+ " and ssf.subFolderName like :searchText  and ssf.isDeleted=false and (ssf.creator.userid=:creatorId "
				+ "or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) order by ssf.modifiedTime desc "),
		
		@NamedQuery(name = "SubFolderSearchInHeirarchyCount",query = "select count(DISTINCT ssf.id) from SubFolder ssf where ssf.parentSubFolder.id in (:parentIds)"
				+ " and ssf.subFolderName like :searchText and ssf.isDeleted=false  and(ssf.creator.userid=:creatorId "
				+ "or ssf.isProcessDocument=true or ssf.id in (select dc.subFolder.id from DocumentCollaborator dc where "
				+ "(dc.users.userid=:creatorId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds)) "
				+ "and dc.isDeleted=false)) "),
		
		@NamedQuery(name = "getSharedSubFoldersInsideFolderForSfSearch", query = "select DISTINCT(dc.subFolder) from DocumentCollaborator dc  "
				+ "where dc.subFolder.parentSubFolder.id=:parentId and dc.subFolder.subFolderName like :searchText and "
				+ "(dc.users.userid=:creatorId  or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds))  "
				+ " and dc.isDeleted=false and dc.subFolder.isDeleted=false order by dc.modifiedTime desc "),
		
		@NamedQuery(name = "getSharedSubFoldersInsideFolderForSf", query = "select DISTINCT(dc.subFolder) from DocumentCollaborator dc  "
				+ "where dc.subFolder.parentSubFolder.id=:parentId and dc.isDeleted=false and dc.subFolder.isDeleted=false and "
				+ "(dc.users.userid=:creatorId  or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds))  "
				+ " order by dc.modifiedTime desc "),
		
		@NamedQuery(name = "getSharedSubFoldersCountInsideFolderForSfSearch", query = "select count(DISTINCT dc.subFolder.id) from DocumentCollaborator dc  "
				+ "where dc.subFolder.parentSubFolder.id=:parentId and dc.subFolder.subFolderName like :searchText and "
				+ "(dc.users.userid=:creatorId  or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds))  "
				+ "and dc.isDeleted=false and dc.subFolder.isDeleted=false "),
		
		@NamedQuery(name = "getSharedSubFoldersCountInsideFolderForSf", query = "select count(DISTINCT dc.subFolder.id) from DocumentCollaborator dc  "
				+ " where  dc.subFolder.parentSubFolder.id=:parentId and dc.isDeleted=false and dc.subFolder.isDeleted=false and "
				+ "(dc.users.userid=:creatorId "
				+ " or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupIds))  "
				+ "and dc.isDeleted=false and dc.subFolder.isDeleted=false "),
		
		@NamedQuery(name = "updateModificationTimeByFolderIds", query = "update SubFolder sf set sf.modifiedTime=:time where sf.id in (:folderIds)"),
		
		@NamedQuery(name="getFoldersByReferenceTypeAndValues", query = "select ssf from SubFolder ssf where ssf.isDeleted=false and "
				+ "ssf.referenceType=:referenceType and ssf.referenceValue in (:referenceValues)")
	})
@Entity
@Table(name = "SUB_FOLDER")
@Audited
@JsonIgnoreProperties({
	    "hibernateLazyInitializer", 
	    "handler"
	})
public class SubFolder extends UserBaseEntity implements Serializable {
	/** The constant serialVersionUID. */
	private static final long serialVersionUID = -7738851397080476577L;

	/** The constant logger. */
	private static final Logger logger = LogManager.getLogger(SubFolder.class);

	/** The Id. */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(columnDefinition = "INT ", name = "ID")
	@Schema(name = "id")
	private Integer id;

	/** The is deleted. */
	@Basic
	@Column(name = "DELETED")
	@ColumnDefault("false")
	@Schema(name = "is deleted")
	private Boolean isDeleted = false;

	/** The sub folder name. */
	@Column(name = "SUB_FOLDER_NAME", nullable = false, length = ValidationMessageConstant.MAX_FOLDER_NAME_LENGTH)
	@NotBlank
	@Size(min = 1, max = ValidationMessageConstant.MAX_FOLDER_NAME_LENGTH)
	@Schema(name = "sub folder name")
	private String subFolderName;

	/** The relative path. */
	@Column(name = "RELATIVE_PATH", nullable = false, columnDefinition = "text")
	@Lob
	@Schema(name = "relative path")
	private String relativePath;

	/** The reference id. */
	@Column(name = "REFERENCE_ID")
	@Min(0)
	@Schema(name = "reference id")
	private Long referenceId;

	/** The reference type. */
	@Column(name = "REFERENCE_TYPE")
	@Schema(name = "reference type")
	private String referenceType;

	/** The last open time. */
	@Basic
	@Column(name = "LAST_OPEN_TIME")
	@Schema(name = "last open time")
	private Date lastOpenTime;

	/** The is root. */
	@Basic
	@Column(name = "ROOT")
	@Schema(name = "is root")
	private Boolean isRoot = false;

	/** The reference value. */
	@Column(name = "REFERENCE_VALUE")
	@Schema(name = "reference value")
	private String referenceValue;

	/** The is public. */
	@Basic
	@Column(name = "PUBLIC")
	@Schema(name = "is public")
	private Boolean isPublic = false;

	/** The is delete allowed. */
	@Basic
	@Column(name = "DELETE_ALLOWED")
	@Schema(name = "is delete allowed")
	private Boolean isDeleteAllowed = false;

	/** The is process document. */
	@Basic
	@Column(name = "PROCESS_DOCUMENT")
	@ColumnDefault("false")
	@Schema(name = "is process document")
	private Boolean isProcessDocument = false;

	/** The is visible. */
	@Basic
	@Column(nullable = false, name = "VISIBLE")
	@ColumnDefault("true")
	@Schema(name = "is visible")
	private Boolean isVisible = true;

	/** The parent sub folder. */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARENT_SUB_FOLDER_ID")
	@Schema(name = "parent sub folder")
	private SubFolder parentSubFolder;

	/**
	 * @return the folders
	 */
	@JsonIgnore
	public Set<SubFolder> getFolders() {
		// Hidden from JSON, since writing it would load the lazy child set and then recurse
		// through every descendant. JSON output carries folderCount instead.
		return folders;
	}

	/**  The document collaborators. */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subFolder", orphanRemoval = true)
	private List<DocumentCollaborator> documentCollaborators = new ArrayList<DocumentCollaborator>();

	/**  The documents. */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subFolder", orphanRemoval = true)
	private List<Document> documents = new ArrayList<Document>();
	
	/**  The favourites. */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "folder", orphanRemoval = true)
	private Set<FavouriteDocument> favourites = new HashSet<FavouriteDocument>();

	/**  The quick searchs. */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subFolder", orphanRemoval = true)
	@NotAudited
	private List<QuickSearch> quickSearchs = new ArrayList<QuickSearch>();
	
	// This is the inverse side of parentSubFolder, so only a child's parentSubFolder decides where
	// it is stored. Adding a new child here does not persist it, because no persist cascade is
	// declared. Because of orphanRemoval, a child taken out of this set is deleted at flush.
	// Removing this folder also deletes its children, which in turn delete their own children,
	// documents, collaborators, favourites and quick searches.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "parentSubFolder", orphanRemoval = true)
	private Set<SubFolder> folders = new HashSet<SubFolder>();

	/**  The allowdelete. */
	@Transient
	private Boolean allowdelete;
	
	/**  The allowshare. */
	@Transient
	private Boolean allowshare;
	
	/**  The allowedit. */
	@Transient
	private Boolean allowedit;
	
	/**  The shared by user name. */
	@Transient
	private String sharedByUserName;
	
	/**  The shared on. */
	@Transient
	private Date sharedOn;
	
	/**  The creator image. */
	@Transient
	private String creatorImage = "";
	
	/**
	 * @return the creatorImage
	 */
	public String getCreatorImage() {
		
		// The image is read from the creator on every call. A missing creator throws inside the
		// try and yields the creatorImage field (as received in JSON) with an error logged; any
		// other exception from the lookup does the same. A creator whose image name is null gives
		// null.
		String image = creatorImage;
		try {
			image = getCreator().getImageName();
		} catch (Exception e) {
			logger.error("Error occurred @method @getCreatorImage :: creator is null");
		}
		return image;
	}

	/**  The private document count. */
	@Transient
	private Integer privateDocumentCount;
	
	/**  The private folder count. */
	@Transient
	private Integer privateFolderCount;
	
	/**  The creator id. */
	@Transient
	private Integer creatorId;
	
	/**  The last modifier id. */
	@Transient
	private Integer lastModifierId;
	
	/**  The is favourite. */
	@Transient
	private Boolean isFavourite = false;
	
	/**  The is shared. */
	@Transient
	private Boolean isShared = false;
	
	/**  The shared document count. */
	@Transient
	private Integer sharedDocumentCount;

	/**  The modifier name. */
	@Transient
	private String modifierName;

	/**  The creator user name. */
	@Transient
	private String creatorUserName;

	/**  The parent sub folder Id. */
	@Transient
	private Integer parentSubFolderId;

	/**  The document count. */
	@Transient
	private Integer documentCount;
	
	/**  The folder count. */
	@Transient
	private Integer folderCount;
	
	/**  The files count. */
	@Transient
	private Integer filesCount;
	
	/**  The shared folder count. */
	@Transient
	private Integer sharedFolderCount = 0;
	
	/**  The folders count. */
	@Transient
	private Integer foldersCount = 0;
	
	/**  The creator name. */
	@Transient
	private String creatorName;

	/**  The name. */
	@Transient
	private String name;

	/**
	 * Documents.
	 *
	 * @return the list
	 */
	@JsonIgnore
	public List<Document> getDocuments() {
		// The live lazy list is returned, not a copy. It is hidden from JSON so that serialization
		// does not load it, and reading it after the session closes throws. Because of
		// orphanRemoval, removing an element here deletes that document at flush.
		return documents;
	}
	
	/**
	 * Favourites.
	 *
	 * @return the set of favourites
	 */
	@JsonIgnore
	public Set<FavouriteDocument> getFavourites() {
		return favourites;
	}

	/**
	 * Quick searchs.
	 *
	 * @return the list
	 */
	@JsonIgnore
	public List<QuickSearch> getQuickSearchs() {
		return quickSearchs;
	}

	/**
	 * Gets the document collaborators.
	 *
	 * @return the documentCollaborators
	 */
	@JsonIgnore
	public List<DocumentCollaborator> getDocumentCollaborators() {
		// This is the same live lazy list. Removing a collaborator from it deletes that
		// collaborator row at flush because of orphanRemoval.
		return documentCollaborators;
	}

	/**
	 * Gets the parent sub folder.
	 *
	 * @return the parentSubFolder
	 */
	@JsonIgnore
	public SubFolder getParentSubFolder() {
		// In JSON this property is write-only. It is ignored on output, which keeps the parent
		// chain from loading and nesting, but it is accepted on input through setParentSubFolder.
		// Output carries parentSubFolderId instead.
		return parentSubFolder;
	}

	/**
	 * Sets the parent sub folder.
	 *
	 * @param parentSubFolder the parentSubFolder to set
	 */
	@JsonProperty
	public void setParentSubFolder(SubFolder parentSubFolder) {
		this.parentSubFolder = parentSubFolder;
	}

	/**
	 * Gets the modifier name.
	 *
	 * @return the modifier name
	 */
	public String getModifierName() {
		// The name is derived from lastModifier when one is linked; otherwise it is the modifierName
		// field, as received in JSON.
		return lastModifier != null ? ConfigUtil.getUserFullName(lastModifier) : modifierName;
	}

	/**
	 * Gets the creator name.
	 *
	 * @return the creator name
	 */
	public String getCreatorName() {
		// The name is derived from creator when one is linked; otherwise it is the creatorName
		// field, as received in JSON.
		return creator != null ? ConfigUtil.getUserFullName(creator) : creatorName;
	}

	/**
	 * Gets the creator id.
	 *
	 * @return the creator id
	 */
	public Integer getCreatorId() {
		// Returns the creatorId field (as received in JSON) when no creator is linked.
		return creator != null ? creator.getUserid() : creatorId;
	}

	/**
	 * Gets the creator user name.
	 *
	 * @return the creator user name
	 */
	public String getCreatorUserName() {
		return creator != null ? creator.getUserName() : creatorUserName;
	}

	/**
	 * Gets the last modifier id.
	 *
	 * @return the last modifier id
	 */
	public Integer getLastModifierId() {
		// Returns the lastModifierId field (as received in JSON) when no last modifier is linked.
		return lastModifier != null ? lastModifier.getUserid() : lastModifierId;
	}

	// The last modifier is write-only in JSON: hidden on output, where getLastModifierId and
	// getModifierName stand in for it, but still settable from input.
	@Override
	@JsonIgnore
	public DocumentUser getLastModifier() {
		return lastModifier;
	}

	@Override
	@JsonProperty
	public void setLastModifier(DocumentUser lastModifier) {
		this.lastModifier = lastModifier;
	}

	// The creator is write-only in JSON: hidden on output, where getCreatorId, getCreatorName and
	// getCreatorUserName stand in for it, but still settable from input.
	@Override
	@JsonIgnore
	public DocumentUser getCreator() {
		return creator;
	}

	@Override
	@JsonProperty
	public void setCreator(DocumentUser creator) {
		this.creator = creator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Collections are left out so that printing does not load them. parentSubFolder is
		// appended through its own toString, which walks up to the root and loads each lazy
		// ancestor; a folder three levels deep prints three nested SubFolder blocks. Outside an
		// open session, that load throws.
		return "SubFolder [id=" + id + ", isDeleted=" + isDeleted + ", subFolderName=" + subFolderName
				+ ", parentSubFolder=" + parentSubFolder + ", referenceId=" + referenceId + ", referenceType="
				+ referenceType + ", isRoot=" + isRoot + ", referenceValue=" + referenceValue + ", isPublic=" + isPublic
				+ ", isProcessDocument=" + isProcessDocument + "]";
	}

	/**
	 * Gets the parent sub folder id.
	 *
	 * @return the parent sub folder id
	 */
	public Integer getParentSubFolderId() {
		// Without a linked parent this is the parentSubFolderId field (as received in JSON), null
		// for top-level folders.
		if (parentSubFolder != null) {
			return parentSubFolder.getId();
		}
		return parentSubFolderId;
	}

	/**
	 * Gets the document count.
	 *
	 * @return the document count
	 */
	public Integer getDocumentCount() {
		// Only documents whose flags are exactly not deleted, latest and visible are counted, and
		// a null flag excludes the document. Example: 5 documents, one deleted and one older
		// version, gives 3. Calling this loads the whole lazy documents list. With no documents
		// loaded (as in JSON) it is the documentCount field, or 0.
		if (!CollectionUtils.isEmpty(documents)) {
			List<Document> document = documents.stream()
					.filter(p -> (Boolean.FALSE.equals(p.getIsDeleted()) && Boolean.TRUE.equals(p.getIslatest())
							&& Boolean.TRUE.equals(p.getIsVisible())))
					.collect(Collectors.toList());
			return !CollectionUtils.isEmpty(document) ? document.size() : 0;
		}
		return documentCount != null ? documentCount : 0;
	}

	/**
	 * Gets the folder count.
	 *
	 * @return the folder count
	 */
	public Integer getFolderCount() {
		// Only direct children are counted, not deeper levels, and only those not deleted and
		// visible; a null flag excludes the folder. Example: 4 children with one hidden gives 3.
		// Calling this loads the lazy child set. With no children loaded (as in JSON) it is the
		// folderCount field, or 0.
		if (!CollectionUtils.isEmpty(folders)) {
			Set<SubFolder> folder = folders.stream()
					.filter(p -> (Boolean.FALSE.equals(p.getIsDeleted()) && Boolean.TRUE.equals(p.getIsVisible())))
					.collect(Collectors.toSet());
			return !CollectionUtils.isEmpty(folder) ? folder.size() : 0;
		}
		return folderCount != null ? folderCount : 0;
	}

	/**
	 * Gets the users this folder is shared with.
	 *
	 * @return id, name, image path and user name of each collaborator
	 */
	public List<JSONObject> getSharedUsers() {
		// This loads the lazy collaborator list. Collaborator rows with no user are skipped, and
		// each remaining row adds one entry, so a user linked through two rows appears twice.
		// org.json drops a key whose value is null, so an entry for a user without an image has no
		// imagePath key.
		List<DocumentUser> users = getDocumentCollaborators().stream().map(DocumentCollaborator::getUsers)
				.collect(Collectors.toList());
		List<JSONObject> response = new ArrayList<>();
		for (DocumentUser userObj : users) {
			if (userObj != null) {
				JSONObject nameAndImage = new JSONObject();
				String fullName = ConfigUtil.getUserFullName(userObj);
				nameAndImage.put("id", userObj.getUserid());
				nameAndImage.put("name", fullName);
				nameAndImage.put("imagePath", userObj.getImageName());
				nameAndImage.put("userName", userObj.getUserName());
				response.add(nameAndImage);
			}
		}
		return response;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		// Falls back to "" when subFolderName is null, so JSON always has a string name.
		return Optional.ofNullable(subFolderName).orElse("");
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Gets the checks if is deleted.
	 *
	 * @return the isDeleted
	 */
	public Boolean getIsDeleted() {
		return isDeleted;
	}

	/**
	 * Gets the sub folder name.
	 *
	 * @return the subFolderName
	 */
	public String getSubFolderName() {
		return subFolderName;
	}

	/**
	 * Gets the relative path.
	 *
	 * @return the relative path
	 */
	public String getRelativePath() {
		return relativePath;
	}

	/**
	 * Gets the reference id.
	 *
	 * @return the referenceId
	 */
	public Long getReferenceId() {
		return referenceId;
	}

	/**
	 * Gets the reference type.
	 *
	 * @return the referenceType
	 */
	public String getReferenceType() {
		return referenceType;
	}

	/**
	 * Gets the last open time.
	 *
	 * @return the lastOpenTime
	 */
	public Date getLastOpenTime() {
		return lastOpenTime;
	}

	/**
	 * Gets the checks if is root.
	 *
	 * @return the isRoot
	 */
	public Boolean getIsRoot() {
		return isRoot;
	}

	/**
	 * Gets the reference value.
	 *
	 * @return the referenceValue
	 */
	public String getReferenceValue() {
		return referenceValue;
	}

	/**
	 * Gets the checks if is public.
	 *
	 * @return the isPublic
	 */
	public Boolean getIsPublic() {
		return isPublic;
	}

	/**
	 * Gets the checks if is delete allowed.
	 *
	 * @return the isDeleteAllowed
	 */
	public Boolean getIsDeleteAllowed() {
		return isDeleteAllowed;
	}

	/**
	 * Gets the checks if is process document.
	 *
	 * @return the isProcessDocument
	 */
	public Boolean getIsProcessDocument() {
		return isProcessDocument;
	}

	/**
	 * Gets the checks if is visible.
	 *
	 * @return the isVisible
	 */
	public Boolean getIsVisible() {
		return isVisible;
	}

	/**
	 * Gets the allowdelete.
	 *
	 * @return the allowdelete
	 */
	public Boolean getAllowdelete() {
		return allowdelete;
	}

	/**
	 * Gets the allowshare.
	 *
	 * @return the allowshare
	 */
	public Boolean getAllowshare() {
		return allowshare;
	}

	/**
	 * Gets the allowedit.
	 *
	 * @return the allowedit
	 */
	public Boolean getAllowedit() {
		return allowedit;
	}

	/**
	 * Gets the shared by user name.
	 *
	 * @return the sharedByUserName
	 */
	public String getSharedByUserName() {
		return sharedByUserName;
	}

	/**
	 * Gets the shared on.
	 *
	 * @return the sharedOn
	 */
	public Date getSharedOn() {
		return sharedOn;
	}

	/**
	 * Gets the private document count.
	 *
	 * @return the privateDocumentCount
	 */
	public Integer getPrivateDocumentCount() {
		return privateDocumentCount;
	}

	/**
	 * Gets the private folder count.
	 *
	 * @return the privateFolderCount
	 */
	public Integer getPrivateFolderCount() {
		return privateFolderCount;
	}

	/**
	 * Gets the checks if is favourite.
	 *
	 * @return the isFavourite
	 */
	public Boolean getIsFavourite() {
		return isFavourite;
	}

	/**
	 * Gets the checks if is shared.
	 *
	 * @return the isShared
	 */
	public Boolean getIsShared() {
		return isShared;
	}

	/**
	 * Gets the shared document count.
	 *
	 * @return the sharedDocumentCount
	 */
	public Integer getSharedDocumentCount() {
		return sharedDocumentCount;
	}

	/**
	 * Gets the files count.
	 *
	 * @return the filesCount
	 */
	public Integer getFilesCount() {
		return filesCount;
	}

	/**
	 * Gets the shared folder count.
	 *
	 * @return the sharedFolderCount
	 */
	public Integer getSharedFolderCount() {
		return sharedFolderCount;
	}

	/**
	 * Gets the folders count.
	 *
	 * @return the foldersCount
	 */
	public Integer getFoldersCount() {
		return foldersCount;
	}

	/**
	 * Sets the id.
	 *
	 * @param id the id to set
	 */
	public void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * Sets the checks if is deleted.
	 *
	 * @param isDeleted the isDeleted to set
	 */
	public void setIsDeleted(final Boolean isDeleted) {
		// This is a soft delete. The row and its children stay in the table, and only this folder
		// is flagged. The queries above exclude it through isDeleted, and
		// getDeletedSubfoldersBeforeGivenDate picks it up by modifiedTime.
		this.isDeleted = isDeleted;
	}

	/**
	 * Sets the sub folder name.
	 *
	 * @param subFolderName the subFolderName to set
	 */
	public void setSubFolderName(final String subFolderName) {
		// Validation requires a non-blank name of 1 to 250 characters, and the column is not
		// nullable.
		this.subFolderName = subFolderName;
	}

	/**
	 * Sets the relative path.
	 *
	 * @param relativePath the new relative path
	 */
	public void setRelativePath(final String relativePath) {
		// The column is not nullable, so a null path fails when the row is written.
		this.relativePath = relativePath;
	}

	/**
	 * Sets the reference id.
	 *
	 * @param referenceId the referenceId to set
	 */
	public void setReferenceId(final Long referenceId) {
		// Validation rejects negative values.
		this.referenceId = referenceId;
	}

	/**
	 * Sets the reference type.
	 *
	 * @param referenceType the referenceType to set
	 */
	public void setReferenceType(final String referenceType) {
		this.referenceType = referenceType;
	}

	/**
	 * Sets the last open time.
	 *
	 * @param lastOpenTime the lastOpenTime to set
	 */
	public void setLastOpenTime(final Date lastOpenTime) {
		this.lastOpenTime = lastOpenTime;
	}

	/**
	 * Sets the checks if is root.
	 *
	 * @param isRoot the isRoot to set
	 */
	public void setIsRoot(final Boolean isRoot) {
		// The root listings select folders with isRoot true. Several queries for children inside a
		// folder require isRoot false.
		this.isRoot = isRoot;
	}

	/**
	 * Sets the reference value.
	 *
	 * @param referenceValue the referenceValue to set
	 */
	public void setReferenceValue(final String referenceValue) {
		this.referenceValue = referenceValue;
	}

	/**
	 * Sets the checks if is public.
	 *
	 * @param isPublic the isPublic to set
	 */
	public void setIsPublic(final Boolean isPublic) {
		this.isPublic = isPublic;
	}

	/**
	 * Sets the checks if is delete allowed.
	 *
	 * @param isDeleteAllowed the isDeleteAllowed to set
	 */
	public void setIsDeleteAllowed(final Boolean isDeleteAllowed) {
		this.isDeleteAllowed = isDeleteAllowed;
	}

	/**
	 * Sets the checks if is process document.
	 *
	 * @param isProcessDocument the isProcessDocument to set
	 */
	public void setIsProcessDocument(final Boolean isProcessDocument) {
		this.isProcessDocument = isProcessDocument;
	}

	/**
	 * Sets the checks if is visible.
	 *
	 * @param isVisible the isVisible to set
	 */
	public void setIsVisible(final Boolean isVisible) {
		// The VISIBLE column is not nullable, so passing null here fails when the row is written.
		// Listings that require isVisible true hide the folder when it is false.
		this.isVisible = isVisible;
	}

	/**
	 * Sets the document collaborators.
	 *
	 * @param documentCollaborators the documentCollaborators to set
	 */
	public void setDocumentCollaborators(final List<DocumentCollaborator> documentCollaborators) {
		this.documentCollaborators = documentCollaborators;
	}

	/**
	 * Sets the documents.
	 *
	 * @param documents the documents to set
	 */
	public void setDocuments(final List<Document> documents) {
		// The same rule as for setFolders applies here: on a managed entity, clear and refill the
		// list instead of passing a new instance, because the list has orphanRemoval.
		this.documents = documents;
	}
	
	/**
	 * Sets the favourites.
	 *
	 * @param favourites the favourites to set
	 */
	public void setFavourites(final Set<FavouriteDocument> favourites) {
		this.favourites = favourites;
	}
	
	/**
	 * Sets the quick searchs.
	 *
	 * @param quickSearchs the quickSearchs to set
	 */
	public void setQuickSearchs(final List<QuickSearch> quickSearchs) {
		this.quickSearchs = quickSearchs;
	}
	
	// On a managed entity, change the contents of the set instead of replacing it. Hibernate fails
	// at flush when an orphanRemoval collection it tracks is no longer referenced by the entity.
	public void setFolders(final Set<SubFolder> folders) {
		this.folders = folders;
	}

	/**
	 * Sets the allowdelete.
	 *
	 * @param allowdelete the allowdelete to set
	 */
	public void setAllowdelete(final Boolean allowdelete) {
		this.allowdelete = allowdelete;
	}

	/**
	 * Sets the allowshare.
	 *
	 * @param allowshare the allowshare to set
	 */
	public void setAllowshare(final Boolean allowshare) {
		this.allowshare = allowshare;
	}

	/**
	 * Sets the allowedit.
	 *
	 * @param allowedit the allowedit to set
	 */
	public void setAllowedit(final Boolean allowedit) {
		this.allowedit = allowedit;
	}

	/**
	 * Sets the shared by user name.
	 *
	 * @param sharedByUserName the sharedByUserName to set
	 */
	public void setSharedByUserName(final String sharedByUserName) {
		this.sharedByUserName = sharedByUserName;
	}

	/**
	 * Sets the shared on.
	 *
	 * @param sharedOn the sharedOn to set
	 */
	public void setSharedOn(final Date sharedOn) {
		this.sharedOn = sharedOn;
	}

	/**
	 * Sets the creator image.
	 *
	 * @param creatorImage the creatorImage to set
	 */
	public void setCreatorImage(final String creatorImage) {
		this.creatorImage = creatorImage;
	}

	/**
	 * Sets the private document count.
	 *
	 * @param privateDocumentCount the privateDocumentCount to set
	 */
	public void setPrivateDocumentCount(final Integer privateDocumentCount) {
		this.privateDocumentCount = privateDocumentCount;
	}

	/**
	 * Sets the private folder count.
	 *
	 * @param privateFolderCount the privateFolderCount to set
	 */
	public void setPrivateFolderCount(final Integer privateFolderCount) {
		this.privateFolderCount = privateFolderCount;
	}

	/**
	 * Sets the creator id.
	 *
	 * @param creatorId the creatorId to set
	 */
	public void setCreatorId(final Integer creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * Sets the last modifier id.
	 *
	 * @param lastModifierId the lastModifierId to set
	 */
	public void setLastModifierId(final Integer lastModifierId) {
		this.lastModifierId = lastModifierId;
	}

	/**
	 * Sets the checks if is favourite.
	 *
	 * @param isFavourite the isFavourite to set
	 */
	public void setIsFavourite(final Boolean isFavourite) {
		this.isFavourite = isFavourite;
	}

	/**
	 * Sets the checks if is shared.
	 *
	 * @param isShared the isShared to set
	 */
	public void setIsShared(final Boolean isShared) {
		this.isShared = isShared;
	}

	/**
	 * Sets the shared document count.
	 *
	 * @param sharedDocumentCount the sharedDocumentCount to set
	 */
	public void setSharedDocumentCount(final Integer sharedDocumentCount) {
		this.sharedDocumentCount = sharedDocumentCount;
	}

	/**
	 * Sets the modifier name.
	 *
	 * @param modifierName the modifierName to set
	 */
	public void setModifierName(final String modifierName) {
		this.modifierName = modifierName;
	}

	/**
	 * Sets the creator user name.
	 *
	 * @param creatorUserName the creatorUserName to set
	 */
	public void setCreatorUserName(final String creatorUserName) {
		this.creatorUserName = creatorUserName;
	}

	/**
	 * Sets the parent sub folder id.
	 *
	 * @param parentSubFolderId the parentSubFolderId to set
	 */
	public void setParentSubFolderId(final Integer parentSubFolderId) {
		this.parentSubFolderId = parentSubFolderId;
	}

	/**
	 * Sets the document count.
	 *
	 * @param documentCount the documentCount to set
	 */
	public void setDocumentCount(final Integer documentCount) {
		this.documentCount = documentCount;
	}

	/**
	 * Sets the folder count.
	 *
	 * @param folderCount the folderCount to set
	 */
	public void setFolderCount(final Integer folderCount) {
		this.folderCount = folderCount;
	}

	/**
	 * Sets the files count.
	 *
	 * @param filesCount the filesCount to set
	 */
	public void setFilesCount(final Integer filesCount) {
		this.filesCount = filesCount;
	}

	/**
	 * Sets the shared folder count.
	 *
	 * @param sharedFolderCount the sharedFolderCount to set
	 */
	public void setSharedFolderCount(final Integer sharedFolderCount) {
		this.sharedFolderCount = sharedFolderCount;
	}

	/**
	 * Sets the folders count.
	 *
	 * @param foldersCount the foldersCount to set
	 */
	public void setFoldersCount(final Integer foldersCount) {
		this.foldersCount = foldersCount;
	}

	/**
	 * Sets the creator name.
	 *
	 * @param creatorName the creatorName to set
	 */
	public void setCreatorName(final String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * Sets the name.
	 *
	 * @param name the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}

}
