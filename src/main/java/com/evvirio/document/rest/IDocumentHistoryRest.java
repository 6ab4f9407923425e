package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.constant.ValidationMessageConstant;
import com.evvirio.document.wrapper.DocumentHistoryWrapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Feign client interface for the REST API's
 * regarding DocumentHistory.
 *
 *
 */
@Tag(name = "/DocumentHistory")
@FeignClient(name = "DocumentHistoryRest", url = "${document-management.url}", path = "/DocumentHistory", primary = false)
@ResponseBody
@Validated
public interface IDocumentHistoryRest {

	/**
	 * Returns list of History related to Document.
	 *
	 * @param id the document id
	 * @return list of DocumentHistoryWrapper.
	 */
	@GetMapping(value = "getDocumentHistoryByDocumentId")
	@Operation(summary = "Get Document History", security = @SecurityRequirement(scopes = { PermissionConstant.ROLE_API_DOCUMENTHISTORY_VIEW }, name = "Get Document History"))
	@ProductApiResponses
	List<DocumentHistoryWrapper> getDocumentHistory(@RequestParam(required = false, name = "id") @NotNull(message = ValidationMessageConstant.ID_CAN_NOT_BE_NULL) @Min(value = 0, message = ValidationMessageConstant.ID_MUST_BE_GREATER_THAN_ZERO) Integer id,@RequestParam(required = false, name = "llimit") Integer lowerLimit,@RequestParam(required = false, name = "ulimit") Integer upperLimit);

}
