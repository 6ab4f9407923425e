/*
 * Loads config.properties and db.properties once, when the class is first used, and gives static
 * read and write access to config.properties. It also turns a DocumentUser into a map or a
 * DmUserInfo carrying id, full name and user name. The no-argument getUserIdNFullNameInfo finds
 * the current user through Spring beans and then hands it to the overload that takes a user. Both
 * builders use getUserFullName for the name. Most other members are key names and fixed strings
 * shared by callers.
 */
package com.evvirio.document.utils;

import com.evvirio.commons.configuration.ConfigUtils;
import com.evvirio.core.generic.utils.ApplicationContextProvider;
import com.evvirio.document.model.DocumentUser;
import com.evvirio.document.rest.IDocumentUserRest;
import com.evvirio.document.wrapper.DmUserInfo;
import com.evvirio.product.security.spring.userdetails.CustomerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.util.CollectionUtils;

public class ConfigUtil {

    /**
     * Every member is static, so instances are blocked.
     */
    private ConfigUtil() {
    }

    private static Logger logger = LogManager.getLogger(ConfigUtil.class);

    public static final String FILE_NAME_REGEX = "FILE_NAME_REGEX";


    public static final String DOCUMENT_VIEW_FILE_SIZE_IN_BYTES = "DOCUMENT_VIEW_FILE_SIZE_IN_BYTES";
    public static final String DOCUMENT_MANAGEMENT_NOTIFICATION_VALUES = "DOCUMENT_MANAGEMENT_NOTIFICATION_VALUES";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String IS_NOTIFICATION_ENABLE_FOR_DOCUMENT = "IS_NOTIFICATION_ENABLE_FOR_DOCUMENT";

    /**
     * Backs getConfigProp and setConfigProp. It is set only in the static block and stays null if
     * config.properties could not be loaded.
     */
    private static PropertiesConfiguration config;
    public static final String CONFIG_PROPS = "config.properties";
    public static final String DB_PROPS = "db.properties";
    public static final String ENVIRONMENT_URL = "ENVIRONMENT_URL";

    public static final String DB_ALIAS = "";
    public static final String DOCUMENT_USER_DB_ALIAS = "PLATFORM.";
    public static final String IS_VALID_FILE_UPLOAD_VALIDATION_APPLICABLE = "IS_VALID_FILE_UPLOAD_VALIDATION_APPLICABLE";
    public static final String COMPLETED = "Completed";
    public static final String SHARED = "shared";
    public static final String HARD_DELETED = "Hard Deleted";
    public static final String UPLOADED = "uploaded";
    public static final String CREATED = "created";
    public static final String RESTORED = "Restored";
    public static final String DOWNLOADED = "downloaded";
    public static final String SEARCHED = "Searched";

    public static final String IS_SOLR_INDEXING_ENABLED = "IS_SOLR_INDEXING_ENABLED";
    public static final String FONTS = "/app/assets/fonts/pdfFonts/Arial-Unicode-Regular.ttf";
    public static final String FILE_SIZE_LIMIT_IN_MB = "FILE_SIZE_LIMIT_IN_MB";
    public static final String ALLOW_FILE_EXTENSION = "ALLOW_FILE_EXTENSION";
    public static final String DISABLE_FILE_EXTENSION = "DISABLE_FILE_EXTENSION";
    public static final String ALLOW_FILE_EXTENSION_SOLR = "ALLOW_FILE_EXTENSION_SOLR";
    public static final String DOWNLOAD_FILE_SIZE_LIMIT_IN_GB = "DOWNLOAD_FILE_SIZE_LIMIT_IN_GB";
    public static final String IS_DOCUMENT_PREVIEW_ENABLED = "IS_DOCUMENT_PREVIEW_ENABLED";
    public static final String DOCUMENTS = "DOCUMENTS";
    public static final String UPLOADS = "UPLOADS";
    public static final String DOWNLOADS = "DOWNLOADS";
    public static final String DOCUMENT_MANAGEMENT_FILES = "DOCUMENT_MANAGEMENT_FILES";
    public static final String DELETE_TRASH_DOCUMENTS_SCHEDULAR_DAYS = "DELETE_TRASH_DOCUMENTS_SCHEDULAR_DAYS";
    public static final String DOCUMENT_BASE_URL = "DOCUMENT_BASE_URL";
    public static final String DOCUMENT_ENVIRONMENT_URL ="DOCUMENT_ENVIRONMENT_URL";
    public static final String FOLDER_NAME_REGEX = "FOLDER_NAME_REGEX";
    public static final String FIELD_REMOVE_FOR_SEARCH = "FIELD_REMOVE_FOR_SEARCH";
    public static final String FIELD_NAME_FOR_SEARCH = "FIELD_NAME_FOR_SEARCH";
    public static final String SEARCH_INDEX = "SEARCH_INDEX";
    public static final String BASE_PATH = "BASE_PATH";
    public static final String ALLOW_FILE_MIME_TYPES = "ALLOW_FILE_MIME_TYPES";
    public static final String IS_SAFEFILE_ENABLED = "IS_SAFEFILE_ENABLED";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    /**
     * JSON object that maps the language codes "en" and "ja" to message properties file names.
     */
    public static final String USER_PREFERENCE_LANGUAGE = "{\"en\":\"trbmessage.properties\",\"ja\":\"trbmessagejap.properties\"}";
    public static final String CSV_INJECTION_SYMBOL = "CSV_INJECTION_SYMBOL";
    public static final String CSV_REGEX_PATTERN_1 = "CSV_REGEX_PATTERN_1";
    public static final String CSV_REGEX_PATTERN_2 = "CSV_REGEX_PATTERN_2";
    public static final String CHECK_CSV_INJECTION = "CHECK_CSV_INJECTION";
    public static final String NOTIFICATION_TEMPLATE = "NOTIFICATION_TEMPLATE";
    public static final String ALLOWED_FILE_EXTENSION_FOR_PREVIEW = "ALLOWED_FILE_EXTENSION_FOR_PREVIEW";
    public static final String ALLOWED_FILENAME_SPECIAL_CHARACTERS = "ALLOWED_FILENAME_SPECIAL_CHARACTERS";

