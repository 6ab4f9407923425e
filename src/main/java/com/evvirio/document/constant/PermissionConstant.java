/*
 * Holds the authority strings that name each API permission of the document module as compile-time
 * constants. Every value follows the pattern ROLE_API_DM_ plus a resource name plus an action, for
 * example ROLE_API_DM_Tags_create for creating tags. Constants are grouped by resource, such as
 * tags, comments, documents, folders, favourites and recent documents. The class only stores these
 * strings and cannot be instantiated, so callers read the fields statically and compare them as
 * exact, case-sensitive text.
 */
package com.evvirio.document.constant;

public class PermissionConstant {
	
	/**
	 * The constructor throws, so even a reflective call cannot produce an instance; the class
	 * exists only to hold static fields.
	 */
	private PermissionConstant() {
		throw new IllegalStateException("PermissionConstant class");
	}

	/**
	 * The constant name is spelled differently from the resource in its value, MLModelMetaData;
	 * code that builds or matches the value must use the value's spelling, not the field name.
	 */
	public static final String ROLE_API_MLMODELMETADTA_VIEW = "ROLE_API_DM_MLModelMetaData_view";

	/**
	 * The tag permissions cover create, remove and view; this group has no update action.
	 */
	public static final String ROLE_API_TAG_CREATE = "ROLE_API_DM_Tags_create";

	public static final String ROLE_API_TAG_REMOVE = "ROLE_API_DM_Tags_remove";

	public static final String ROLE_API_TAG_VIEW = "ROLE_API_DM_Tags_view";

	/**
	 * Guards removal on the same MLModelMetaData resource that the view constant above uses.
	 */
	public static final String ROLE_API_MLMODELMETADETA_ACTION_REMOVE = "ROLE_API_DM_MLModelMetaData_remove";

	/**
	 * Comment permissions are split into viewing and removing; creating a comment falls under
	 * DocumentManagement_comment further down.
	 */
	public static final String ROLE_API_DOCCOMMENT_VIEW = "ROLE_API_DM_DocComment_view";
	
	public static final String ROLE_API_DOCCOMMENT_ACTION_REMOVE="ROLE_API_DM_DocComment_remove";
	
	public static final String ROLE_API_DOCUMENTCOLLABORATOR_ACTION_VIEW = "ROLE_API_DM_DocumentCollaborator_view";
	
	public static final String ROLE_API_DOCUMENTHISTORY_VIEW = "ROLE_API_DM_DocumentHistory_view";
	
	public static final String ROLE_API_DOCUMENTINTEGRATION_VIEW = "ROLE_API_DM_DocumentIntegration_view";
	
	/**
	 * The allDoc, shareWithMe and createdByMe suffixes mark list scopes, so separate grants are
	 * needed per scope rather than one view grant.
	 */
	public static final String ROLE_API_DOCUMENTINTEGRATION_ALLDOC_VIEW = "ROLE_API_DM_DocumentIntegration_allDoc_view";
	
	/**
	 * This value ends in a capital-V View, while the DocumentManagement shared-with-me value ends
	 * in a lowercase view; matching is exact, so each must be used exactly as written.
	 */
	public static final String ROLE_API_DOCUMENTINTEGRATION_SHARED_WITH_ME_VIEW = "ROLE_API_DM_DocumentIntegration_shareWithMe_View";
	
	public static final String ROLE_API_DOCUMENTINTEGRATION_SHARE = "ROLE_API_DM_DocumentIntegration_share";
	
	public static final String ROLE_API_DOCUMENTINTEGRATION_CREATE="ROLE_API_DM_DocumentIntegration_create";
	
	/**
	 * The same contentSearch action also exists for FavouriteDocument, with its own constant.
	 */
	public static final String ROLE_API_DOCUMENTMANAGEMENT_CONTENTSEARCH = "ROLE_API_DM_DocumentManagement_contentSearch";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW = "ROLE_API_DM_DocumentManagement_allDoc_view";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW = "ROLE_API_DM_DocumentManagement_shareWithMe_view";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_CREATED_BY_ME_VIEW = "ROLE_API_DM_DocumentManagement_createdByMe_view";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_TRASH_VIEW = "ROLE_API_DM_DocumentManagement_trash_view";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_VIEW = "ROLE_API_DM_DocumentManagement_view";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_LOCK = "ROLE_API_DM_DocumentManagement_lock";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_RENAME = "ROLE_API_DM_DocumentManagement_rename";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_MOVE = "ROLE_API_DM_DocumentManagement_move";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_CREATE = "ROLE_API_DM_DocumentManagement_create";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_UPDATE = "ROLE_API_DM_DocumentManagement_update";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_REMOVE = "ROLE_API_DM_DocumentManagement_remove";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_COMMENT = "ROLE_API_DM_DocumentManagement_comment";
	
