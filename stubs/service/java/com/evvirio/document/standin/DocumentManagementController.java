/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentManagementRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.DocComment;
import com.evvirio.document.model.Document;
import com.evvirio.document.model.DocumentCollaborator;
import com.evvirio.document.model.DocumentUser;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.model.SubFolderHistory;
import com.evvirio.document.rest.IDocumentManagementRest;
import com.evvirio.document.wrapper.DocumentCollaboratorShareWrapper;
import com.evvirio.document.wrapper.FilterRequestWrapper;
import com.evvirio.document.wrapper.FolderListingWrapper;

import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping("/DocumentManagement")
public class DocumentManagementController implements IDocumentManagementRest {

    private final Store store;

    public DocumentManagementController(Store store) {
        this.store = store;
    }

    // ---- listings: each count is its listing's size before paging

    private List<Object> everywhere(Predicate<Object> keep, Boolean isDeleted, String text, Boolean isSort) {
        return Store.filter(store.allItems(), isDeleted, text, null, null, isSort).stream().filter(keep).collect(Collectors.toList());
    }

    private List<Object> shared(Integer parentId, String modifiedTimeType, Long modificationTime, Boolean isSort) {
        return store.in(parentId, store::shared, null, modifiedTimeType, modificationTime, isSort);
    }

    @Override
    public List<Object> getSharedDocumentsAndFolders(Integer parentSubFolderId, Integer upperLimit, Integer lowerLimit,
            String workspaceName, String modifiedTimeType, Long modificationTime, Boolean isSort) {
        return Store.page(shared(parentSubFolderId, modifiedTimeType, modificationTime, isSort), lowerLimit, upperLimit);
    }

    @Override
    public Integer getSharedDocumentsAndFoldersCount(Integer parentSubFolderId, String workspaceName, String modifiedTimeType,
            Long modificationTime) {
        return shared(parentSubFolderId, modifiedTimeType, modificationTime, false).size();
    }

    @Override
    public List<Object> getSharedWithMeListing(Integer upperLimit, Integer lowerLimit, Boolean isSort) {
        return Store.page(everywhere(store::sharedWithMe, false, null, isSort), lowerLimit, upperLimit);
    }

    @Override
    public Integer getSharedWithMeDocumentsCount() {
        return everywhere(store::sharedWithMe, false, null, false).size();
    }

    private List<Object> privateItems(Integer parentId, String modifiedTimeType, Long modificationTime, Boolean isSort) {
        return store.in(parentId, store::mine, null, modifiedTimeType, modificationTime, isSort);
    }

    @Override
    public List<Object> getPrivateDocumentsAndFolders(Integer parentSubFolderId, Integer upperLimit, Integer lowerLimit, Boolean isSort,
            Long workspaceId, String workspaceName, String modifiedTimeType, Long modificationTime) {
        return Store.page(privateItems(parentSubFolderId, modifiedTimeType, modificationTime, isSort), lowerLimit, upperLimit);
    }

    @Override
    public Integer getPrivateDocumentsAndFoldersCount(Integer parentSubFolderId, Long workspaceId, String workspaceName,
            String modifiedTimeType, Long modificationTime) {
        return privateItems(parentSubFolderId, modifiedTimeType, modificationTime, false).size();
    }

    private List<Object> myDocuments(Integer parentId, Boolean isDeleted, String text, String modifiedTimeType, Long modificationTime,
            Boolean isSort) {
        return Store.filter(store.items(parentId), isDeleted, text, modifiedTimeType, modificationTime, isSort);
    }

    @Override
    public List<Object> getMyDocuments(Integer parentId, Integer upperLimit, Integer lowerLimit, Boolean isSort, Boolean isDeleted,
            String modifiedTimeType, Long modificationTime) {
        return Store.page(myDocuments(parentId, isDeleted, null, modifiedTimeType, modificationTime, isSort), lowerLimit, upperLimit);
    }

    @Override
    public Integer countOfMyDocuments(Integer parentId, Boolean isDeleted, String modifiedTimeType, Long modificationTime) {
        return myDocuments(parentId, isDeleted, null, modifiedTimeType, modificationTime, false).size();
    }

