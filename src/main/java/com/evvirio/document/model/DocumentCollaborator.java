/*
 * JPA entity for DOCUMENT_COLLABORATOR rows. Each row grants access to a document or a subfolder
 * to a user, a role name or a workgroup id, with separate edit, delete and share flags. The named
 * queries are the read side: some return rows or their users, the is... and count queries return a
 * count that callers compare with zero, and the wrapper queries fold permissions into
 * UserPermissionWrapper or PermissionWrapper objects. Rows are soft-deleted through the DELETED
 * flag, which some queries test and others do not. Envers audits the entity, and three session
 * filters can narrow loaded rows to one user, role or workgroup.
 */
package com.evvirio.document.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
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
import jakarta.persistence.Transient;

import java.io.Serializable;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;

/**
 * A query without isDeleted=false also matches rows whose DELETED flag is true. For example,
 * isDocumentIsAlreadySharedToUser counts a deleted grant, while
 * isEntitySubFolderSharedToMeDocument does not. The count queries return a Long, so a grant exists
 * when the result is above zero.
 */
@NamedQueries({
			   // Query names are case-sensitive, so getDocumentCollaboratorByDocumentId and
			   // getDocumentCollaboratorBydocumentId are two entries with the same select. Each
			   // constructor expression must keep its wrapper's argument order.
			   // UserPermissionWrapper takes users, allowshare, allowdelete, allowEdit.
			   // PermissionWrapper takes an id, a 'FOLDER' or 'DOCUMENT' literal, then allowEdit,
			   // allowshare, allowdelete, each true when any matching row allows it. The ForSF and
			   // WithRoleNames queries match a row granted to the user, a listed role or a listed
			   // workgroup. LIKE parameters are used as given, so callers add any % wildcards
			   // themselves.
			   @NamedQuery(name = "getDocumentCollaboratorBySharedUsersIdAndDocId", query = "select t from DocumentCollaborator t where t.users.userid=:userId and t.document.id=:docId and t.isDeleted=false"),
			   @NamedQuery(name = "getDocumentCollaboratorBySharedUsersIdAndFolderId", query = "select t from DocumentCollaborator t where t.users.userid=:userId and t.subFolder.id=:folderId and t.isDeleted=false"),
			   @NamedQuery(name="getDocumentSharedUsers", query="select dc.users from DocumentCollaborator dc where dc.document.id=:documentId and dc.isDeleted=false ORDER BY dc.users.firstName"),
			   @NamedQuery(name = "getDocumentCollaboratorByDocumentId", query = "select r from DocumentCollaborator r where r.document.id=:documentId "),
			   @NamedQuery(name="isSharedDocumentIsAllowToDelete",query="select count(rc) from DocumentCollaborator rc where rc.users.userid=:userid and rc.allowdelete=true and rc.document.id=:documentId "),
			   @NamedQuery(name="isDocumentIsAlreadySharedToUser",query="select count(rc) from DocumentCollaborator rc where rc.document.id=:documentId and rc.users.userid=:sharedUserId "),
			   @NamedQuery(name="isPermissionToSharedDocument",query="select count(rc) from DocumentCollaborator rc where rc.document.id=:documentId and rc.users.userid=:sharedUserId  and rc.allowshare=true"),
			   @NamedQuery(name="isEntitySubFolderSharedToMe",query="select count(rc) from DocumentCollaborator rc where rc.subFolder.id=:siteSubFolderId and rc.users.userid=:sharedUserId "),
			   @NamedQuery(name="isEntitySubFolderSharedToMeDocument",query="select count(rc) from DocumentCollaborator rc where rc.subFolder.id=:siteSubFolderId and rc.users.userid=:sharedUserId and rc.isDeleted=false "),
			   @NamedQuery(name="isAllowToShareEntitySubfolder",query="select count(rc) from DocumentCollaborator rc where rc.subFolder.id=:siteSubFolderId and rc.users.userid=:sharedUserId and rc.allowshare=true and rc.isDeleted=false"),
			   @NamedQuery(name="isSharedFolderIsAllowToDelete",query="select count(rc) from DocumentCollaborator rc where rc.users.userid=:userid and rc.allowdelete=true and rc.subFolder.id=:siteSubFolderId "),
			   @NamedQuery(name = "getEntitySubFolderByParentEntitySubFolderShared", query = "select dc from DocumentCollaborator dc where dc.users.userid=:creatorId and dc.isDeleted=false order by dc.modifiedTime desc "),
			   @NamedQuery(name = "getSharedFilesByDocumentId", query = "select rc from DocumentCollaborator rc where rc.document.id=:folderAndDocumentId and rc.users.userid=:userId"),
			   @NamedQuery(name = "getSharedFolderByFolderId", query = "select rc from DocumentCollaborator rc where rc.subFolder.id=:subFolderId and rc.users.userid=:userId"),
			   @NamedQuery(name = "getSubFolderByFolderName", query = "select dc from DocumentCollaborator dc where dc.users.userid=:creatorId and (dc.subFolder.subFolderName like :searchContext)  and dc.isDeleted=false"),
			   @NamedQuery(name = "getDocumentByFileName", query = "select dc from DocumentCollaborator dc where dc.users.userid=:creatorId and (dc.document.name like :searchContext) and dc.isDeleted=false"),
			   @NamedQuery(name="getDocumentCollaboratorBydocumentId",query="select dc from DocumentCollaborator dc where dc.document.id=:documentId "),
			   @NamedQuery(name="getDocumentCollaboratorBySubFolderId",query="select dc from DocumentCollaborator dc where dc.subFolder.id=:subfolderId "),
			   @NamedQuery(name="getDocumentsCountBySharedUser",query="select count(dc.id) from DocumentCollaborator dc where dc.users.userid=:sharedUserId and dc.isDeleted=false and dc.document.isDeleted=false and dc.document.isVisible=:isVisible"),
			   @NamedQuery(name="getSubFoldersCountBySharedUser",query="select count(dc.id) from DocumentCollaborator dc where dc.users.userid=:sharedUserId and dc.isDeleted=false and dc.subFolder.isDeleted=false and dc.subFolder.isVisible=:isVisible"),
			   @NamedQuery(name="getDocumentSharedUsersWrapper",query="select new com.evvirio.document.wrapper.UserPermissionWrapper(dc.users,dc.allowshare,dc.allowdelete,dc.allowEdit) from DocumentCollaborator dc where dc.document.id=:documentId and dc.isDeleted=false ORDER BY dc.users.firstName"),
			   @NamedQuery(name="getSubFolderSharedUsersWrapper",query="select new com.evvirio.document.wrapper.UserPermissionWrapper(dc.users,dc.allowshare,dc.allowdelete,dc.allowEdit) from DocumentCollaborator dc where dc.subFolder.id=:documentId and dc.isDeleted=false ORDER BY dc.users.firstName"),
			   @NamedQuery(name="getPermissionsByFolderIdWithRoleNames",query="select new com.evvirio.document.wrapper.PermissionWrapper(dc.subFolder.id,'FOLDER',any(dc.allowEdit=true),any(dc.allowshare=true),any(dc.allowdelete=true)) from DocumentCollaborator dc where dc.subFolder.id=:folderId and dc.isDeleted=false and (dc.users.userid=:userId or dc.roleName in (:roleNames)  or dc.workGroupId in (:workgroupids)) group by dc.subFolder.id"),
			   @NamedQuery(name = "getSharedFilesByDocumentIdForSF", query = "select rc from DocumentCollaborator rc where rc.document.id=:documentId and (rc.users.userid=:userId or rc.roleName=:roleName or rc.workGroupId=:workgroupid)"),
			   @NamedQuery(name = "getSharedFolderByFolderIdForSF", query = "select rc from DocumentCollaborator rc where rc.subFolder.id=:subFolderId and (rc.users.userid=:userId or rc.roleName=:roleName or rc.workGroupId=:workgroupid)"),
			   @NamedQuery(name="getPermissionsByDocumentIdWithRoleNames",query="select new com.evvirio.document.wrapper.PermissionWrapper(dc.document.id,'DOCUMENT',any(dc.allowEdit=true),any(dc.allowshare=true),any(dc.allowdelete=true)) from DocumentCollaborator dc where dc.document.id=:documentId and dc.isDeleted=false and (dc.users.userid=:userId or dc.roleName in (:roleNames) or dc.workGroupId in (:workgroupids)) group by dc.document.id"),
			   @NamedQuery(name="getSharedUserRoleAndWorkgroupByDocumentId",query="select dc from DocumentCollaborator dc where dc.document.id=:documentId and dc.isDeleted=false ORDER BY dc.modifiedTime"),
			   @NamedQuery(name="getSharedUserRoleAndWorkgroupBySubfolderId",query="select dc from DocumentCollaborator dc where dc.subFolder.id=:documentId and dc.isDeleted=false ORDER BY dc.modifiedTime"),
			   @NamedQuery(name="isSubFolderSharedForSF",query="select count(rc) from DocumentCollaborator rc where rc.subFolder.id=:subFolderId and (rc.users.userid=:userid or rc.roleName in (:roleNames) or rc.workGroupId in (:workgroupIds)) and rc.isDeleted=false "),
			   @NamedQuery(name="isFileSharedTo",query="select count(rc) from DocumentCollaborator rc where rc.document.id=:docOrFolderId and (rc.users.userid=:userid or rc.roleName in (:roleNames) or rc.workGroupId in (:workgroupIds)) and rc.isDeleted=false "),
			   @NamedQuery(name = "getSharedToCollaboratorListForFolder", query = "select t from DocumentCollaborator t where (t.users.userid=:userId or t.roleName in (:roleNames) or t.workGroupId in (:workgroupids)) and t.subFolder.id=:docOrFolderId and t.isDeleted=false"),
			   @NamedQuery(name = "getSharedToCollaboratorListForDoc", query = "select t from DocumentCollaborator t where (t.users.userid=:userId or t.roleName in (:roleNames) or t.workGroupId in (:workgroupids)) and t.document.id=:docOrFolderId and t.isDeleted=false")
		     })
