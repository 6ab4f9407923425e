/*
 * Declares a Feign client for single-document operations under the /Document path of the
 * document-management.url base. It covers restoring a document or its previous version, listing
 * versions, unlocking several ids at once, deleting and renaming. Ids travel as path segments
 * except in the unlock and rename calls, which send JSON bodies. Most calls return the server's
 * reply as a String.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.Document;
import com.evvirio.document.wrapper.DocumentWrapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Uses the same base-URL property as the other document clients, so all of them reach the same
 * service and differ only in path prefix.
 */
@FeignClient(name = "DocumentRest", url = "${document-management.url}", path = "/Document", primary = false)
@ResponseBody
@Tag(name = "/Document")
@Validated
public interface IDocumentRest {
    /**
     * A GET that changes state. The id is a path segment, so it must be non-null for the URL to
     * form.
     */
    @ProductApiResponses
    @GetMapping("restoreDocument/{id}")
    @Operation(summary = "Restore Document By DocumentId", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_RESTORE, name = "Restore Document By DocumentId") })
    String restoreDocumentById(@PathVariable(name = "id") @NotNull Integer id);

    /**
     * The path variable is named documentId while the Java parameter is id. The name attribute
     * does the binding, so renaming the parameter does not change the URL.
     */
    @ProductApiResponses
    @GetMapping("getDocumentAllVersions/{documentId}")
    @Operation(summary = "Get All Versions Of Document", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_VIEW, name = "Get All Versions Of Document") })
    List<Document> getDocumentAllVersions(@PathVariable(name = "documentId") @NotNull Integer id);

    /**
     * Also restores through GET, but targets the document's previous version rather than the
     * document itself. It needs the restore scope, not the view scope.
     */
    @ProductApiResponses
    @GetMapping("restorePreviousVersion/{documentId}")
    @Operation(summary = "Restore Previous Version Of Document", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_RESTORE, name = "Restore Previous Version Of Document") })
    String restoreVersion(@PathVariable(name = "documentId") @NotNull Integer id);

    /**
     * Posts all ids as one JSON array body, so a whole batch is unlocked in a single request
     * rather than one call per id.
     */
    @PostMapping("unlockMultipleResources")
    @Operation(summary = "Unlock Multiple Resource", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_UNLOCK, name = "Unlock Multiple Resource") })
    @ProductApiResponses
    String unlockMultipleResources(@RequestBody @Valid List<Integer> ids);



    //ROLE_API_DM_Document_remove
    @GetMapping("delete/{id}")
    @Operation(summary = "Delete Document By DocumentId", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_REMOVE, name = "Delete Document By DocumentId") })
    @ProductApiResponses
    String removeByDocumentId(@PathVariable(name = "id") @NotNull Integer id);


    @GetMapping("deleteFromUploadWindow/{id}")
    @Operation(summary = "Delete Document By DocumentId", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_REMOVE, name = "Delete Document By DocumentId") })
    @ProductApiResponses
    String deleteDocument(@PathVariable(name = "id") @NotNull(message = "Id can not be null") Integer documentId);

    //rename
    @PostMapping("rename")
    @Operation(summary = "rename Document", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENT_RENAME, name = "rename document") })
    @ProductApiResponses
    String rename(@RequestBody @NotNull @Valid DocumentWrapper document);


}
