/*
 * Declares a Feign client for the document service's byte-level endpoints under /DocumentStream.
 * It covers multipart uploads of single files, replacement files and whole folders, and downloads
 * of files or folders as a Resource, a raw byte array or a zip. Upload methods send the file under
 * the multipart part name fileData alongside query parameters. Bulk downloads post a list of
 * Document objects as JSON and get the zip back as a ResponseEntity, so status and headers stay
 * available. Several parameters are optional at binding but @NotNull forbids null, so callers must
 * always pass them.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.constant.ValidationMessageConstant;
import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.wrapper.ResponseWrapper;

import feign.Headers;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Tag(name = "/DocumentStream")
@FeignClient(name = "DocumentStreamRest", url = "${document-management.url}", path = "/DocumentStream", primary = false)
@ResponseBody
@Validated
public interface IDocumentStreamRest {

    //Download SubFolder As Zip By SubfolderId
    @GetMapping(value = "downloadSubFolderAszip/{subFolderId}", produces = "application/octet-stream")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "Download SubFolder As Zip By SubfolderId") })
    @ProductApiResponses
    ResponseEntity<Resource> downloadSubFolderAszip(@PathVariable(name = "subFolderId") Integer subFolderId);

    @PostMapping(path = "replaceFile",consumes = {"multipart/form-data"})
    @Headers("Content-Type: multipart/form-data")
    @Consumes("multipart/form-data")
    @ProductApiResponses
    ResponseWrapper replaceFile(
            @RequestPart(required=true, value = "fileData") @NotNull(message = ValidationMessageConstant.FILE_CAN_NOT_BE_NULL) MultipartFile file,
            @RequestParam(required=false, value = "documentId") @NotNull(message = "documentId can not be null") @Min(value = 0, message = "documentId must be greater than 0") Integer documentId);


    /**
     * Posts the chosen Document objects as the JSON body and receives the zip as a Resource;
     * zipName is optional. downloadSubFoldersAndDocumentsAsZip takes the same arguments on a
     * different path.
     */
    @PostMapping("multipleDownloadAsZipSF")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "Download SubFolder As Zip By SubfolderId") })
    @ProductApiResponses
    ResponseEntity<Resource> multipleDownloadAsZip(@RequestBody List<Document> documents,
                                                 @RequestParam(required = false, name = "zipName") String zipName);

    @PostMapping(path = "uploadFile",consumes = {"multipart/form-data"})
    @Headers("Content-Type: multipart/form-data")
    @Consumes("multipart/form-data")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_UPLOAD, name = "Upload Multiple Documents") })
    @ProductApiResponses
    Document uploadFile(
                        @RequestPart(required=true, value = "fileData") @NotNull(message = ValidationMessageConstant.FILE_CAN_NOT_BE_NULL) MultipartFile file,
                        @RequestParam(required=false, value = "uploadWrapper") @NotBlank(message = ValidationMessageConstant.WRAPPER_CAN_NOT_BE_BLANK) String uploadWrapper);

    @PostMapping(path = "folderUpload",consumes = {"multipart/form-data"})
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_UPLOAD, name = "Upload Folder") })
    @Consumes("multipart/form-data")
    @ProductApiResponses
    SubFolder folderUpload(@RequestPart(required=false,value = "fileData") @NotNull(message = "Folder can not be null") List<MultipartFile> files,
                                           @RequestParam(required=false, value = "isRoot") Boolean isRoot,
                                           @RequestParam(required=false, value = "folderId") Integer folderId,
                                           @RequestParam(required=false, value = "listRelativePath") @NotNull(message = "Folder Path can not be null") String listRelativePath);
    @PostMapping(path = "fileUpload",consumes = {"multipart/form-data"})
    @Consumes("multipart/form-data")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_UPLOAD, name = "Upload Multiple Documents") })
    @ProductApiResponses
    Document fileUpload(
                                      @RequestPart(required=true, value = "fileData")
                                      @NotNull(message = "File can not be null")
                                      MultipartFile file,
                                      @RequestParam(required=false, value = "fileName")
                                      @NotBlank(message = "file name can not be empty or null")
                                      String fileName,
                                      @RequestParam(required=false, value = "folderId")
                                      Integer folderId,
                                      @RequestParam(required=false, value = "isPublic")
                                      Boolean isPublic,
                                      @RequestParam(required=false, value = "isRoot")
                                      Boolean isRoot);

    //Download Folder As Zip By folderId
    @GetMapping(value = "downloadFolderAsZip/{folderId}", produces = "application/octet-stream")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "Download Folder As Zip By folderId") })
    @ProductApiResponses
    ResponseEntity<Resource> downloadFolderAsZip(@PathVariable(name = "folderId") @NotNull(message = ValidationMessageConstant.ID_CAN_NOT_BE_NULL) @Min(value = 0, message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) Integer folderId);

    /**
     * Takes the same body and optional zipName as multipleDownloadAsZip but is a separate server
     * route on a different path, with the folder-download summary.
     */
    @PostMapping("downloadSubFoldersAndDocumentsAsZip")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "Download Folder As Zip By folderId") })
    @ProductApiResponses
    ResponseEntity<Resource> downloadSubFoldersAndDocumentsAsZip(@RequestBody List<Document> documents,@RequestParam(required = false,name = "zipName") String zipName);


    /**
     * The body is the file's bytes as a Resource. documentId must be non-null, and 0 is accepted.
     */
    @GetMapping("/fileDownload")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "Download Single Document") })
    @ProductApiResponses
    ResponseEntity<Resource> fileDownload(@RequestParam(required = false, name = "documentId") @NotNull(message = "documentId can not be null") @Min(value = 0, message = "documentId must be greater than 0") Integer documentId);


    /**
     * Has the same constraint as fileDownload: documentId must be non-null, and 0 is allowed. It
     * returns a bare byte array, so response status and headers are not exposed to the caller;
     * fileDownload keeps them in its ResponseEntity.
     */
    @GetMapping("/fileDownloadByteArray")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "Download Single Document") })
    @ProductApiResponses
    byte[] fileDownloadByteArray(@RequestParam(required = false, name = "documentId") @NotNull(message = "documentId can not be null") @Min(value = 0, message = "documentId must be greater than 0") Integer documentId);

    /**
     * The ids travel as a JSON array in the body, which is why this is a POST. The result maps
     * Integer keys to String values.
     */
    @PostMapping("/get/filesAsXML")
    @Operation(summary = "default", security = {
            @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTSTREAM_DOWNLOAD, name = "get files as XML") })
    @ProductApiResponses
    Map<Integer, String> getFilesAsXML(@RequestBody List<Integer> ids);
}