@FilterDefs({ 
			  // These definitions only declare filter names and parameter types. A filter does
			  // nothing until it is enabled on a Hibernate session with its parameter set. Filters
			  // enabled together are combined with AND, so enabling userEqualTo and roleEqualTo
			  // keeps only rows that match both.
			  @FilterDef(name = "userEqualTo", parameters = { @ParamDef(name = "userid", type = Integer.class) }),
			  @FilterDef(name = "roleEqualTo", parameters = { @ParamDef(name = "role", type = String.class) }),
			  @FilterDef(name = "workgroupEqualTo", parameters = { @ParamDef(name = "workgroup", type = String.class) })
		    })
@Filters({
			// The conditions are SQL on column names, not JPQL on fields, so renaming
			// SHARED_USER_ID, ROLE_NAME or WORK_GROUP_FK in the mappings below means editing these
			// strings too. The userid parameter is an Integer to match SHARED_USER_ID, and
			// workgroup is a String because WORK_GROUP_FK holds text.
			@Filter(name = "userEqualTo", condition = "SHARED_USER_ID =:userid"),
			@Filter(name = "roleEqualTo", condition = "ROLE_NAME =:role"),
			@Filter(name = "workgroupEqualTo", condition = "WORK_GROUP_FK =:workgroup")
		})
