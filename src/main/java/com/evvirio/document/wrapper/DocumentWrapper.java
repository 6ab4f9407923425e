package com.evvirio.document.wrapper;

import com.evvirio.document.constant.ValidationMessageConstant;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;

/**
 * Names a document by its id and the new name it is to take (IDocumentRest.rename).
 */
@Getter
@Setter
public class DocumentWrapper {

	@NotNull(message = ValidationMessageConstant.ID_CAN_NOT_BE_NULL)
	@io.swagger.v3.oas.annotations.media.Schema(name = "id")
	private Integer id;

	@NotBlank(message = ValidationMessageConstant.FILENAME_CAN_NOT_BE_BLANK)
	@Length(max = ValidationMessageConstant.MAX_FILE_NAME_LENGTH)
	@io.swagger.v3.oas.annotations.media.Schema(name = "name")
	private String name;

}
