/*
 * Declares the HTTP contract of a document-management service as a Spring Cloud OpenFeign client.
 * Callers invoke plain Java methods, and each call becomes one independent request under the
 * /DocumentManagement path of a configured base URL, with no state kept between calls. The
 * operations create, rename, move, lock, trash, share and unshare folders and documents, check
 * names for clashes, search, and list contents page by page. Listings take lowerLimit and
 * upperLimit as query parameters, and many are paired with a count endpoint that takes the same
 * filters without paging. Jakarta constraints guard some parameters, and most methods carry
 * OpenAPI metadata naming a permission scope.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.constant.ValidationMessageConstant;
import com.evvirio.document.model.DocComment;
import com.evvirio.document.model.Document;
import com.evvirio.document.model.DocumentCollaborator;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.wrapper.DocumentCollaboratorShareWrapper;
import com.evvirio.document.wrapper.FilterRequestWrapper;
import com.evvirio.document.wrapper.FolderListingWrapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PositiveOrZero;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "DocumentManagementRest", url = "${document-management.url}", path = "/DocumentManagement", primary = false)
@ResponseBody
@Tag(name = "/DocumentManagement")
@Validated
public interface IDocumentManagementRest {


    //For Locked The Document
    @PostMapping(value = "lockMultipleResources")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_LOCK}, name = "Lock Multiple Document by resourceIds"))
    @ProductApiResponses
    String lockMultipleDocuments(@RequestBody List<Integer> ids);

    //It For Rename The Folder
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_RENAME}, name = "Rename SubFolder By SubFolder"))
    @ProductApiResponses
    @PostMapping(path = "renameSubFolder")
    SubFolder renameFolder(@RequestBody @NotNull SubFolder subFolder);


    //For Move document From sourcd id TO Destination Id
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_MOVE}, name = "Move Document By sourceIds & destinastionId"))
    @ProductApiResponses
    @PostMapping(path = "moveDocument/{destinastionId}")
    String moveDocument(@RequestBody Map<Integer, String> sourceIds, @NotNull(message = "Destination can not be null") @PathVariable(name = "destinastionId") Integer destinationId);

    //Get The Shared Document And Folders For All Tabs Shareme
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Get Document And Folder For Shared"))
    @ProductApiResponses
    @GetMapping(value = "getDocumentsAndFoldersForShared")
    List<Object> getSharedDocumentsAndFolders(@RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                              @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                              @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                              @RequestParam(required = false, name = "workspaceName") String workspaceName,
                                              @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                              @RequestParam(required = false, name = "modificationtime") Long modificationTime,
                                              @RequestParam(required = false, name = "isSort") Boolean isSort);

    //Get The Count Shared Document And Folders For All Tabs ShareMe
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Get Documents And Folders Count For Shared"))
    @ProductApiResponses
    @GetMapping(value = "getDocumentsAndFoldersForSharedCount")
    Integer getSharedDocumentsAndFoldersCount(@RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                              @RequestParam(required = false, name = "workspaceName") String workspaceName,
                                              @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                              @RequestParam(required = false, name = "modificationtime") Long modificationTime);

    //Update the Ls time of Document and Folder
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_UPDATE}, name = "Update Last Open Time For Document And SubFolder"))
    @ProductApiResponses
    @GetMapping("updateLastOpenTimeForDocumnetAndSubFolder")
    String updateLastOpenTime(@RequestParam(required = false, name = "forderOrFileId") Integer forderOrFileId, @RequestParam(required = false, name = "type") String type);

    //For Listing Of Documents And Folders For Share With Me
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Get List Of Documents And Folders By SubFolder Shared User"))
    @ProductApiResponses
    @GetMapping(value = "getDocumentsAndFoldersBySubFolderSharedUser")
    List<Object> getSharedWithMeListing(@RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                        @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                        @RequestParam(required = false, name = "isSort") Boolean isSort);

    //For Count Number Of Shred Documents And Folders For Share With Me
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Get Total Count Of Public,Private,ShareDocuments And Folders"))
    @ProductApiResponses
    @GetMapping("getPublicPrivateandShareDocumentsAndFoldersCount")
    Integer getSharedWithMeDocumentsCount();

    //TRASH ALL BULK DOCUMENTS
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_REMOVE}, name = "Delete Multiple SubFolders And Documents"))
    @ProductApiResponses
    @PostMapping(value = "deleteMultipleSubFoldersAndDocuments")
    String deleteDocumentsAndFolders(@RequestBody List<Document> documents);


    @PostMapping(value = "addCommentToDocuments")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_COMMENT}, name = "Add CommentS On Documents"))
    @ProductApiResponses
    List<DocComment> addComments(@RequestBody List<DocComment> documents);


    //Get Private Documents And Folders
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_CREATED_BY_ME_VIEW}, name = "Get Private Documents And Folders"))
    @ProductApiResponses
    @GetMapping(value = "getPrivateDocumentsAndFolders")
    List<Object> getPrivateDocumentsAndFolders(@RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                               @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                               @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                               @RequestParam(required = false, name = "isSort") Boolean isSort,
                                               @RequestParam(required = false, name = "workspaceId") Long workspaceId,
                                               @RequestParam(required = false, name = "workspaceName") String workspaceName,
                                               @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                               @RequestParam(required = false, name = "modificationtime") Long modificationTime);

    //Get Private Documents And Folders Count
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_CREATED_BY_ME_VIEW}, name = "Get Total Count Of Private Document And Folder"))
    @ProductApiResponses
    @GetMapping(value = "getPrivateDocumentsAndFoldersCount")
    Integer getPrivateDocumentsAndFoldersCount(@RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                               @RequestParam(required = false, name = "workspaceId") Long workspaceId,
                                               @RequestParam(required = false, name = "workspaceName") String workspaceName,
                                               @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                               @RequestParam(required = false, name = "modificationtime") Long modificationTime);

    /**
     * POST is used because the names to check travel in the body as a JSON array. isRoot and
     * parentSubFolderId stay optional query parameters that select where the check applies. With
     * three candidate names, one request covers all three rather than three separate calls. The
     * reply is a Map of String to String whose keys and values are set by the service.
     * checkDocForCurrentUser and checkFolderAlreadyExists take exactly the same arguments but are
     * routed to different paths, so the method chosen decides which server operation answers.
     */
    @PostMapping(value = "checkDocumentForCurrentUser")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Check Document With Same Name Already Exist"))
    @ProductApiResponses
    Map<String, String> checkDocumentAlreadyExists(@RequestParam(required = false, name = "isRoot") Boolean isRoot,
                                                   @RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId, @RequestBody List<String> names);

    //CHECK FOLDER FOR CURRENT USER
    @PostMapping(value = "checkFolderForCurrentUser")
    @Operation(summary = "checkFolderForCurrentUser", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Check Folder For current user "))
    @ProductApiResponses
    Map<String, String> checkFolderAlreadyExists(@RequestParam(required = false, name = "isRoot") Boolean isRoot,
                                                 @RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId, @RequestBody List<String> names);

    //Search Document And Folder Created By Me
    @GetMapping(value = "searchForCreatedByMe")
    @Operation(summary = "searchForCreatedByMe", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_CREATED_BY_ME_VIEW}, name = "Search Document And Folder Created By Me  "))
    @ProductApiResponses
    List<Object> searchForCreatedByMe(@RequestParam(required = false, name = "fileName") String fileName, @RequestParam(required = false, name = "workspaceName") String workspaceName,
                                      @RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                      @RequestParam(required = false, name = "isRoot") Boolean isRoot, @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                      @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,@RequestParam(required = false, name = "isSort") Boolean isSort
    );
    // Search API For ShareMe ROOT (Public, Private, Share )
    @GetMapping(value = "searchShareWithMeForRoot")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Search Document And Folder Share With Me For Root Location"))
    @ProductApiResponses
    List<Object> searchForShareWithMeForRoot(@RequestParam(required = false, name = "fileName") String fileName, @RequestParam(required = false, name = "workspaceName") String workspaceName, @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                             @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,@RequestParam(required = false, name = "isSort") Boolean isSort

    );
    //CHECK WITHOUT ROOT SHARE WITH ME  WITHOUT ROOT FOR ALL TABS
    @GetMapping(value = "searchShareWithMeForWithoutRoot")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Search Document And Folder Share With Me For Nested Location"))
    @ProductApiResponses
    List<Object> searchShareWithMeInsideFolder(@RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId, @RequestParam(required = false, name = "fileName") String fileName, @RequestParam(required = false, name = "workspaceName") String workspaceName, @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                               @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,@RequestParam(required = false, name = "isSort") Boolean isSort);

    //SEARCH For My DOCUMENT IN TRASH
    @GetMapping(value = "searchForMyDocumentInTrash", produces = MediaType.APPLICATION_JSON_VALUE)
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_TRASH_VIEW}, name = "Get My Documents From Trash"))
    @ProductApiResponses
    List<Object> searchForMyDocumentInTrash(@RequestParam(required = false, name = "fileName") String fileName, @RequestParam(required = false, name = "workspaceName") String workspaceName,
                                            @RequestParam(required = false, name = "upperLimit") @PositiveOrZero Integer upperLimit,
                                            @RequestParam(required = false, name = "lowerLimit") @PositiveOrZero Integer lowerLimit,@RequestParam(required = false, name = "isSort") Boolean isSort);

    //SEARCH For My DOCUMENT IN TRASH COUNT
    @GetMapping(value = "searchForMyDocumentInTrashCount")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARED_WITH_ME_VIEW}, name = "Get Toatal Count Of My Documents From Trash"))
    @ProductApiResponses
    Integer searchForMyDocumentInTrashCount(@RequestParam(required = false, name = "fileName") String fileName, @RequestParam(required = false, name = "workspaceName") String workspaceName);


    //Search Document Content Through Solr
    @GetMapping(value = "getSearchThroughSolr")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_CONTENTSEARCH}, name = "Search Document Content Through Solar"))
    @ProductApiResponses
    List<Document> getSearchThroughSolr(@RequestParam(required = false, name = "searchText") String searchText, @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                         @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,@RequestParam(required = false, name = "isRoot") Boolean isRoot,
                         @RequestParam(required = false, name = "isShare") Boolean isShare,@RequestParam(required = false, name = "isPrivate") Boolean isPrivate,
                         @RequestParam(required = false, name = "subFolderId") Integer subFolderId,@RequestParam(required = false, name = "checkSize") Boolean checkSize);



    //Update Is Public Document Or Folder
    @GetMapping(value = "updateIsPublicAndAllowDeleteDocumentAndSubfolder")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_UPDATE}, name = "Update Document And SubFolder permission Ispublic And AllowDelete"))
    @ProductApiResponses
    String updateIsPublicDocumentAndSubfolder(@RequestParam(required = false, name = "documentId") Integer documentId, @RequestParam(required = false, name = "subFolderId") Integer subFolderId, @RequestParam(required = false, name = "isDeleteAllowed") Boolean isDeleteAllowed);

    //Update Allow Delete Permission On Public Document Or Folder
    @GetMapping(value = "updateAllowDeleteOnPublicDocumentAndSubfolder")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_UPDATE}, name = "Update Document And SubFolder permission To AllowDelete"))
    @ProductApiResponses
    String updatePublicDocumentsPermission(@RequestParam(required = false, name = "documentId") Integer documentId, @RequestParam(required = false, name = "subFolderId") Integer subFolderId, @RequestParam(required = false, name = "isDeleteAllowed") @NotNull(message = "permission can not be null") Boolean isDeleteAllowed);


    //For IOS Move document From  Id TO Destination Id
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_MOVE}, name = "move Document For IOS"))
    @ProductApiResponses
    @PostMapping(path = "moveDocumentForIOS/{destinastionId}")
    String moveDocumentForIOS(@RequestBody List<Map<Integer, String>> sourceIds, @PathVariable(name = "destinastionId") @NotNull(message = "destination Id can not be null") @PositiveOrZero Integer destinationId);

    //Check Document Is Deleted or Not Before Share
    @GetMapping(value = "checkDocumentOrFolderIsDeletedForShare")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Check Document And Folder IsDeleted Before Share"))
    @ProductApiResponses
    Object checkDocumentOrFolderIsDeleted(@RequestParam(required = false, name = "documentAndFolderId") Integer documentAndFolderId,
                                          @RequestParam(required = false, name = "type") String type);

    @GetMapping(value = "shareDocumentAndFolderByShareLink")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARE}, name = "Share Document And Folder By Share Link"))
    @ProductApiResponses
    String shareDocumentAndFolderByShareLink(@RequestParam(name = "documentAndFolderId") @PositiveOrZero(message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) Integer documentAndFolderId,
                                             @RequestParam(required = false, name = "sharedUserName") String sharedUserName, @RequestParam(required = false, name = "sharedUserId") Integer sharedUserId,
                                             @RequestParam(name = "type") @NotBlank(message = ValidationMessageConstant.TYPE_CAN_NOT_BE_BLANK) String type,
                                             @RequestParam(required = false, name = "link") String link,
                                             @RequestParam(required = false, name = "creatorUserName") String creatorUserName,
                                             @RequestParam(required = false, name = "creatorId") Integer creatorId);

    //Get Document Or Folder By Id
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get Document And Folder By Id"))
    @ProductApiResponses
    @GetMapping(value = "getDocumentOrFolderById", produces = MediaType.APPLICATION_JSON_VALUE)
    Object getDocumentOrFolderById(@RequestParam(required = false, name = "id") Integer id, @RequestParam(required = false, name = "type") String type);


    //For Know Document Shared Or Not
    @GetMapping(value = "checkDocumentSharedStatus")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Get Document Shared Status"))
    @ProductApiResponses
    String checkDocumentSharedStatus(@RequestParam(required = false, name = "id") Integer id, @RequestParam(required = false, name = "type") String type);


    //To Get the all count of document
    @GetMapping(value = "getAllCountsForDocument")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get Document Shared Status"))
    @ProductApiResponses
    Map<String, Long> getAllCountsForDocument();

    //For Listing Of Folders For My Documents
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get My Documents Folder And Files"))
    @ProductApiResponses
    @GetMapping(value = "getFoldersForMyDocument", produces = MediaType.APPLICATION_JSON_VALUE)
    List<FolderListingWrapper> getFolderListing(@RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                                @RequestParam(required = false, name = "folderName") String folderName,
                                                @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                                @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                                @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                                @RequestParam(required = false, name = "modificationtime") Long modificationTime);

    @PostMapping(value = "shareDocumentsAndFolders")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_SHARE}, name = "share Multiple Documents And Folders To Other"))
    @ProductApiResponses
    String shareDocumentsAndFolders(@RequestBody @NotNull DocumentCollaboratorShareWrapper requests);


    //Quick Search Folder And File
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get My Documents Folder And Files"))
    @ProductApiResponses
    @GetMapping(value = "quickSearchFoldersAndFile", produces = MediaType.APPLICATION_JSON_VALUE)
    List<Object> searchInHeirarchy(@RequestParam(required = false, name = "name") String name, @RequestParam(required = false, name = "type") String type,
                                   @RequestParam(required = false, name = "parentId") Integer parentId,
                                   @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                   @RequestParam(required = false, name = "upperLimit") Integer upperLimit);

    //Count of Quick Search Folder And File
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get count of quickSearch Folders And File"))
    @ProductApiResponses
    @GetMapping(value = "countOfQuickSearchFoldersAndFile", produces = MediaType.APPLICATION_JSON_VALUE)
    Integer searchInHeirarchyCount(@RequestParam(required = false, name = "name") String name,
                                   @RequestParam(required = false, name = "type") String type,
                                   @RequestParam(required = false, name = "parentId") Integer parentId);


    //To Get Created By ME Documents From Trash
    @GetMapping(value = "getMyDocumentInTrash", produces = MediaType.APPLICATION_JSON_VALUE)
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_TRASH_VIEW}, name = "Get Created By Me Documents From Trash"))
    @ProductApiResponses
    List<Object> getTrashDocuments(@RequestParam(required = false, name = "name") String name,
                                   @RequestParam(required = false, name = "doctagId") Integer doctagId,
                                   @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                   @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit);


    //To Get Count Of Created By ME Documents From Trash
    @GetMapping(value = "getCountOfMyDocumentInTrash", produces = MediaType.APPLICATION_JSON_VALUE)
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_TRASH_VIEW}, name = "Get Count Of Created By Me Documents From Trash"))
    @ProductApiResponses
    Integer getTrashDocumentsCount(@RequestParam(required = false, name = "name") String name,
                                   @RequestParam(required = false, name = "doctagId") Integer doctagId);

    @GetMapping(value = "deleteTrashDocumentsSchedular")
    @ProductApiResponses
    String deleteTrashDocumentsSchedular();

    //    UNSHARE SHARE WITHE ME AND SHARE DOCUMENTS AND FOLDERS
    @PostMapping(value = "unShareDocumentOrFolderByCurrentUser")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_REMOVE}, name = "Unshare document or folder from myself"))
    @ProductApiResponses
    String removeSharedDocuments(@RequestBody @NotNull DocumentCollaborator documentCollaborator);

    //To Get The BreadCumb of ShareWithmMe
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "get Bread Cumb For Shared"))
    @ProductApiResponses
    @GetMapping(value = "genericGetBreadCumbList/{parentId}")
    List<Map<String, Object>> genericGetBreadCumbList(@PathVariable(name = "parentId") @NotNull Integer parentId);

    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "get sharable link for file or folder"))
    @ProductApiResponses
    @GetMapping(value = "getSharableLinkForFolderOrFile")
    @Validated
    String getSharableLinkForFolderOrFile(@RequestParam(required = false, name = "documentOrFolderId") @NotNull @Min(0) Integer documentOrFolderId, @RequestParam(required = false, name = "type") @NotBlank String type);

    /**
     * Has the same parameters, body, return type and OpenAPI name as checkDocumentAlreadyExists,
     * but it is routed to checkDocForCurrentUser instead of checkDocumentForCurrentUser. The two
     * Java signatures differ only in the method name. A caller that swaps one for the other still
     * compiles and reaches the other server operation without any error, so confirm the path when
     * choosing. The names list is sent as a JSON array body, and isRoot and parentSubFolderId
     * scope the check.
     */
    @PostMapping(value = "checkDocForCurrentUser")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Check Document With Same Name Already Exist"))
    @ProductApiResponses
    Map<String, String> checkDocForCurrentUser(@RequestParam(required = false, name = "isRoot") Boolean isRoot,
                                               @RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId, @RequestBody List<String> names);

    @GetMapping(value = "checkParantIsSharedForCurrentUser")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Check Parant Is Shared For Current User "))
    @ProductApiResponses
    Boolean checkParentIsAlreadyShared(@RequestParam(required = false, name = "fileOrFolderId") @NotNull Integer fileOrFolderId,
                                       @RequestParam(required = false, name = "type") @NotNull String type);

    //DOWNLOAD FUNCTION
    @GetMapping("encodeFileToBase64Binary/{documentId}")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Encode String Of Given Document"))
    @ProductApiResponses
    Map<String, String> encodeFileToBase64Binary(@PathVariable(name = "documentId") @Min(value = 0, message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) @NotNull Integer documentId);

    //Quick Search Folder And File For Current User
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get My Documents Folder And Files Created by Current User "))
    @ProductApiResponses
    @PostMapping(value = "searchFoldersAndFileCreatedByUser", produces = MediaType.APPLICATION_JSON_VALUE)
    List<Object> searchFoldersAndFileCreatedByUser(@RequestBody String searchText, @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                                   @RequestParam(required = false, name = "upperLimit") Integer upperLimit);


    //Count of Quick Search Folder And File For Current User
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get count of quickSearch Folders And File Created by Current User"))
    @ProductApiResponses
    @PostMapping(value = "countOfsearchFoldersAndFileCreatedByUser", produces = MediaType.APPLICATION_JSON_VALUE)
    Integer countOfsearchFoldersAndFileCreatedByUser(@RequestBody String searchText);


    @GetMapping(value = "checkLivenessAndReadiness")
    @ProductApiResponses
    String checkLivenessAndReadiness();

    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_CREATE}, name = "create Folder"))
    @ProductApiResponses
    @PostMapping(value = "createFolder")
    SubFolder createFolder(@NotNull(message = ValidationMessageConstant.FOLDER_CAN_NOT_BE_NULL) @RequestBody SubFolder subFolder);


    //For Get all folders or Files By Parent Id
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get My Documents Folder And Files"))
    @ProductApiResponses
    @GetMapping(value = "getMyDocuments", produces = MediaType.APPLICATION_JSON_VALUE)
    List<Object> getMyDocuments(@RequestParam(required = false, name = "parentId") Integer parentId,
                                @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit,
                                @RequestParam(required = false, name = "isSort", defaultValue = "true") Boolean isSort,
                                @RequestParam(required = false, name = "isDeleted") Boolean isDeleted,
                                @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                @RequestParam(required = false, name = "modificationtime") Long modificationTime
    );

    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get Total Count Of My Documents Folder And Files"))
    @ProductApiResponses
    @GetMapping(value = "countOfMyDocuments")
    Integer countOfMyDocuments(@RequestParam(required = false, name = "parentId") Integer parentId,
                               @RequestParam(required = false, name = "isDeleted") Boolean isDeleted,
                               @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                               @RequestParam(required = false, name = "modificationtime") Long modificationTime);

    /**
     * All six parameters are optional. fileName, parentSubFolderId and isRoot narrow where the
     * name is matched, while upperLimit, lowerLimit and isSort shape the returned page. Unlike
     * getMyDocuments, isSort has no defaultValue here, so leaving it out sends no sort flag and
     * the service receives null instead of true. Results come back as List<Object>, so element
     * types are only known at runtime. With Jackson, JSON objects decoded into an Object target
     * become maps rather than model classes.
     */
    @GetMapping(value = "searchForMyDocumentByName")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Search My Document By DocTag And Name  "))
    @ProductApiResponses
    List<Object> searchByNameOnMyDocument(@RequestParam(required = false, name = "fileName") String fileName,
                                          @RequestParam(required = false, name = "parentSubFolderId") Integer parentSubFolderId,
                                          @RequestParam(required = false, name = "isRoot") Boolean isRoot,
                                          @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                          @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit, @RequestParam(required = false, name = "isSort") Boolean isSort
    );

    //For Remove Shared User By File Or Folder Id And User Name
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_REMOVE}, name = "Removed Shared User By userId and fileFolderId"))
    @ProductApiResponses
    @GetMapping(value = "removeSharedUser")
    String removeSharedUser(@RequestParam(required = false, name = "fileFolderId") @NotNull(message = "id can not be null") Integer fileFolderId,
                            @RequestParam(required = false, name = "userName") @NotNull(message = "username can not be null") String userName,
                            @RequestParam(required = false, name = "type") @NotNull(message = "type can not be null") String type,
                            @RequestParam(required = false, name = "isDeleted") Boolean isDeleted);

    //For Get all folders or Files By Filter
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get My Documents Folder And Files"))
    @ProductApiResponses
    @PostMapping(value = "v2/getMyDocuments", produces = MediaType.APPLICATION_JSON_VALUE)
    List<Object> getMyDocuments(@NotNull @RequestBody FilterRequestWrapper filterRequestWrapper);

    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get My Documents Files Only"))
    @ProductApiResponses
    @PostMapping(value = "getMyDocumentsOnly", produces = MediaType.APPLICATION_JSON_VALUE)
    List<Object> getMyDocumentsOnly(@NotNull @RequestBody FilterRequestWrapper filterRequestWrapper);

    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_ALLDOC_VIEW}, name = "Get Total Count Of My Documents Folder And Files"))
    @ProductApiResponses
    @PostMapping(value = "v2/countOfMyDocuments")
    Integer countOfMyDocuments(@NotNull @RequestBody FilterRequestWrapper filterRequestWrapper);


    /**
     * Both id and type are optional and carry no validation constraints, unlike removeSharedUser
     * or checkParentIsAlreadyShared. Null values therefore travel to the service unchanged, and it
     * decides the answer. The reply is a plain String rather than a Boolean, so a caller compares
     * it with the values the service sends instead of testing it as a flag. It is a GET with only
     * query parameters, so repeating the call sends an identical request.
     */
    @GetMapping(value = "allowRestore")
    @Operation(summary = "default", security = @SecurityRequirement(scopes = {PermissionConstant.ROLE_API_DOCUMENTMANAGEMENT_VIEW}, name = "Check Document With Same Name Already Exist"))
    @ProductApiResponses
    String allowRestore(@RequestParam(required = false, name = "id") Integer id,
                        @RequestParam(required = false, name = "type") String type);

}
