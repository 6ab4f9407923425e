package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.wrapper.UserPermissionWrapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Feign client interface for the REST API's
 * regarding DocumentCollaborator.
 *
 */
@Tag(name = "/DocumentCollaborator")
@FeignClient(name = "DocumentCollaboratorRest", url = "${document-management.url}", path = "/DocumentCollaborator", primary = false)
@ResponseBody
@Validated
public interface IDocumentCollaboratorRest {

	/**
	 * Returns list of user related to Document.
	 *
	 * @param documentId
	 * @return list of UserPermissionWrapper.
	 */
	@GetMapping(value = "getListOfSharedUsersByDocumentId")
	@Operation(summary = "Get Document History", security = @SecurityRequirement(scopes = { PermissionConstant.ROLE_API_DOCUMENTCOLLABORATOR_ACTION_VIEW }, name = "Get Document History"))
	@ProductApiResponses
	List<UserPermissionWrapper> getListOfSharedUsersByDocumentId(@RequestParam(required = false, name = "documentId") Integer documentId,@RequestParam(required = false, name = "upperLimit") Integer upperLimit,@RequestParam(required = false, name = "lowerLimit") Integer lowerLimit);

	/**
	 * Returns list of user related to a sub folder.
	 *
	 * @param documentId
	 * @return list of UserPermissionWrapper.
	 */
	@GetMapping(value = "getListOfSharedUsersBySubfolderId")
	@Operation(summary = "Get List Of Shared Users By SubfolderId , upperLimit and lowerLimit", security = @SecurityRequirement(scopes = { PermissionConstant.ROLE_API_DOCUMENTCOLLABORATOR_ACTION_VIEW }, name = "Get Document History"))
	@ProductApiResponses
	List<UserPermissionWrapper> getListOfSharedUsersBySubfolderId(@RequestParam(required = false, name = "documentId") Integer documentId,@RequestParam(required = false, name = "upperLimit") Integer upperLimit,@RequestParam(required = false, name = "lowerLimit") Integer lowerLimit);

}