@Entity
@Table(name = "DOCUMENT_COLLABORATOR")
@Audited
@JsonIgnoreProperties({
	"hibernateLazyInitializer", "handler"
})
public class DocumentCollaborator extends UserBaseEntity implements Serializable {

	// Changing this value makes previously serialized instances fail to deserialize.
	private static final long serialVersionUID = 1108555604454496507L;

	// The database assigns the key on insert, so id stays null on a new instance until it is
	// persisted and flushed.
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(columnDefinition = "INT ", name = "ID")
	@Schema(name = "id")
	private Integer id;

	// Soft-delete flag; new grants start active because it defaults to false. Queries with
	// isDeleted=false, including both permission wrapper queries, skip rows where it is true.
	@Basic
	@Column(nullable = false, name = "DELETED")
	@Schema(name = "is deleted")
	private Boolean isDeleted = false;

	@Basic
	@Column(name = "TYPE")
	@Schema(name = "type")
	private String type;

	// Lazy, so the document is loaded only when a field other than its id is read. Document
	// queries match on document.id while folder queries match on subFolder.id.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCUMENT_FK", columnDefinition = "INT ")
	@Schema(name = "document foreign key")
	private Document document;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FOLDER_FK", columnDefinition = "INT ")
	@Schema(name = "subFolder foreign key")
	private SubFolder subFolder;

	// The one user this grant is for, stored in SHARED_USER_ID, the same column the userEqualTo
	// filter compares. Queries reach the user id through users.userid.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SHARED_USER_ID")
	@Schema(name = "shared user foreign key")
	private DocumentUser users;

	// Workgroup id kept as text. Queries compare it with one value or with an IN list of ids, and
	// the workgroupEqualTo filter compares the same column.
	@Basic
	@Column(name = "WORK_GROUP_FK")
	@Schema(name = "work group id")
	private String workGroupId;