    /** v2: parentId, isDeleted, searchText, time filter, then orderBy (name, createdTime, modifiedTime) and orderType. */
    private List<Object> filtered(FilterRequestWrapper filter) {
        List<Object> items = myDocuments(filter.getParentId(), filter.getIsDeleted(), filter.getSearchText(),
                filter.getModifiedTimeType(), filter.getModificationTime(), false);
        Function<Object, Comparable> key = switch (Objects.requireNonNullElse(filter.getOrderBy(), "modifiedTime")) {
            case "name" -> i -> Store.name(i).toLowerCase();
            case "createdTime" -> i -> i instanceof Document d ? d.getCreatedTime() : ((SubFolder) i).getCreatedTime();
            default -> Store::modified;
        };
        Comparator<Object> order = Comparator.comparing(key);
        items.sort("asc".equalsIgnoreCase(filter.getOrderType()) ? order : order.reversed());
        return items;
    }

    @Override
    public List<Object> getMyDocuments(FilterRequestWrapper filterRequestWrapper) {
        return Store.page(filtered(filterRequestWrapper), filterRequestWrapper.getLowerLimit(), filterRequestWrapper.getUpperLimit());
    }

    @Override
    public List<Object> getMyDocumentsOnly(FilterRequestWrapper filterRequestWrapper) {
        return Store.page(Store.ofType(filtered(filterRequestWrapper), "file"), filterRequestWrapper.getLowerLimit(),
                filterRequestWrapper.getUpperLimit());
    }

    @Override
    public Integer countOfMyDocuments(FilterRequestWrapper filterRequestWrapper) {
        return filtered(filterRequestWrapper).size();
    }

    @Override
    public List<FolderListingWrapper> getFolderListing(Integer parentSubFolderId, String folderName, Integer upperLimit,
            Integer lowerLimit, String modifiedTimeType, Long modificationTime) {
        return Store.page(Store.ofType(store.in(parentSubFolderId, i -> true, folderName, modifiedTimeType, modificationTime, true), "folder"),
                lowerLimit, upperLimit).stream()
                .map(f -> new FolderListingWrapper(Store.name(f), Store.id(f), Store.modified(f))).collect(Collectors.toList());
    }

    @Override
    public Object getDocumentOrFolderById(Integer id, String type) {
        return store.item(id, type);
    }

    @Override
    public Map<String, Long> getAllCountsForDocument() {
        Map<String, Long> counts = new LinkedHashMap<>();
        counts.put("myDocuments", (long) countOfMyDocuments(null, false, null, null));
        counts.put("private", (long) everywhere(store::mine, false, null, false).size());
        counts.put("shared", (long) everywhere(store::shared, false, null, false).size());
        counts.put("sharedWithMe", (long) getSharedWithMeDocumentsCount());
        counts.put("trash", (long) getTrashDocumentsCount(null, null));
        counts.put("favourites", (long) store.favouriteItems(null).size());
        counts.put("recent", (long) store.recentDocuments().size());
        return counts;
    }

    // ---- searches

    @Override
    public List<Object> searchForCreatedByMe(String fileName, String workspaceName, Integer parentSubFolderId, Boolean isRoot,
            Integer upperLimit, Integer lowerLimit, Boolean isSort) {
        List<Object> items = parentSubFolderId == null && !Boolean.TRUE.equals(isRoot)
                ? everywhere(store::mine, false, fileName, isSort)
                : store.in(parentSubFolderId, store::mine, fileName, null, null, isSort);
        return Store.page(items, lowerLimit, upperLimit);
    }

    @Override
    public List<Object> searchForShareWithMeForRoot(String fileName, String workspaceName, Integer upperLimit, Integer lowerLimit,
            Boolean isSort) {
        return Store.page(everywhere(store::sharedWithMe, false, fileName, isSort), lowerLimit, upperLimit);
    }

    @Override
    public List<Object> searchShareWithMeInsideFolder(Integer parentSubFolderId, String fileName, String workspaceName,
            Integer upperLimit, Integer lowerLimit, Boolean isSort) {
        return Store.page(store.in(parentSubFolderId, store::sharedWithMe, fileName, null, null, isSort), lowerLimit, upperLimit);
    }

    @Override
    public List<Object> searchByNameOnMyDocument(String fileName, Integer parentSubFolderId, Boolean isRoot, Integer upperLimit,
            Integer lowerLimit, Boolean isSort) {
        return Store.page(store.in(parentSubFolderId, i -> true, fileName, null, null, isSort), lowerLimit, upperLimit);
    }

