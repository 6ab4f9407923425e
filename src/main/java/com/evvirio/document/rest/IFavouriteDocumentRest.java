package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.Document;
import com.evvirio.document.utils.Views;
import com.evvirio.document.wrapper.FavouriteDocumentWrapper;
import com.fasterxml.jackson.annotation.JsonView;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import javax.ws.rs.Produces;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * REST endpoints for managing FavouriteDocument of Document.
 */
@FeignClient(name = "FavouriteDocumentRest", url = "${document-management.url}", path = "/FavouriteDocument", primary = false)
@ResponseBody
@Tag(name = "REST APIs related to Favourite Document")
@Validated
public interface IFavouriteDocumentRest {

	/**
	 * Makes favorite a document for the currently logged-in user.
	 *
	 * @param favouriteDocumentWrapper The wrapper object containing information about the favorite document.
	 * @return A string indicating the result of the operation.
	 */
	@PostMapping("/makeFavouriteDocument")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_CREATE, name = "going to get favourite document count"))
	@ProductApiResponses
	public String makeFavourite(@RequestBody FavouriteDocumentWrapper favouriteDocumentWrapper);

	/**
	 * Makes multiple documents favorite for the currently logged-in user.
	 *
	 * @param favouriteDocumentWrappers The list of wrapper objects containing information about the favorite documents.
	 * @return A string indicating the result of the operation.
	 */
	@PostMapping("/makeMultipleFavouriteDocument")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_CREATE, name = "going to get favourite document count"))
	@ProductApiResponses
	public String makeMultipleFavourite(@RequestBody List<FavouriteDocumentWrapper> favouriteDocumentWrappers);

	/**
	 * Deletes a favorite document for the currently logged-in user.
	 *
	 * @param favouriteDocumentWrapper The wrapper object containing information about the favorite document.
	 * @return A string indicating the result of the operation.
	 */
	@PostMapping("/deleteFavouriteDocument")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_REMOVE, name = "going to get favourite document count"))
	@ProductApiResponses
	public String deleteFavourite(@RequestBody FavouriteDocumentWrapper favouriteDocumentWrapper);

	/**
	 * Deletes multiple favorite documents for the currently logged-in user.
	 *
	 * @param favouriteDocumentWrappers The list of wrapper objects containing information about the favorite documents.
	 * @return A string indicating the result of the operation.
	 */
	@PostMapping("/deleteMultipleFavouriteDocument")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_REMOVE, name = "going to get favourite document count"))
	@ProductApiResponses
	public String deleteMultipleFavourite(@RequestBody List<FavouriteDocumentWrapper> favouriteDocumentWrappers);

	/**
	 * Retrieves the count of favorite documents for the currently logged-in user.
	 *
	 * @return The count of favorite documents.
	 */
	@GetMapping(value = "/getFavouriteDocumentCount")
	@Produces("application/json")
	@JsonView(Views.DocumentView.class)
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_VIEW, name = "going to get favourite document count"))
	@ProductApiResponses
	public Integer getFavouriteDocumentCount();

	/**
	 * Retrieves a list of favorite documents for the currently logged-in user.
	 *
	 * @param lowerLimit The lower limit of the range.
	 * @param upperLimit The upper limit of the range.
	 * @return A list of favorite documents.
	 */
	@GetMapping(value = "/getFavouriteDocumentList")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_VIEW, name = "going to get favourite document list"))
	@ProductApiResponses
	@JsonView(Views.DocumentView.class)
	public List<Object> getFavouriteList(@RequestParam(required = false, name = "llimit") Integer lowerLimit,
			@RequestParam(required = false, name = "ulimit") Integer upperLimit);

	/**
	 * Performs a search for favorite documents based on the provided criteria using Solr.
	 *
	 * @param searchText The text to search for.
	 * @param lowerLimit The lower limit of the range.
	 * @param upperLimit The upper limit of the range.
	 * @return A list of documents matching the search criteria.
	 */
	@GetMapping(value = "/getSearchThroughSolrForFavouriteDocument")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_CONTENTSEARCH, name = "going to get favourite document count"))
	@ProductApiResponses
	@JsonView(Views.DocumentView.class)
	public List<Document> searchByContent(@RequestParam(required = false, name = "srchTxt") String searchText,
			@RequestParam(required = false, name = "llimit") Integer lowerLimit,
			@RequestParam(required = false, name = "ulimit") Integer upperLimit);

	/**
	 * Searches for favorite documents based on a combination criteria.
	 *
	 * @param fileName   The file name to search for.
	 * @param lowerLimit The lower limit of the range.
	 * @param upperLimit The upper limit of the range.
	 * @return A list of documents matching the search criteria.
	 */
	@GetMapping(value = "/searchFavouriteDocumentByDocTagAndName")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_VIEW, name = "going to get favourite document count"))
	@ProductApiResponses
	@JsonView(Views.DocumentView.class)
	public List<Object> searchFavourite(@RequestParam(required = false, name = "fileName") String fileName,
			@RequestParam(required = false, name = "llimit") Integer lowerLimit,
			@RequestParam(required = false, name = "ulimit") Integer upperLimit);

	/**
	 * Retrieves the count of favorite documents based on a combination criteria.
	 *
	 * @param fileName The file name to search for.
	 * @param tagId    The tag ID to filter by.
	 * @return The count of documents matching the criteria.
	 */
	@GetMapping(value = "/getCountofFavouriteDocumentByDocTagAndName")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FAVOURITEDOCUMENT_VIEW, name = "going to get favourite document count"))
	@ProductApiResponses
	@JsonView(Views.DocumentView.class)
	public Integer getCountofFavourite(@RequestParam(required = false, name = "fileName") String fileName, @RequestParam(required = false, name = "tagId") Integer tagId);
}
