/*
 * Declares a Spring Cloud OpenFeign client for the document service's integration endpoints, so
 * other services can call them as plain Java methods. Each method maps to an HTTP call under the
 * /DocumentIntegration path of the base URL from the document-management.url property. Query
 * values bind through @RequestParam and path values through @PathVariable, while lists and wrapper
 * objects travel as the JSON request body. Most listing methods have a count method that takes the
 * same filters without the paging limits, so a caller can fetch a page and the total separately.
 * Two lookups exist twice: an older GET form marked for removal, and a POST form under the v2
 * prefix that carries its filters in a body wrapper.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.constant.ValidationMessageConstant;
import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.wrapper.DocumentCloneResponseWrapper;
import com.evvirio.document.wrapper.DocumentCollaboratorShareWrapper;
import com.evvirio.document.wrapper.FileRequestWrapper;
import com.evvirio.document.wrapper.ReferenceRequestTypeWrapper;
import com.evvirio.document.wrapper.ReferenceRequestWrapper;
import com.evvirio.document.wrapper.ResponseWrapper;
import com.evvirio.document.wrapper.SubFolderWrapper;
import com.evvirio.document.wrapper.UserPermissionWrapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PositiveOrZero;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "DocumentIntegrationRest", url = "${document-management.url}", path = "/DocumentIntegration", primary = false)
@Tag(name = "/DocumentIntegration")
@ResponseBody
@Validated
public interface IDocumentIntegrationRest {

    /**
     * Lists folders and files in the caller's own area, and every filter is optional. The time
     * filter is sent under the lowercase query key modificationtime, while the Java parameter is
     * modificationTime, so any code matching the camel-case key will not see it. The result is an
     * untyped List<Object>, so callers must check element types themselves.
     */
    @ProductApiResponses
    @GetMapping(value = "getMyDocuments", produces = "application/json")
    @Operation(summary = "Get My Documents Folder And Files", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_ALLDOC_VIEW, name = "Get My Documents Folder And Files") })
    List<Object> getMyDocuments(@RequestParam(required = false, name = "parentId") Integer parentId,
                                @RequestParam(required = false, name = "upperLimit") Integer upperLimit, @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit, @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                @RequestParam(required = false, name = "modificationtime") Long modificationTime,
                                @RequestParam(required = false, name = "searchText") String searchText);

    /**
     * Returns the total for the same parentId and searchText filters that getMyDocuments accepts,
     * but without the limits or time filter, so a page from getMyDocuments can be shown against
     * the overall count.
     */
    @ProductApiResponses
    @GetMapping("countOfMyDocuments")
    @Operation(summary = "Get Total Count Of My Documents Folder And Files", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_ALLDOC_VIEW, name = "Get Total Count Of My Documents Folder And Files") })
    Integer countOfMyDocuments(@RequestParam(required = false, name = "parentId") Integer parentId,
                               @RequestParam(required = false, name = "searchText") String searchText);

    /**
     * Counts the shared-with-me listing for parentId and searchText, matching getSharedDocuments
     * without its paging and time filters. Its scope is the shared-with-me view scope rather than
     * the all-documents one.
     */
    @ProductApiResponses
    @GetMapping("getSharedDocumentCount")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_SHARED_WITH_ME_VIEW, name = "Get Documents And Folders Count For Shared") })
    Integer getSharedDocumentCount(@RequestParam(required = false, name = "parentId") Integer parentId,
                                   @RequestParam(required = false, name = "searchText") String searchText);

    /**
     * Takes the same parameters as getMyDocuments, including the lowercase modificationtime key,
     * but reads items shared with the caller under a different permission scope. Results again
     * come back as List<Object>.
     */
    @ProductApiResponses
    @GetMapping("getSharedDocuments")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_SHARED_WITH_ME_VIEW, name = "Get Document And Folder For Shared") })
    List<Object> getSharedDocuments(@RequestParam(required = false, name = "parentId") Integer parentId,
                                    @RequestParam(required = false, name = "upperLimit") Integer upperLimit, @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit, @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                    @RequestParam(required = false, name = "modificationtime") Long modificationTime,
                                    @RequestParam(required = false, name = "searchText") String searchText);

    //ROLE_API_DM_DocumentIntegration_share
    @PostMapping("shareDocumentsAndFolders")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_SHARE, name = "share Multiple Documents And Folders To Other") })
    @ProductApiResponses
    String shareDocumentsAndFolders(@RequestBody @NotNull DocumentCollaboratorShareWrapper collaboratorShare);

    /**
     * Older lookup of a folder by reference type and numeric reference id; both are required query
     * parameters. It is marked for removal. The POST v2/getSubFolderByReferenceIdAndType overload
     * below takes the same lookup in a ReferenceRequestTypeWrapper body and returns a
     * ResponseWrapper instead of a SubFolder.
     */
    @Deprecated(since = "3.1.2", forRemoval = true)
    @GetMapping("getSubFolderByReferenceIdAndType")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get folder by parentId and/or reference type and id") })
    @ProductApiResponses
    SubFolder getSubFolderByReferenceIdAndType(@RequestParam(name = "referenceType") String referenceType, @RequestParam(name = "referenceId") Long referenceId);

    //getListOfSharedUsersRoleAndWorkgroup

    @GetMapping("getListOfSharedUsersRoleAndWorkgroup")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "Get List Of Shared User By Document id,lowerLimit,upperLimit and Type") })
    @ProductApiResponses
    List<UserPermissionWrapper> getListOfSharedUsersRoleAndWorkgroup(@RequestParam(required = false, name = "documentId") Integer documentId,
                                                                     @RequestParam(required = false, name = "type") String type, @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
                                                                     @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit);

