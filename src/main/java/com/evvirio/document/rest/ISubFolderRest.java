/*
 * Feign client for two sub folder actions under /DocumentSubFolder: restoring a sub folder by its
 * id and deleting sub folders by a folder id. Each is a GET whose integer identifier is carried as
 * a path segment rather than a query parameter. Each returns a String result and is bound to its
 * own folder permission scope.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The integer is substituted directly into the URL template. For example, restoreSubFolderById(7)
 * requests restoreSubFolder/7, and deleteEntitySubFolder(12) requests deleteSubFolder/12, both
 * relative to the base URL taken from document-management.url.
 */
@FeignClient(name = "DocumentSubFolderRest", url = "${document-management.url}", path = "/DocumentSubFolder", primary = false)
@ResponseBody
@Tag(name = "/DocumentSubFolder")
@Validated
public interface ISubFolderRest {

	/**
	 * Restore SubFolder By Id.
	 * 
	 * @param id
	 * @return {@code String}
	 */
	@GetMapping("restoreSubFolder/{id}")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FOLDER_RESTORE, name = "Restore SubFolder By SubfolderId"))
	@ProductApiResponses
	String restoreSubFolderById(@PathVariable(name = "id") Integer id);

	/**
	 * remove SubFolder By FolderId.
	 * 
	 * @param folderId
	 * @return {@code String}
	 */
	@GetMapping("deleteSubFolder/{folderId}")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FOLDER_REMOVE, name = "Delete SubFolder By SubfolderId"))
	@ProductApiResponses
	String deleteEntitySubFolder(@PathVariable(name = "folderId") Integer folderId);

}
