/*
 * Declares a Spring Cloud OpenFeign client for the /DocumentUser endpoints of the
 * document-management service, so callers can look up a single DocumentUser through an injected
 * proxy instead of building HTTP requests. A user is found either by numeric id or by user name.
 * Both lookups are HTTP GETs with one optional query parameter, and the same annotations also feed
 * the OpenAPI description and the permission scope each call needs.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.DocumentUser;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.PositiveOrZero;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "DocumentUserRest", url = "${document-management.url}", path = "/DocumentUser", primary = false)
@ResponseBody
@Tag(name = "/DocumentUser")
@Validated
public interface IDocumentUserRest {

	/**
	 * @param id
	 * @return {@link DocumentUser}
	 */
	@ProductApiResponses
	@GetMapping(path = "finduserbyid")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTUSER_VIEW, name = "Get Users By Id"))
	public DocumentUser findById(@RequestParam(required = false, name = "userid") @PositiveOrZero Integer id);

	/**
	 * @param userName
	 * @return {@link DocumentUser}
	 */
	@ProductApiResponses
	@GetMapping(path = "findByUserName")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_DOCUMENTUSER_VIEW, name = "Find By UserName"))
	public DocumentUser findByUserName(@RequestParam(required = false, name = "username") @Valid String userName);

}