    @Override
    public List<Object> searchInHeirarchy(String name, String type, Integer parentId, Integer lowerLimit, Integer upperLimit) {
        return Store.page(store.search(name, parentId, type, null, null), lowerLimit, upperLimit);
    }

    @Override
    public Integer searchInHeirarchyCount(String name, String type, Integer parentId) {
        return store.search(name, parentId, type, null, null).size();
    }

    @Override
    public List<Object> searchFoldersAndFileCreatedByUser(String searchText, Integer lowerLimit, Integer upperLimit) {
        return Store.page(everywhere(store::mine, false, searchText, true), lowerLimit, upperLimit);
    }

    @Override
    public Integer countOfsearchFoldersAndFileCreatedByUser(String searchText) {
        return everywhere(store::mine, false, searchText, true).size();
    }

    /** Content search: latest documents whose stored bytes, as text, hold the search text. */
    @Override
    public List<Document> getSearchThroughSolr(String searchText, Integer upperLimit, Integer lowerLimit, Boolean isRoot,
            Boolean isShare, Boolean isPrivate, Integer subFolderId, Boolean checkSize) {
        List<Document> found = store.latest().filter(d -> !d.getIsDeleted() && Store.matches(store.text(d), searchText))
                .filter(d -> subFolderId == null || subFolderId.equals(Store.folderId(d)))
                .filter(d -> !Boolean.TRUE.equals(isRoot) || Store.folderId(d) == null)
                .filter(d -> !Boolean.TRUE.equals(isShare) || store.shared(d))
                .filter(d -> !Boolean.TRUE.equals(isPrivate) || store.mine(d)).collect(Collectors.toList());
        return Store.page(found, lowerLimit, upperLimit);
    }

    // ---- trash

    private List<Object> trash(String name, Integer doctagId) {
        String tag = doctagId == null ? null : Store.found(store.tags.get(doctagId)).getName();
        return everywhere(store::mine, true, name, true).stream()
                .filter(i -> tag == null || i instanceof Document d && Store.matches(d.getTag(), tag)).collect(Collectors.toList());
    }

    @Override
    public List<Object> getTrashDocuments(String name, Integer doctagId, Integer upperLimit, Integer lowerLimit) {
        return Store.page(trash(name, doctagId), lowerLimit, upperLimit);
    }

    @Override
    public Integer getTrashDocumentsCount(String name, Integer doctagId) {
        return trash(name, doctagId).size();
    }

    @Override
    public List<Object> searchForMyDocumentInTrash(String fileName, String workspaceName, Integer upperLimit, Integer lowerLimit,
            Boolean isSort) {
        return Store.page(trash(fileName, null), lowerLimit, upperLimit);
    }

    @Override
    public Integer searchForMyDocumentInTrashCount(String fileName, String workspaceName) {
        return trash(fileName, null).size();
    }

    /** Purges the trash: deleted documents and folders leave the store, with all that lies below those folders. */
    @Override
    public String deleteTrashDocumentsSchedular() {
        List<Document> documents = store.documents.values().stream().filter(Store::inTrash).toList();
        List<SubFolder> folders = store.folders.values().stream().filter(Store::inTrash).toList();
        documents.forEach(store::remove);
        folders.forEach(store::remove);
        return "purged documents " + documents.stream().map(Document::getId).toList() + " and folders "
                + folders.stream().map(SubFolder::getId).toList();
    }

    /** Restore is allowed where the item's folder is the root or is not deleted. */
    @Override
    public String allowRestore(Integer id, String type) {
        Integer parentId = Store.parentOf(store.item(id, type));
        return String.valueOf(parentId == null || !Store.deleted(store.folder(parentId)));
    }

    // ---- organise

    @Override
    public SubFolder createFolder(SubFolder subFolder) {
        return store.addFolder(subFolder.getSubFolderName(), subFolder.getParentSubFolderId());
    }

    @Override
    public SubFolder renameFolder(SubFolder subFolder) {
        SubFolder folder = store.folder(subFolder.getId());
        folder.setSubFolderName(subFolder.getSubFolderName());
        store.history(folder, SubFolderHistory.Types.RENAME);
        return folder;
    }

