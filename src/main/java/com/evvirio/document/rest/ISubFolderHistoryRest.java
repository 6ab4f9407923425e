/*
 * Feign client exposing a single search over sub folder history at
 * /DocumentSubFolderHistory/search. A caller passes an optional search text under the query name
 * _s, a llimit/ulimit range for paging and an orderBy/orderType pair for sorting. The call returns
 * a list of SubFolderHistory entries, and its access is described by the folder-history view
 * permission scope.
 */
package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.SubFolderHistory;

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
 * All five query parameters are declared required = false, so any of them may be left out and the
 * receiving method sees null for it. For example, search("abc", null, null, null, null) supplies
 * only _s=abc. No default paging or ordering values are supplied anywhere in this interface.
 */
@FeignClient(name = "DocumentSubFolderHistoryRest", url = "${document-management.url}", path = "/DocumentSubFolderHistory", primary = false)
@ResponseBody
@Tag(name = "/DocumentSubFolderHistory")
@Validated
public interface ISubFolderHistoryRest {

	/**
	 * Searches the sub folder history.
	 * 
	 * @param search
	 * @param lowerLimit
	 * @param upperLimit
	 * @param orderBy
	 * @param orderType
	 * @return {@link List} of {@link SubFolderHistory}
	 */
	@GetMapping(path = "search")
	@Operation(summary = "default", security = @SecurityRequirement(scopes = PermissionConstant.ROLE_API_FOLDERHISTORY_VIEW, name = "going to get favourite document count"))
	@ProductApiResponses
	public List<SubFolderHistory> search(@RequestParam(required = false, name = "_s") String search, @RequestParam(required = false, name = "llimit") Integer lowerLimit, @RequestParam(required = false, name = "ulimit") Integer upperLimit,
			@RequestParam(required = false, name = "orderBy") String orderBy, @RequestParam(required = false, name = "orderType") String orderType);

}
