package com.evvirio.product.security.authentication;

/**
 * Stand-in for the maker's GenerateReportURL (its security library can't be had here).
 * Plain: gives the path back as a URI string.
 */
public class GenerateReportURL {

    private final String path;

    public GenerateReportURL(String path) {
        this.path = path;
    }

    public String toUriString() {
        return java.net.URI.create(path).toString();
    }
}