    @Override
    public String moveDocument(Map<Integer, String> sourceIds, Integer destinationId) {
        SubFolder destination = store.folder(destinationId);
        sourceIds.forEach((id, type) -> {
            Object item = store.item(id, type);
            if (item instanceof Document document) {
                store.versions(document).forEach(version -> {
                    if (version.getSubFolder() != null) {
                        version.getSubFolder().getDocuments().remove(version);
                    }
                    version.setSubFolder(destination);
                    version.setIsRoot(false);
                    destination.getDocuments().add(version);
                });
                store.history(document, "moved");
            } else {
                SubFolder folder = (SubFolder) item;
                if (folder.getParentSubFolder() != null) {
                    folder.getParentSubFolder().getFolders().remove(folder);
                }
                folder.setParentSubFolder(destination);
                folder.setIsRoot(false);
                destination.getFolders().add(folder);
                store.history(folder, SubFolderHistory.Types.MOVE);
            }
        });
        return "moved " + sourceIds.keySet() + " to folder " + destinationId;
    }

    @Override
    public String moveDocumentForIOS(List<Map<Integer, String>> sourceIds, Integer destinationId) {
        return sourceIds.stream().map(ids -> moveDocument(ids, destinationId)).collect(Collectors.joining("; "));
    }

    @Override
    public String lockMultipleDocuments(List<Integer> ids) {
        ids.forEach(id -> store.document(id).setIslock(true));
        return "locked documents " + ids;
    }

    /** A Document whose type is "SubFolder" names a folder. */
    @Override
    public String deleteDocumentsAndFolders(List<Document> documents) {
        for (Document posted : documents) {
            Object item = store.item(posted.getId(), posted.getType());
            if (item instanceof Document document) {
                document.setIsDeleted(true);
                store.history(document, "deleted");
            } else {
                ((SubFolder) item).setIsDeleted(true);
                store.history((SubFolder) item, SubFolderHistory.Types.DELETE);
            }
        }
        return "deleted " + documents.stream().map(Document::getId).toList();
    }

    @Override
    public String updateLastOpenTime(Integer forderOrFileId, String type) {
        Object item = store.item(forderOrFileId, type);
        Date now = store.now();
        if (item instanceof Document document) {
            document.setLastOpenTime(now);
        } else {
            ((SubFolder) item).setLastOpenTime(now);
        }
        return "opened " + forderOrFileId + " at " + now.getTime();
    }

    private String flags(Integer documentId, Integer subFolderId, Boolean isPublic, Boolean isDeleteAllowed) {
        if (documentId != null) {
            Document document = store.document(documentId);
            document.setIsPublic(isPublic == null ? document.getIsPublic() : isPublic);
            document.setIsDeleteAllowed(Boolean.TRUE.equals(isDeleteAllowed));
            store.history(document, "permission");
        }
        if (subFolderId != null) {
            SubFolder folder = store.folder(subFolderId);
            folder.setIsPublic(isPublic == null ? folder.getIsPublic() : isPublic);
            folder.setIsDeleteAllowed(Boolean.TRUE.equals(isDeleteAllowed));
            store.history(folder, SubFolderHistory.Types.UPDATE);
        }
        return "document " + documentId + ", folder " + subFolderId + ": public " + isPublic + ", delete allowed " + isDeleteAllowed;
    }

    @Override
    public String updateIsPublicDocumentAndSubfolder(Integer documentId, Integer subFolderId, Boolean isDeleteAllowed) {
        return flags(documentId, subFolderId, true, isDeleteAllowed);
    }

    @Override
    public String updatePublicDocumentsPermission(Integer documentId, Integer subFolderId, Boolean isDeleteAllowed) {
        return flags(documentId, subFolderId, null, isDeleteAllowed);
    }

    @Override
    public List<DocComment> addComments(List<DocComment> comments) {
        for (DocComment comment : comments) {
            comment.setDocument(store.document(comment.getDocument().getId()));
            store.stamp(comment);
            comment.setId(store.nextId());
            store.comments.put(comment.getId(), comment);
        }
        return comments;
    }

    // ---- name checks: each name to "true" where it is taken