	public static final String ROLE_API_DOCUMENTMANAGEMENT_SHARE = "ROLE_API_DM_DocumentManagement_share";
	
	/**
	 * Document and DocumentManagement are distinct resource names in the values, so remove and
	 * rename each exist twice under different authority strings.
	 */
	public static final String ROLE_API_DOCUMENT_REMOVE = "ROLE_API_DM_Document_remove";
	
	public static final String ROLE_API_DOCUMENT_RENAME = "ROLE_API_DM_Document_rename";
	
	public static final String ROLE_API_DOCUMENT_RESTORE = "ROLE_API_DM_Document_restore";
	
	/**
	 * The action here is written unLock, in camel case, unlike the lock action on
	 * DocumentManagement.
	 */
	public static final String ROLE_API_DOCUMENT_UNLOCK = "ROLE_API_DM_Document_unLock";
	
	public static final String ROLE_API_DOCUMENT_VIEW = "ROLE_API_DM_Document_view";
	
	/**
	 * Download and upload sit under the DocumentStream resource, separate from the document view
	 * and create permissions.
	 */
	public static final String ROLE_API_DOCUMENTSTREAM_DOWNLOAD = "ROLE_API_DM_DocumentStream_download";
	
	public static final String ROLE_API_DOCUMENTSTREAM_UPLOAD = "ROLE_API_DM_DocumentStream_upload";
	
	public static final String ROLE_API_DOCUMENTUSER_VIEW = "ROLE_API_DM_DocumentUser_view";
	
	public static final String ROLE_API_FAVOURITEDOCUMENT_CREATE = "ROLE_API_DM_FavouriteDocument_create";
	
	public static final String ROLE_API_FAVOURITEDOCUMENT_REMOVE = "ROLE_API_DM_FavouriteDocument_remove";
	
	public static final String ROLE_API_FAVOURITEDOCUMENT_VIEW = "ROLE_API_DM_FavouriteDocument_view";
	
	public static final String ROLE_API_FAVOURITEDOCUMENT_CONTENTSEARCH = "ROLE_API_DM_FavouriteDocument_contentSearch";
	
	public static final String ROLE_API_RECENTDOCUMENT_CREATE = "ROLE_API_DM_RecentDocument_create";
	
	public static final String ROLE_API_RECENTDOCUMENT_VIEW = "ROLE_API_DM_RecentDocument_view";
	
	/**
	 * The folder constants map to the DocumentSubFolder resource name, so the field name and the
	 * value's resource differ.
	 */
	public static final String ROLE_API_FOLDERHISTORY_VIEW = "ROLE_API_DM_DocumentSubFolderHistory_view";
	
	public static final String ROLE_API_FOLDER_VIEW = "ROLE_API_DM_DocumentSubFolder_view";
	
	public static final String ROLE_API_FOLDER_RESTORE = "ROLE_API_DM_DocumentSubFolder_restore";
	
	public static final String ROLE_API_FOLDER_REMOVE = "ROLE_API_DM_DocumentSubFolder_remove";
	
	/**
	 * The last three DocumentIntegration actions name file operations: cloning a file, rotating an
	 * image and building a thumbnail.
	 */
	public static final String ROLE_API_DOCUMENTINTEGRATION_CLONEFILE = "ROLE_API_DM_DocumentIntegration_cloneFile";
	
	public static final String ROLE_API_DOCUMENTINTEGRATION_ROTATEIMAGE = "ROLE_API_DM_DocumentIntegration_rotateImage";
	
	public static final String ROLE_API_DOCUMENTINTEGRATION_THUMBNAIL_IMAGE = "ROLE_API_DM_DocumentIntegration_thumbnailImage";
	

}