    public static final String IMAGE_ROTATION_EXTENSIONS = "IMAGE_ROTATION_EXTENSIONS";
    public static final String THUMBNAIL_IMAGE_EXTENSIONS = "THUMBNAIL_IMAGE_EXTENSIONS";
    private static PropertiesConfiguration dbConfig;

    static {
        // Each file gets its own try, so a failure loading config.properties still lets
        // db.properties load. On failure only the message is logged and the field stays null.
        try {
            config = new PropertiesConfiguration(CONFIG_PROPS);
            // After a file's modification time changes, later reads load it again, so edits take
            // effect without a restart.
            config.setReloadingStrategy(new FileChangedReloadingStrategy());
        } catch (ConfigurationException e) {
            logger.error(e.getMessage());
        } finally {
            logger.info("Inside @class:ConfigUtil Static  block with Finally Block 1");
        }
        // Filled from db.properties on its own, separately from config, with the same reloading
        // behaviour.
        try {
            dbConfig = new PropertiesConfiguration(DB_PROPS);
            dbConfig.setReloadingStrategy(new FileChangedReloadingStrategy());
        } catch (ConfigurationException e) {
            logger.error(e.getMessage());
        } finally {
            logger.info("Inside @class:ConfigUtil Static  block with Finally Block 2");
        }
    }

    /**
     * Beans are fetched from the Spring context on every call because the method is static. The id
     * from CustomerInfo is looked up through IDocumentUserRest. If no user comes back, the
     * overload returns an empty map.
     */
    public static Map<String, String> getUserIdNFullNameInfo() {
        ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
        CustomerInfo customerInfo = applicationContext.getBean(CustomerInfo.class);
        IDocumentUserRest userRest = applicationContext.getBean(IDocumentUserRest.class);
        Integer userIdFromContext = customerInfo.getUserId();
        logger.debug("userIdFromContext: {}", userIdFromContext);
        DocumentUser user = userRest.findById(userIdFromContext);
        logger.debug("user;:::::::::{}", user);
        return getUserIdNFullNameInfo(user);
    }


    /**
     * Fills the keys "userid", "fullName" and "creatorUserName". For example, user id 42 is stored
     * as the string "42". A null user gives an empty map, not null.
     */
    public static Map<String, String> getUserIdNFullNameInfo(DocumentUser user) {
        Map<String, String> userInfo = new HashMap<>();
        if (user != null) {
            userInfo.put("userid", user.getUserid() + "");
            String userFirstAndLastname = getUserFullName(user);
            userInfo.put("fullName", userFirstAndLastname);
            userInfo.put("creatorUserName", user.getUserName());
        }
        return userInfo;
    }

    /**
     * Carries the same three values as the map version, but in a typed object. A null user gives a
     * DmUserInfo with nothing set.
     */
    public static DmUserInfo getDmUserInfo(DocumentUser user) {
        DmUserInfo userInfo = new DmUserInfo();
        if (user != null) {
            userInfo.setUserid(user.getUserid());
            String userFirstAndLastname = getUserFullName(user);
            userInfo.setFullName(userFirstAndLastname);
            userInfo.setUserName(user.getUserName());
        }
        return userInfo;
    }

    /**
     * Example: first name "Ana" and last name null format as "Ana null", become "Ana " and trim to
     * "Ana". Both names null, or a null user, give "".
     */
    public static String getUserFullName(DocumentUser user) {
        // missing first or last names are formatted as "null" and stripped out
        return Optional.ofNullable(user).map(u -> String.format("%s %s", u.getFirstName(), u.getLastName()))
                .map(u -> u.replace("null", ""))
                .map(String::trim)
                .orElse("");
    }

    /**
     * Fixed JSON bodies that callers can return as simple success responses.
     */
    public static final String UPDATE_SUCCESSFULLY_JSON = "{\"Success\":\"Update Successfully\"}";
    
    public static final String  SUCCESS_JSON = "{\"status\":\"success\"}";
    

    /**
     * Reads from config.properties only, not db.properties. An absent key returns null. A value
     * with commas is held as a list of its parts, which come back joined by commas.
     */
    public static String getConfigProp(String key) {
        Object value = config.getProperty(key);
        return value instanceof List<?> parts ? parts.stream().map(String::valueOf).collect(Collectors.joining(",")) : (String) value;
    }

    /**
     * The value is set in memory first, and then save writes the whole configuration back to its
     * file. If saving fails, the error is only logged and the new value stays in memory until the
     * file is next reloaded.
     */
    public static void setConfigProp(String key, String value) {
        config.setProperty(key, value);
        try {
            config.save();
        } catch (ConfigurationException e) {
            logger.error("Error Inside  @class :{} @Method :setConfigProp() : {} ", ConfigUtil.class.getName(), e.getMessage());
        } finally {
            logger.info("Inside @class:ConfigUtil @method :setConfigProp with Finally Block 1");
        }
    }

    /**
     * Reads through the shared ConfigUtils, not through this class's config field. A null or empty
     * result returns the caller's defaultValue object as given.
     */
    public static List<String> getStringList(String key, final List<String> defaultValue) {
        List<String> list = ConfigUtils.getStringList(key, false);
        return CollectionUtils.isEmpty(list) ? defaultValue : list;
    }


}
