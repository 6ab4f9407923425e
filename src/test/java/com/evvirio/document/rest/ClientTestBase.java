package com.evvirio.document.rest;

import com.evvirio.core.generic.utils.ApplicationContextProvider;
import com.evvirio.document.example.ExampleApplication;
import com.evvirio.document.model.Document;
import com.evvirio.document.standin.StandInApplication;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Starts the stand-in service and a caller wired as the example wires it, once for all client
 * tests, and gives the caller's context back to ApplicationContextProvider before each test.
 */
abstract class ClientTestBase {

    private static ConfigurableApplicationContext caller;

    private static synchronized ConfigurableApplicationContext caller() {
        if (caller == null) {
            caller = ExampleApplication.startCaller(StandInApplication.url(StandInApplication.start(0)));
        }
        return caller;
    }

    @BeforeEach
    void callerContext() {
        new ApplicationContextProvider().setApplicationContext(caller());
    }

    static <T> T client(Class<T> type) {
        return caller().getBean(type);
    }

    static MockMultipartFile file(String name, String text) {
        return ExampleApplication.file(name, text);
    }

    static Document upload(String name, String text, Integer folderId) {
        return client(IDocumentStreamRest.class).fileUpload(file(name, text), name, folderId, false, folderId == null);
    }
}