	// Role grants are matched by name: by equality in getSharedFilesByDocumentIdForSF and
	// getSharedFolderByFolderIdForSF, and by an IN list in the other role queries.
	@Basic
	@Column(name = "ROLE_NAME")
	@Schema(name = "role name")
	private String roleName;

	// The three permission flags default to false, so a new grant allows nothing until they are
	// set. In the PermissionWrapper queries a flag is true when any matching row has it, so a user
	// with edit from a role row and share from a direct row gets both.
	@Basic
	@Column(nullable = false, name = "EDIT_ALLOWED")
	@Schema(name = "is allow edit")
	private Boolean allowEdit = false;

	@Basic
	@Column(nullable = false, name = "DELETE_ALLOWED")
	@Schema(name = "is allow delete")
	private Boolean allowdelete = false;

	@Basic
	@Column(nullable = false, name = "SHARE_ALLOWED")
	@Schema(name = "is allow share")
	private Boolean allowshare = false;

	// Not a column and not audited. It holds a value set at runtime and is still written to JSON
	// through getLink.
	@Transient
	private String link;

	// JPA needs this public no-argument constructor to build instances from query results.
	public DocumentCollaborator(){
		super();
	}

	// Reads the creator from the base entity and returns null when there is none; Jackson writes
	// the result as creatorUserName.
	public String getCreatorUserName() {
		return (getCreator() != null ? getCreator().getUserName() : null);
	}
	// Kept out of JSON. Returns the linked document's id, or null when no document is set; the
	// null check avoids a NullPointerException in that case.
	@JsonIgnore
	public Integer getDocumentId(){
		if(this.document!=null){
			return this.document.getId();
		}
		return null;
	}
	// Same pattern for the subfolder side: its id, or null when no subfolder is set.
	@JsonIgnore
	public Integer getSubFolderId(){
		if(this.subFolder!=null){
			return this.subFolder.getId();
		}
		return null;
	}
	// The granted user's id, or null when no user is set.
	@JsonIgnore
	public Integer getSharedUserId(){
		if(this.users!=null){
			return this.users.getUserid();
		}
		return null;
	}


	// Concatenates the linked document, user, subfolder, creator and last modifier, so their own
	// toString methods run and lazy ones are loaded. The role name is not included.
	@Override
	public String toString() {
		return "DocumentCollaborator [allowdelete=" + allowdelete + ", allowshare=" + allowshare + ", id=" + id + ", document=" + document + ", users=" + users + ", type=" + type + ", subFolder=" + subFolder  + ", isDeleted=" + isDeleted+ ", workGroupId=" + workGroupId+ ", modifiedTime=" + modifiedTime+", createdTime=" + createdTime+", creator=" + creator+", lastModifier=" + lastModifier+", allowEdit=" + allowEdit + ", link=" + link + "]";
	}

	//Getters
	public Integer getId() {
		return id;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public String getType() {
		return type;
	}

	public Document getDocument() {
		return document;
	}

	public SubFolder getSubFolder() {
		return subFolder;
	}

	public DocumentUser getUsers() {
		return users;
	}

	public String getWorkGroupId() {
		return workGroupId;
	}

	public String getRoleName() {
		return roleName;
	}

	public Boolean getAllowEdit() {
		return allowEdit;
	}

	public Boolean getAllowdelete() {
		return allowdelete;
	}

	public Boolean getAllowshare() {
		return allowshare;
	}

	public String getLink() {
		return link;
	}



	//Setters
	public void setId(final Integer id) {
		this.id = id;
	}

	// The Boolean wrappers let the setters store null even though DELETED and the three permission
	// columns are declared NOT NULL.
	public void setIsDeleted(final Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setDocument(final Document document) {
		this.document = document;
	}

	public void setSubFolder(final SubFolder subFolder) {
		this.subFolder = subFolder;
	}

	public void setUsers(final DocumentUser users) {
		this.users = users;
	}

	public void setWorkGroupId(final String workGroupId) {
		this.workGroupId = workGroupId;
	}

	public void setRoleName(final String roleName) {
		this.roleName = roleName;
	}

	public void setAllowEdit(final Boolean allowEdit) {
		this.allowEdit = allowEdit;
	}

	public void setAllowdelete(final Boolean allowdelete) {
		this.allowdelete = allowdelete;
	}

	public void setAllowshare(final Boolean allowshare) {
		this.allowshare = allowshare;
	}

	public void setLink(final String link) {
		this.link = link;
	}




}
