package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ProductApiResponses;
import com.evvirio.document.constant.PermissionConstant;
import com.evvirio.document.model.DocComment;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Feign client for the DocComment endpoints. The base URL comes from the document-management.url
 * property, and every mapping is prefixed with /DocComment. primary = false stops this proxy from
 * being marked the preferred bean of the interface. The llimit and ulimit paging parameters are
 * optional.
 */
@FeignClient(name = "DocCommentRest", url = "${document-management.url}", path = "/DocComment", primary = false)
@ResponseBody
@Tag(name = "DocComment")
@Validated
public interface IDocCommentRest {

	/**
	 * The Rest Method receives List of DocComment
	 *
	 * @param id the document id
	 * @param lowerLimit the lower limit
	 * @param upperLimit the upper limit
	 * @return the List of DocComment
	 */
	@GetMapping(value = "getDocComment")
	@Operation(summary = "default", security = @SecurityRequirement(
			scopes = { PermissionConstant.ROLE_API_DOCCOMMENT_VIEW }, name = "get list of comments on Document"))
	@ProductApiResponses
	List<DocComment> getComments(@RequestParam(name = "documentId") Integer id, @RequestParam(required = false, name = "llimit") Integer lowerLimit, @RequestParam(required = false, name = "ulimit") Integer upperLimit);

	/**
	 * remove Comment by DocComment Id
	 * 
	 * @param docComment DocComment object which have to delete.
	 * @return String type message.
	 */
	@PostMapping(value = "removeCommentById")
	@Operation(summary = "remove Comment by DocComment Id", security = @SecurityRequirement(
			scopes = { PermissionConstant.ROLE_API_DOCCOMMENT_ACTION_REMOVE }, name = "remove Comment by DocComment Id"))
	@ProductApiResponses
	String remove(@NotNull @RequestBody DocComment docComment);
}
