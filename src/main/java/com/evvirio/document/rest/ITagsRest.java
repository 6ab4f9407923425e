/*
 * Feign client for tag management under /Tags: reading the list of Tags, creating Tags from a
 * posted list, and removing one tag by id. createTags sends the whole list as a JSON body and
 * receives a list of Tags back. remove passes the id as a path segment and receives a String. Each
 * call carries a separate view, create or remove permission scope for the OpenAPI description.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.Tags;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "ITagsRest", url = "${document-management.url}", path = "/Tags", primary = false)
@ResponseBody
@Tag(name = "Tags")
@Validated
public interface ITagsRest {

	/**
	 * get list of Tags .
	 *
	 * @return {@code List<Tags>}
	 */
	@GetMapping("getTags")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_TAG_VIEW, name = "get list of Tags"))
	@ProductApiResponses
	public List<Tags> getTags();

	/**
	 * create Tags .
	 *
	 * @param tags
	 * 
	 * @return {@code List<Tags>}
	 */
	@PostMapping("createTags")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_TAG_CREATE, name = "going to create Tags"))
	@ProductApiResponses
	public List<Tags> createTags(@RequestBody List<Tags> tags);

	/**
	 * remove Tags by Tag Id .
	 *
	 * @param id
	 * 
	 * @return {@code String}
	 */
	@GetMapping("removeTagsById/{id}")
	@Operation(summary = "remove Tags by Tag Id", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_TAG_REMOVE, name = "remove Tags by Tag Id"))
	@ProductApiResponses
	public String remove(@PathVariable(name = "id") @NotNull Integer id);

}
