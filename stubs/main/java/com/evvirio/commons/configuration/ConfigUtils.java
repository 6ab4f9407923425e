package com.evvirio.commons.configuration;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * Stand-in for the maker's ConfigUtils (its commons library can't be had here): reads a key's
 * values from config.properties; an absent key or file gives an empty list.
 */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    public static List<String> getStringList(String key, boolean reload) {
        try {
            return Arrays.asList(new PropertiesConfiguration("config.properties").getStringArray(key));
        } catch (ConfigurationException e) {
            return List.of();
        }
    }
}