//     getSubFolderByReferenceValueAndType


    @GetMapping("getSubFolderByReferenceValueAndType")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get folder by parentId and/or reference type and value") })
    @ProductApiResponses
    SubFolder getSubFolderByReferenceValueAndType(@RequestParam(name = "referenceType") @Valid String referenceType, @RequestParam(name = "referenceValue") @Valid String referenceValue, @RequestParam(required = false, name = "parentId") Integer parentId);


    //getOrCreateSubFolderByReferenceValueAndType


    @GetMapping("getOrCreateSubFolderByReferenceValueAndType")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get or create folder by parentId and/or reference type and value and appName ") })
    @ProductApiResponses
    SubFolder getOrCreateSubFolderByReferenceValueAndType(@RequestParam(name = "referenceType") @Valid String referenceType, @RequestParam(name = "referenceValue") @Valid String referenceValue,
                                                          @RequestParam(required = false, name = "parentId") Integer parentId,
                                                          @RequestParam(required = true, name = "createSubFolder") Boolean createSubFolder,
                                                          @RequestParam(name = "appName") @Valid String appName);


    @PostMapping("getFilesByReferenceTypeAndValue")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get Files By Reference Type And Value and extensions") })
    @ProductApiResponses
    List<Document> getFilesByReferenceTypeAndValue(
            @RequestParam(name = "referenceType") @Valid String referenceType,
            @RequestParam(name = "referenceValue") @Valid String referenceValue,
            @RequestBody @NotNull List<String> extensions,
            @RequestParam(required = false, name = "upperLimit") Integer upperLimit,
            @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit
    );

    /**
     * Works like getFilesByReferenceTypeAndValue but has no body, no extension filter and no
     * limits. It is still mapped as POST, so the call goes out as a POST with both reference
     * values in the query string.
     */
    @PostMapping("getDocumentsByReferenceTypeAndValue")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get Files By Reference Type And Value and extensions") })
    @ProductApiResponses
    List<Document> getDocumentsByReferenceTypeAndValue(
            @RequestParam(name = "referenceType") @Valid String referenceType,
            @RequestParam(name = "referenceValue") @Valid String referenceValue
    );

    @ProductApiResponses
    @GetMapping("genericGetBreadCumbList/{parentId}")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get Bread Cumb For Shared") })
    List<Map<String, Object>> getBreadCumbList(@PathVariable(name = "parentId") @NotNull Integer parentId);

    @ProductApiResponses
    @PostMapping("createFolder")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_CREATE, name = "create Folder") })
    SubFolder createFolder(@RequestBody @NotNull(message = ValidationMessageConstant.FOLDER_CAN_NOT_BE_NULL) SubFolderWrapper folder);

    /**
     * Mapped to the short path search rather than the method name. It adds an optional type filter
     * to the parentId, searchText and time filters, and the time is again sent as
     * modificationtime. Its total comes from searchInHeirarchyCount.
     */
    @ProductApiResponses
    @GetMapping(value = "search", produces = "application/json")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "Get My Documents Folder And Files") })
    List<Object> searchInHeirarchy(@RequestParam(required = false, name = "upperLimit") Integer upperLimit, @RequestParam(required = false, name = "lowerLimit") Integer lowerLimit, @RequestParam(required = false, name = "modifiedTimeType") String modifiedTimeType,
                                   @RequestParam(required = false, name = "modificationtime") Long modificationTime, @RequestParam(required = false, name = "searchText") String searchText, @RequestParam(required = false, name = "parentId") Integer parentId, @RequestParam(required = false, name = "type") String type);

    /**
     * Counts matches for searchInHeirarchy using only searchText, parentId and type. The same
     * three values must be passed to both calls for the count to match the listing.
     */
    @ProductApiResponses
    @GetMapping("searchCount")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "Get Total Count Of My Documents Folder And Files") })
    Integer searchInHeirarchyCount(@RequestParam(required = false, name = "searchText") String searchText, @RequestParam(required = false, name = "parentId") Integer parentId,
            @RequestParam(required = false, name = "type") String type);

    @Deprecated(since = "3.1.2", forRemoval = true)
    @GetMapping("getFilesByReferenceTypeAndValueAndName")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get files by name and parent reference type and value") })
    @ProductApiResponses
    List<Document> getFilesByReferenceTypeAndValueAndName(@RequestParam(name = "referenceType") @NotBlank(message = ValidationMessageConstant.REFERENCE_TYPE_CAN_NOT_BE_BLANK) String referenceType,
                                                          @RequestParam(name = "referenceValue") @NotBlank(message = ValidationMessageConstant.REFERENCE_VALUE_CAN_NOT_BE_BLANK) String referenceValue,
                                                          @RequestParam(required = false, name = "fileName") String fileName,
                                                          @RequestParam(required = false, name = "viewVersions", defaultValue = "false") Boolean viewVersions, @RequestParam(required = false, name = "searchText") String searchText);


    /**
     * Count counterpart of getFilesByReferenceTypeAndValue. It takes the same required reference
     * pair and required extensions body but drops upperLimit and lowerLimit. It is mapped as POST
     * because of the list body.
     */
    @PostMapping("countOfFilesByReferenceTypeAndValue")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get total file count by reference type and value") })
    @ProductApiResponses
    Integer countOfFilesByReferenceTypeAndValue(
            @RequestParam(name = "referenceType") @Valid String referenceType,
            @RequestParam(name = "referenceValue") @Valid String referenceValue,
            @RequestBody @NotNull List<String> extensions
    );

    @GetMapping("cloneFile")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_CLONEFILE, name = "clone file in given folder") })
    @ProductApiResponses
    DocumentCloneResponseWrapper cloneDocumentInAnotherFolder(@RequestParam(name = "documentId") @PositiveOrZero(message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) Integer documentId,
                                                              @RequestParam(name = "destinationId") @PositiveOrZero(message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) Integer destinationId);

    @GetMapping("rotateImage")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_ROTATEIMAGE, name = "rotate image based on given angle") })
    @ProductApiResponses
    String rotateImageOnAngle(@RequestParam(name = "documentId") @PositiveOrZero(message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) Integer documentId,
                              @RequestParam(name = "rotationAngle") @NotBlank(message = ValidationMessageConstant.ANGLE_CAN_NOT_BE_BLANK) String rotationAngle);



    @PostMapping("getFoldersByReferenceTypeAndValues")
    @Operation(summary = "default",security = {
            @SecurityRequirement(scopes= PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name="get folders by reference type and values")
    })
    @ProductApiResponses
    List<SubFolder> getFoldersByReferenceTypeAndValues(@RequestBody ReferenceRequestWrapper referenceRequest);

    @PostMapping("v2/getFilesByReferenceTypeAndValueAndName")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get files by name and parent reference type and value") })
    @ProductApiResponses
    List<Document> getFilesByReferenceTypeAndValueAndName(
            @RequestBody FileRequestWrapper fileRequest
    );

    /**
     * v2 form of the deprecated GET lookup above. The reference type and id travel in a
     * ReferenceRequestTypeWrapper body, and the result is a ResponseWrapper rather than a bare
     * SubFolder, so callers moving from the old form must unwrap it.
     */
    @PostMapping("v2/getSubFolderByReferenceIdAndType")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTINTEGRATION_VIEW, name = "get folder by reference type and id") })
    @ProductApiResponses
    ResponseWrapper getSubFolderByReferenceIdAndType(@RequestBody ReferenceRequestTypeWrapper referenceRequest);

}
