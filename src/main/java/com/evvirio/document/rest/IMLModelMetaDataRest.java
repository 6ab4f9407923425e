/*
 * Feign client for the /MLModelMetaData endpoints of the document-management service. One GET
 * takes no arguments and returns a list of MLModelMetaData records. One POST sends a whole
 * MLModelMetaData object as the JSON body to ask for its removal and answers with a String. The
 * two calls share no state and may be made in any order, and each declares its own permission
 * scope for the OpenAPI description.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.MLModelMetaData;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "MLModelMetaDataRest", url = "${document-management.url}", path = "/MLModelMetaData", primary = false)
@ResponseBody
@Tag(name = "MLModelMetaData")
@Validated
public interface IMLModelMetaDataRest {

	/**
	 * get list of ml models.
	 *
	 * @return {@code List<MLModelMetaData>}
	 */
	@GetMapping("getMLModelMetaData")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_MLMODELMETADTA_VIEW, name = "get list of ml models"))
	@ProductApiResponses
	List<MLModelMetaData> getMLModelMetaData();

	/**
	 * remove Model by MLModelMetaData Id .
	 *
	 * @param mlModelMetaData
	 * 
	 * @return {@code String}
	 */
	@PostMapping("removeMLModelMetaDataById")
	@Operation(summary = "remove Model by MLModelMetaData Id", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_MLMODELMETADETA_ACTION_REMOVE, name = "remove Model by MLModelMetaData Id"))
	@ProductApiResponses
	String remove(@NotNull @RequestBody MLModelMetaData mlModelMetaData);

}
