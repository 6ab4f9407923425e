package com.evvirio.document.wrapper;

import lombok.Getter;
import lombok.Setter;

/**
 * The outcome of a call: its message and the object it concerns.
 */
@Getter
@Setter
public class ResponseWrapper {

	@io.swagger.v3.oas.annotations.media.Schema(name = "message")
	private String message;

	@io.swagger.v3.oas.annotations.media.Schema(name = "data")
	private Object data;

}
