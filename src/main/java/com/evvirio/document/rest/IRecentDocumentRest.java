package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.Document;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PositiveOrZero;

import java.util.List;

import javax.ws.rs.Produces;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * REST endpoints for managing RecentDocument of Document.
 */
@FeignClient(name = "RecentDocumentRest", url = "${document-management.url}", path = "/RecentDocument", primary = false)
@ResponseBody
@Tag(name = "REST APIs related to recent Document")
@Validated
public interface IRecentDocumentRest {

	/**
	 * Saves the document with the specified ID in the logged-in user session.
	 *
	 * @param id The ID of the document to save.
	 * @return A string representation of the result.
	 */
	@GetMapping(path = "/create")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_RECENTDOCUMENT_CREATE, name = "going to get favourite document count"))
	@ProductApiResponses
	public String create(@RequestParam(name = "documentId") @NotNull(message = "id can not be null") @PositiveOrZero(message = "id must be postive number") Integer id);

	/**
	 * Retrieves the count of saved documents for the logged-in user.
	 *
	 * @return The count of saved documents.
	 */
	@GetMapping(value = "/getRecentDocumentCount")
	@Produces("application/json")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_RECENTDOCUMENT_VIEW, name = "going to get favourite document count"))
	@ProductApiResponses
	public Integer getRecentDocumentCount();
	
	/**
	 * Fetches the list of saved documents for the logged-in user.
	 *
	 * @param lowerLimit The lower limit for pagination.
	 * @param upperLimit The upper limit for pagination.
	 * @return A list of documents matching the criteria.
	 */
	@GetMapping(value = "/getRecentDocumentList")
	@Produces("application/json")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_RECENTDOCUMENT_VIEW, name = "going to get favourite document count"))
	@ProductApiResponses
	public List<Document> getRecentDocumentList(@RequestParam(required = false, name = "llimit") Integer lowerLimit, @RequestParam(required = false, name = "ulimit") Integer upperLimit);

}
