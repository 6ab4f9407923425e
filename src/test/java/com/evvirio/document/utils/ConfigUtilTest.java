/*
 * Checks ConfigUtil's property store and its user-info helpers. Properties written with
 * setConfigProp are read back by key, an unknown key gives null, and list reads split a
 * comma-separated value or fall back to the given default. The user helpers return a map or a
 * DmUserInfo for a given DocumentUser and give empty results for null.
 */
package com.evvirio.document.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvirio.document.model.DocumentUser;
import com.evvirio.document.wrapper.DmUserInfo;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConfigUtilTest {

    @Test
    void configurationIsWrittenReadAndListed() {
        ConfigUtil.setConfigProp("TEST_KEY", "written");
        assertEquals("written", ConfigUtil.getConfigProp("TEST_KEY"));
        assertNull(ConfigUtil.getConfigProp("ABSENT_KEY"));
        // The image rotation extensions key already holds this comma-separated value without being
        // set here.
        assertEquals("jpeg,jpg,png,svg,gif,tiff,tif", ConfigUtil.getConfigProp(ConfigUtil.IMAGE_ROTATION_EXTENSIONS));
        // The value is split at commas in order. The default is used only when the key is absent,
        // as the next line shows.
        assertEquals(List.of("jpeg", "jpg", "png", "svg", "gif", "tiff", "tif"),
                ConfigUtil.getStringList(ConfigUtil.IMAGE_ROTATION_EXTENSIONS, List.of("x")));
        assertEquals(List.of("x"), ConfigUtil.getStringList("ABSENT_KEY", List.of("x")));
    }

    @Test
    void userNamesOfAGivenUser() {
        DocumentUser full = user(7, "Ann", "Lee", "ann");
        // The id comes back as a string, and the full name is the first and last name joined by a
        // space.
        assertEquals(Map.of("userid", "7", "fullName", "Ann Lee", "creatorUserName", "ann"),
                ConfigUtil.getUserIdNFullNameInfo(full));
        DmUserInfo info = ConfigUtil.getDmUserInfo(user(8, "Bob", null, "bob"));
        assertEquals(8, info.getUserid());
        // With no last name the full name is just the first name, with nothing appended.
        assertEquals("Bob", info.getFullName());
        assertEquals("bob", info.getUserName());

        // A null user gives an empty map and a DmUserInfo with null fields rather than null, and
        // the full name becomes an empty string.
        assertTrue(ConfigUtil.getUserIdNFullNameInfo(null).isEmpty());
        DmUserInfo none = ConfigUtil.getDmUserInfo(null);
        assertNull(none.getUserid());
        assertNull(none.getFullName());
        assertEquals("", ConfigUtil.getUserFullName(null));
    }

    static DocumentUser user(Integer id, String first, String last, String userName) {
        DocumentUser user = new DocumentUser(id);
        user.setFirstName(first);
        user.setLastName(last);
        user.setUserName(userName);
        return user;
    }
}
