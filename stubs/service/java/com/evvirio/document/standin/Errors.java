/*
 * Stand-in for the document-management service (see StandInApplication): a BusinessException
 * answers 400 with its message.
 */
package com.evvirio.document.standin;

import com.evvirio.core.generic.exceptions.application.BusinessException;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class Errors {

    @ExceptionHandler(BusinessException.class)
    public ResponseEntity<String> business(BusinessException e) {
        return ResponseEntity.badRequest().contentType(MediaType.TEXT_PLAIN).body(e.getMessage());
    }
}
