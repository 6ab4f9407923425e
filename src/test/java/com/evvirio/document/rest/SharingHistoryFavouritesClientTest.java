/*
 * Exercises the collaborator, history, favourite and recent-document clients, reusing the share
 * helpers from ManagementClientTest. Folders are made by uploading a one-file folder, so each
 * comes with a document inside. The favourite and recent checks compare against the counts present
 * at the start or use lower bounds, because these totals belong to the signed-in user and not to
 * one test.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.model.SubFolderHistory;
import com.evvirio.document.model.Tags;
import com.evvirio.document.wrapper.DocumentHistoryWrapper;
import com.evvirio.document.wrapper.DocumentWrapper;
import com.evvirio.document.wrapper.FavouriteDocumentWrapper;
import com.evvirio.document.wrapper.UserPermissionWrapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class SharingHistoryFavouritesClientTest extends ClientTestBase {

    /**
     * The upload path name/in.txt makes a folder called name holding in.txt, and the returned
     * SubFolder is that top folder.
     */
    SubFolder folder(String name) {
        return client(IDocumentStreamRest.class).folderUpload(List.of(file("in.txt", "in")), true, null, name + "/in.txt");
    }

    @Test
    void collaborators() {
        SubFolder folder = folder("collab");
        Document doc = upload("collab.txt", "c", folder.getId());
        // The document row for user 2 also allows delete. The folder row for user 3 goes in the
        // same call.
        var row = ManagementClientTest.share(doc, null, 2);
        row.setAllowdelete(true);
        client(IDocumentIntegrationRest.class).shareDocumentsAndFolders(ManagementClientTest.shares(row, ManagementClientTest.share(null, folder, 3)));
        List<UserPermissionWrapper> users = client(IDocumentCollaboratorRest.class).getListOfSharedUsersByDocumentId(doc.getId(), null, null);
        // Only the direct document share is listed for the file, even though it sits in a folder
        // shared with another user.
        assertEquals(1, users.size());
        // Share comes from the helper, delete from the row above, and edit was never set.
        assertEquals(List.of("bob", true, true, false), List.of(users.get(0).getUser().getUserName(), users.get(0).getIsShare(),
                users.get(0).getIsDelete(), users.get(0).getIsEdit()));
        assertEquals("cid", client(IDocumentCollaboratorRest.class).getListOfSharedUsersBySubfolderId(folder.getId(), null, null).get(0)
                .getUser().getUserName());
    }

    @Test
    void history() {
        Document doc = upload("hist.txt", "1", null);
        DocumentWrapper rename = new DocumentWrapper();
        rename.setId(doc.getId());
        rename.setName("hist-renamed.txt");
        client(IDocumentRest.class).rename(rename);
        client(IDocumentStreamRest.class).replaceFile(file("hist-renamed.txt", "2"), doc.getId());
        List<DocumentHistoryWrapper> history = client(IDocumentHistoryRest.class).getDocumentHistory(doc.getId(), null, null);
        // Replacing the file adds a version. Index 1 is the original id with its actions newest
        // first, and index 0 is the new version.
        assertEquals(2, history.size());
        assertEquals(doc.getId(), history.get(1).getVersionId());
        assertEquals(List.of("renamed", "uploaded"), history.get(1).getDocumentHistory().stream().map(h -> h.getActionName()).toList());
        assertEquals(List.of("uploaded"), history.get(0).getDocumentHistory().stream().map(h -> h.getActionName()).toList());

        SubFolder folder = folder("hist-folder");
        client(ISubFolderRest.class).deleteEntitySubFolder(folder.getId());
        ISubFolderHistoryRest folders = client(ISubFolderHistoryRest.class);
        // With no sort the folder history comes back newest first. Sorting by actionName ascending
        // with page 0, size 1 yields CREATE, which sorts before DELETE.
        assertEquals(List.of("DELETE", "CREATE"), folders.search("hist-fold", null, null, null, null).stream()
                .map(SubFolderHistory::getActionName).toList());
        assertEquals(List.of("CREATE"), folders.search("hist-fold", 0, 1, "actionName", "asc").stream()
                .map(SubFolderHistory::getActionName).toList());
    }

    /**
     * In these tests exactly one of the two ids is set, which marks either a document or a folder
     * favourite.
     */
    static FavouriteDocumentWrapper favourite(Integer documentId, Integer folderId) {
        FavouriteDocumentWrapper wrapper = new FavouriteDocumentWrapper();
        wrapper.setDocumentId(documentId);
        wrapper.setFolderId(folderId);
        return wrapper;
    }

    @Test
    void favourites() {
        IFavouriteDocumentRest favourites = client(IFavouriteDocumentRest.class);
        int before = favourites.getFavouriteDocumentCount();
        Tags tag = new Tags();
        tag.setName("fav-tag");
        Integer tagId = client(ITagsRest.class).createTags(List.of(tag)).get(0).getId();
        // The JSON metadata names the tag, which attaches it to the upload.
        Document tagged = client(IDocumentStreamRest.class).uploadFile(file("fav-a.txt", "golden words"),
                "{\"fileName\":\"fav-a.txt\",\"tag\":\"fav-tag\"}");
        Document plain = upload("fav-b.txt", "plain words", null);
        SubFolder folder = folder("fav-folder");
        favourites.makeFavourite(favourite(tagged.getId(), null));
        favourites.makeMultipleFavourite(List.of(favourite(plain.getId(), null), favourite(null, folder.getId())));

        // Favourites from other tests may exist, so the total is checked relative to the starting
        // value.
        assertEquals(before + 3, favourites.getFavouriteDocumentCount());
        // The first page of three is the reverse of the order the items were favourited.
        assertEquals(List.of(folder.getId(), plain.getId(), tagged.getId()), ManagementClientTest.ids(favourites.getFavouriteList(0, 3)));
        // Content search is case-insensitive and finds only the file whose body contains the word.
        assertEquals(List.of(tagged.getId()), favourites.searchByContent("GOLDEN", null, null).stream().map(Document::getId).toList());
        assertEquals(3, favourites.searchFavourite("fav-", null, null).size());
        // Filtering by the tag narrows the count to the tagged file. Without the tag the count is
        // 2, although the name search above returns three.
        assertEquals(1, favourites.getCountofFavourite("fav-", tagId));
        assertEquals(2, favourites.getCountofFavourite("fav-", null));

        // Removing all three favourites brings the count back to its starting value.
        favourites.deleteMultipleFavourite(List.of(favourite(plain.getId(), null), favourite(null, folder.getId())));
        favourites.deleteFavourite(favourite(tagged.getId(), null));
        assertEquals(before, favourites.getFavouriteDocumentCount());
    }

    @Test
    void recent() {
        IRecentDocumentRest recent = client(IRecentDocumentRest.class);
        Document first = upload("r1.txt", "1", null);
        Document second = upload("r2.txt", "2", null);
        recent.create(first.getId());
        recent.create(second.getId());
        // Recording first again moves it back to the top without listing it twice.
        recent.create(first.getId());
        assertEquals(List.of(first.getId(), second.getId()), recent.getRecentDocumentList(0, 2).stream().map(Document::getId).toList());
        assertTrue(recent.getRecentDocumentCount() >= 2);
    }
}
