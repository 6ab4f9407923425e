/*
 * Stand-in for the document-management service, which can't be had here: a plain Spring Boot web
 * application over one in-memory store (no database, no search engine, no permissions or
 * sign-in). It is not the real service; see ../shared/STANDIN.md.
 */
package com.evvirio.document.standin;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
public class StandInApplication {

    /** Starts the stand-in in its own context; port 0 takes a free port. */
    public static ConfigurableApplicationContext start(int port, String... args) {
        return new SpringApplicationBuilder(StandInApplication.class)
                .web(WebApplicationType.SERVLET)
                .properties("server.port=" + port,
                        "spring.jackson.mapper.default-view-inclusion=true",
                        "spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration")
                .run(args);
    }

    /** The stand-in's base URL, for document-management.url. */
    public static String url(ConfigurableApplicationContext context) {
        return "http://localhost:" + context.getEnvironment().getProperty("local.server.port");
    }

    public static void main(String[] args) {
        start(Integer.parseInt(System.getProperty("server.port", "8080")), args);
    }
}