    private Map<String, String> taken(List<String> names, Boolean isRoot, Integer parentSubFolderId, Predicate<Object> kind) {
        List<Object> items = store.in(Boolean.TRUE.equals(isRoot) ? null : parentSubFolderId, kind, null, null, null, false);
        Map<String, String> answer = new LinkedHashMap<>();
        names.forEach(n -> answer.put(n, String.valueOf(items.stream().anyMatch(i -> Store.name(i).equalsIgnoreCase(n)))));
        return answer;
    }

    @Override
    public Map<String, String> checkDocumentAlreadyExists(Boolean isRoot, Integer parentSubFolderId, List<String> names) {
        return taken(names, isRoot, parentSubFolderId, Document.class::isInstance);
    }

    @Override
    public Map<String, String> checkFolderAlreadyExists(Boolean isRoot, Integer parentSubFolderId, List<String> names) {
        return taken(names, isRoot, parentSubFolderId, SubFolder.class::isInstance);
    }

    @Override
    public Map<String, String> checkDocForCurrentUser(Boolean isRoot, Integer parentSubFolderId, List<String> names) {
        return taken(names, isRoot, parentSubFolderId, i -> i instanceof Document && store.mine(i));
    }

    // ---- share

    @Override
    public String shareDocumentsAndFolders(DocumentCollaboratorShareWrapper requests) {
        return store.share(requests);
    }

    @Override
    public String removeSharedDocuments(DocumentCollaborator documentCollaborator) {
        documentCollaborator.setUsers(store.me());
        store.unshare(documentCollaborator);
        return "unshared document " + documentCollaborator.getDocumentId() + ", folder " + documentCollaborator.getSubFolderId()
                + " for user " + store.me().getUserid();
    }

    @Override
    public String removeSharedUser(Integer fileFolderId, String userName, String type, Boolean isDeleted) {
        Object item = store.item(fileFolderId, type);
        int before = store.collaborators.size();
        store.collaborators.values().removeIf(c -> (c.getDocument() == item || c.getSubFolder() == item)
                && c.getUsers() != null && userName.equals(c.getUsers().getUserName()));
        return "removed " + (before - store.collaborators.size()) + " shares of " + userName + " on " + fileFolderId;
    }

    @Override
    public String shareDocumentAndFolderByShareLink(Integer documentAndFolderId, String sharedUserName, Integer sharedUserId,
            String type, String link, String creatorUserName, Integer creatorId) {
        Object item = store.item(documentAndFolderId, type);
        DocumentUser user = Store.found(store.users.values().stream()
                .filter(u -> u.getUserid().equals(sharedUserId) || u.getUserName().equals(sharedUserName)).findFirst().orElse(null));
        DocumentCollaborator row = new DocumentCollaborator();
        row.setDocument(item instanceof Document d ? d : null);
        row.setSubFolder(item instanceof SubFolder f ? f : null);
        row.setUsers(user);
        row.setType(type);
        row.setLink(link);
        store.share(row);
        return "shared " + documentAndFolderId + " with " + user.getUserName() + " by link";
    }

    @Override
    public String getSharableLinkForFolderOrFile(Integer documentOrFolderId, String type) {
        store.item(documentOrFolderId, type);
        return ServletUriComponentsBuilder.fromCurrentContextPath().path("/DocumentManagement/getDocumentOrFolderById")
                .queryParam("id", documentOrFolderId).queryParam("type", type).toUriString();
    }

    @Override
    public String checkDocumentSharedStatus(Integer id, String type) {
        return String.valueOf(store.shared(store.item(id, type)));
    }

    @Override
    public Boolean checkParentIsAlreadyShared(Integer fileOrFolderId, String type) {
        for (Integer parentId = Store.parentOf(store.item(fileOrFolderId, type)); parentId != null;
                parentId = Store.parentId(store.folder(parentId))) {
            if (store.shared(store.folder(parentId))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object checkDocumentOrFolderIsDeleted(Integer documentAndFolderId, String type) {
        return Store.deleted(store.item(documentAndFolderId, type));
    }

    @Override
    public List<Map<String, Object>> genericGetBreadCumbList(Integer parentId) {
        return store.breadcrumb(parentId);
    }

    // ---- the rest

    @Override
    public Map<String, String> encodeFileToBase64Binary(Integer documentId) {
        return Map.of("fileName", store.document(documentId).getFileName(),
                "base64", Base64.getEncoder().encodeToString(store.content(documentId)));
    }

    @Override
    public String checkLivenessAndReadiness() {
        return "UP";
    }
}
