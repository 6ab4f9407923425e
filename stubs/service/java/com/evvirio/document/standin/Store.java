/*
 * Stand-in for the document-management service (see StandInApplication): its one in-memory
 * store and the helpers that its controllers share.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.DocComment;
import com.evvirio.document.model.Document;
import com.evvirio.document.model.DocumentCollaborator;
import com.evvirio.document.model.DocumentHistory;
import com.evvirio.document.model.DocumentUser;
import com.evvirio.document.model.FavouriteDocument;
import com.evvirio.document.model.MLModelMetaData;
import com.evvirio.document.model.RecentDocument;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.model.SubFolderHistory;
import com.evvirio.document.model.Tags;
import com.evvirio.document.utils.ConfigUtil;
import com.evvirio.document.wrapper.DocumentCollaboratorShareWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Component
public class Store {

    final Map<Integer, Document> documents = new ConcurrentSkipListMap<>();
    final Map<Integer, byte[]> contents = new ConcurrentSkipListMap<>();
    final Map<Integer, SubFolder> folders = new ConcurrentSkipListMap<>();
    final Map<Integer, DocumentUser> users = new ConcurrentSkipListMap<>();
    final Map<Integer, MLModelMetaData> models = new ConcurrentSkipListMap<>();
    final Map<Integer, Tags> tags = new ConcurrentSkipListMap<>();
    final Map<Integer, DocComment> comments = new ConcurrentSkipListMap<>();
    final Map<Integer, DocumentCollaborator> collaborators = new ConcurrentSkipListMap<>();
    final Map<Integer, FavouriteDocument> favourites = new ConcurrentSkipListMap<>();
    final Map<Integer, RecentDocument> recents = new ConcurrentSkipListMap<>();
    final List<DocumentHistory> documentHistory = new ArrayList<>();
    final List<SubFolderHistory> folderHistory = new ArrayList<>();

    private final AtomicInteger ids = new AtomicInteger(100);
    private final AtomicLong clock = new AtomicLong();
    private final Integer userId;

    public Store(@Value("${standin.user-id:1}") Integer userId) {
        this.userId = userId;
        addUser(1, "Ann", "Lee", "ann");
        addUser(2, "Bob", null, "bob");
        addUser(3, "Cid", "Roy", "cid");
        addModel("invoice-classifier", "classification", "threshold=0.8");
        addModel("receipt-ocr", "ocr", "language=en");
    }

    private void addUser(int id, String first, String last, String userName) {
        DocumentUser user = new DocumentUser(id);
        user.setFirstName(first);
        user.setLastName(last);
        user.setUserName(userName);
        user.setEmail(userName + "@example.com");
        users.put(id, user);
    }

    private void addModel(String name, String category, String parameter) {
        MLModelMetaData model = new MLModelMetaData();
        model.setId(nextId());
        model.setMlModel(name);
        model.setCategory(category);
        model.setParameters(List.of(parameter));
        stamp(model);
        models.put(model.getId(), model);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    /** A strictly growing time, so that "newest first" is well defined. */
    Date now() {
        return new Date(clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
    }

    DocumentUser me() {
        return users.get(userId);
    }

    void stamp(com.evvirio.document.model.UserBaseEntity entity) {
        Date now = now();
        entity.setCreator(me());
        entity.setLastModifier(me());
        entity.setCreatedTime(now);
        entity.setModifiedTime(now);
    }

    static <T> T found(T value) {
        if (value == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        }
        return value;
    }

    Document document(Integer id) {
        return found(id == null ? null : documents.get(id));
    }

    SubFolder folder(Integer id) {
        return found(id == null ? null : folders.get(id));
    }

    /** The folder of that id, or null (the root) for a null id. */
    SubFolder parent(Integer id) {
        return id == null ? null : folder(id);
    }

    byte[] content(Integer documentId) {
        return found(contents.get(document(documentId).getId()));
    }

    String text(Document document) {
        return new String(contents.getOrDefault(document.getId(), new byte[0]), StandardCharsets.UTF_8);
    }

    /** The list as [lower, upper) where the limits are given. */
    static <T> List<T> page(List<T> list, Integer lower, Integer upper) {
        int from = lower == null ? 0 : Math.min(Math.max(lower, 0), list.size());
        int to = upper == null ? list.size() : Math.min(Math.max(upper, from), list.size());
        return new ArrayList<>(list.subList(from, to));
    }

    /** Case-insensitive "contains"; no text matches everything. */
    static boolean matches(String value, String text) {
        return text == null || text.isBlank() || (value != null && value.toLowerCase().contains(text.toLowerCase()));
    }

    static Integer folderId(Document document) {
        return document.getSubFolder() == null ? null : document.getSubFolder().getId();
    }

    static Integer parentId(SubFolder folder) {
        return folder.getParentSubFolder() == null ? null : folder.getParentSubFolder().getId();
    }

    static String name(Object item) {
        return item instanceof Document d ? d.getName() : ((SubFolder) item).getSubFolderName();
    }

    static Date modified(Object item) {
        return item instanceof Document d ? d.getModifiedTime() : ((SubFolder) item).getModifiedTime();
    }

    static boolean deleted(Object item) {
        return Boolean.TRUE.equals(item instanceof Document d ? d.getIsDeleted() : ((SubFolder) item).getIsDeleted());
    }

    /** Whether the item or a folder above it is deleted. */
    static boolean inTrash(Object item) {
        return item != null && (deleted(item)
                || inTrash(item instanceof Document d ? d.getSubFolder() : ((SubFolder) item).getParentSubFolder()));
    }

    static Integer creatorId(Object item) {
        return item instanceof Document d ? d.getCreatorId() : ((SubFolder) item).getCreatorId();
    }

    static Integer id(Object item) {
        return item instanceof Document d ? d.getId() : ((SubFolder) item).getId();
    }

    /** A folder where the type says so ("folder", "SubFolder"), else a document. */
    Object item(Integer id, String type) {
        return type != null && type.toLowerCase().contains("folder") ? folder(id) : document(id);
    }

    static Integer parentOf(Object item) {
        return item instanceof Document d ? folderId(d) : parentId((SubFolder) item);
    }

    /** The item's non-deleted collaborator rows. */
    List<DocumentCollaborator> rows(Object item) {
        return collaborators.values().stream().filter(c -> !Boolean.TRUE.equals(c.getIsDeleted())
                && (item instanceof Document ? c.getDocument() == item : c.getSubFolder() == item)).collect(Collectors.toList());
    }

    boolean shared(Object item) {
        return !rows(item).isEmpty();
    }

    boolean sharedWithMe(Object item) {
        return rows(item).stream().anyMatch(c -> c.getUsers() != null && me().getUserid().equals(c.getUsers().getUserid()));
    }

    boolean mine(Object item) {
        return me().getUserid().equals(creatorId(item));
    }

    /** A share: a collaborator row on a stored document or folder, for a stored user. */
    DocumentCollaborator share(DocumentCollaborator row) {
        stamp(row);
        row.setId(nextId());
        row.setIsDeleted(false);
        row.setDocument(row.getDocument() == null ? null : document(row.getDocument().getId()));
        row.setSubFolder(row.getSubFolder() == null ? null : folder(row.getSubFolder().getId()));
        row.setUsers(row.getUsers() == null ? null : found(users.get(row.getUsers().getUserid())));
        collaborators.put(row.getId(), row);
        if (row.getDocument() != null) {
            history(row.getDocument(), ConfigUtil.SHARED);
        } else {
            history(row.getSubFolder(), SubFolderHistory.Types.SHARE);
        }
        return row;
    }

    /** Takes out the rows of the delete list, then adds those of the create list. */
    String share(DocumentCollaboratorShareWrapper requests) {
        List<DocumentCollaborator> create = Objects.requireNonNullElse(requests.getCreateList(), List.of());
        List<DocumentCollaborator> delete = Objects.requireNonNullElse(requests.getDeleteList(), List.of());
        delete.forEach(this::unshare);
        create.forEach(this::share);
        return "shared " + create.size() + ", unshared " + delete.size();
    }

    /** Takes out the rows of the same document or folder and user as the given one. */
    void unshare(DocumentCollaborator row) {
        collaborators.values().removeIf(c -> Objects.equals(c.getDocumentId(), row.getDocumentId())
                && Objects.equals(c.getSubFolderId(), row.getSubFolderId())
                && (row.getUsers() == null || Objects.equals(c.getSharedUserId(), row.getSharedUserId())));
    }

    /** [{id, name}] of a folder and its parents, from the top down. */
    List<Map<String, Object>> breadcrumb(Integer folderId) {
        List<Map<String, Object>> crumbs = new ArrayList<>();
        for (SubFolder f = folder(folderId); f != null; f = f.getParentSubFolder()) {
            crumbs.add(0, Map.of("id", f.getId(), "name", f.getSubFolderName()));
        }
        return crumbs;
    }

    /** Every folder and latest document below a folder, at any depth (null: everything). */
    List<Object> below(Integer folderId) {
        if (folderId == null) {
            return allItems();
        }
        List<Object> items = new ArrayList<>();
        for (Object item : items(folder(folderId).getId())) {
            items.add(item);
            if (item instanceof SubFolder f) {
                items.addAll(below(f.getId()));
            }
        }
        return items;
    }

    /** Items of one kind: "folder" or "file"; anything else keeps both. */
    static List<Object> ofType(List<Object> items, String type) {
        return items.stream().filter(i -> !"folder".equalsIgnoreCase(type) || i instanceof SubFolder)
                .filter(i -> !"file".equalsIgnoreCase(type) || i instanceof Document).collect(Collectors.toList());
    }

    Stream<Document> latest() {
        return documents.values().stream().filter(d -> Boolean.TRUE.equals(d.getIslatest()));
    }

    /** Sub-folders and latest documents directly in a folder (null: the root). */
    List<Object> items(Integer parentId) {
        List<Object> items = new ArrayList<>();
        folders.values().stream().filter(f -> Objects.equals(parentId(f), parentId)).forEach(items::add);
        latest().filter(d -> Objects.equals(folderId(d), parentId)).forEach(items::add);
        return items;
    }

    /** Every folder and latest document, at any depth. */
    List<Object> allItems() {
        List<Object> items = new ArrayList<>(folders.values());
        items.addAll(latest().collect(Collectors.toList()));
        return items;
    }

    /**
     * The common filters of the listings: deleted or not (null: leave out deleted), name,
     * modification time and order.
     */
    static List<Object> filter(List<Object> items, Boolean isDeleted, String text, String modifiedTimeType,
            Long modificationTime, Boolean isSort) {
        boolean wantDeleted = Boolean.TRUE.equals(isDeleted);
        Stream<Object> stream = items.stream().filter(i -> deleted(i) == wantDeleted).filter(i -> matches(name(i), text));
        if (modificationTime != null && "greater".equalsIgnoreCase(modifiedTimeType)) {
            stream = stream.filter(i -> modified(i).getTime() > modificationTime);
        } else if (modificationTime != null && "less".equalsIgnoreCase(modifiedTimeType)) {
            stream = stream.filter(i -> modified(i).getTime() < modificationTime);
        }
        if (Boolean.TRUE.equals(isSort)) {
            stream = stream.sorted(Comparator.comparing(Store::modified).reversed());
        }
        return stream.collect(Collectors.toList());
    }

    /** Items directly in a folder (null: the root) by the common filters, then by a predicate of its own. */
    List<Object> in(Integer parentId, Predicate<Object> keep, String text, String modifiedTimeType, Long modificationTime, Boolean isSort) {
        return filter(items(parentId), false, text, modifiedTimeType, modificationTime, isSort).stream().filter(keep)
                .collect(Collectors.toList());
    }

    /** Items of a type at any depth below a folder (null: everywhere) by name and time, newest first. */
    List<Object> search(String text, Integer parentId, String type, String modifiedTimeType, Long modificationTime) {
        return ofType(filter(below(parentId), false, text, modifiedTimeType, modificationTime, true), type);
    }

    /** All versions of a document: the same name in the same folder, highest version first. */
    List<Document> versions(Document document) {
        return documents.values().stream()
                .filter(d -> d.getName().equals(document.getName()) && Objects.equals(folderId(d), folderId(document)))
                .sorted(Comparator.comparing(Document::getVersion).reversed()).collect(Collectors.toList());
    }

    Document addDocument(String name, byte[] bytes, Integer folderId, Boolean isPublic) {
        SubFolder folder = parent(folderId);
        DocumentUser me = me();
        Date now = now();
        Document document = new Document();
        document.setId(nextId());
        document.setName(name);
        document.setFileName(name);
        document.setExtension(name.substring(name.lastIndexOf('.') + 1));
        document.setSize((long) bytes.length);
        document.setVersion(1);
        document.setIslatest(true);
        document.setIsRoot(folder == null);
        document.setIsPublic(Boolean.TRUE.equals(isPublic));
        document.setSubFolder(folder);
        document.setPath((folder == null ? "" : folder.getRelativePath()) + "/" + name);
        document.setCreator(ConfigUtil.getUserFullName(me));
        document.setCreatorId(me.getUserid());
        document.setCreatorUserName(me.getUserName());
        document.setCreatorObj(me);
        document.setLastModifier(ConfigUtil.getUserFullName(me));
        document.setLastModifierId(me.getUserid());
        document.setCreatedTime(now);
        document.setModifiedTime(now);
        documents.put(document.getId(), document);
        contents.put(document.getId(), bytes);
        if (folder != null) {
            folder.getDocuments().add(document);
        }
        history(document, ConfigUtil.UPLOADED);
        return document;
    }

    /** Takes a document out of the store: its bytes, its place in its folder, its marks and openings too. */
    void remove(Document document) {
        documents.remove(document.getId());
        contents.remove(document.getId());
        if (document.getSubFolder() != null) {
            document.getSubFolder().getDocuments().remove(document);
        }
        favourites.values().removeIf(f -> f.getDocument() == document);
        recents.values().removeIf(r -> r.getDocument() == document);
    }

    /** Takes a folder out of the store: its place in its parent and its marks too. */
    void remove(SubFolder folder) {
        folders.remove(folder.getId());
        if (folder.getParentSubFolder() != null) {
            folder.getParentSubFolder().getFolders().remove(folder);
        }
        favourites.values().removeIf(f -> f.getFolder() == folder);
    }

    /** The current user's favourite documents and folders, newest mark first, deleted items left out. */
    List<Object> favouriteItems(String name) {
        return favourites.values().stream().sorted((a, b) -> b.getId() - a.getId())
                .map(f -> f.getDocument() != null ? (Object) f.getDocument() : f.getFolder())
                .filter(i -> !deleted(i) && matches(name(i), name)).collect(Collectors.toList());
    }

    /** Recently opened documents, newest first, deleted ones left out. */
    List<Document> recentDocuments() {
        return recents.values().stream().filter(r -> !r.getIsDeleted() && !r.getDocument().getIsDeleted())
                .sorted(Comparator.comparing(RecentDocument::getCreatedTime).reversed()).map(RecentDocument::getDocument)
                .collect(Collectors.toList());
    }

    SubFolder addFolder(String name, Integer parentId) {
        SubFolder folder = new SubFolder();
        folder.setSubFolderName(name);
        folder.setParentSubFolder(parent(parentId));
        return addFolder(folder);
    }

    /** Stores a new folder under the parent that it names. */
    SubFolder addFolder(SubFolder folder) {
        stamp(folder);
        folder.setId(nextId());
        SubFolder parent = folder.getParentSubFolder() == null ? null : folder(folder.getParentSubFolder().getId());
        folder.setParentSubFolder(parent);
        folder.setIsRoot(parent == null);
        folder.setRelativePath((parent == null ? "" : parent.getRelativePath()) + "/" + folder.getSubFolderName());
        if (parent != null) {
            parent.getFolders().add(folder);
        }
        folders.put(folder.getId(), folder);
        history(folder, SubFolderHistory.Types.CREATE);
        return folder;
    }

    /** The sub-folder of that name in a folder (null: the root), made when it is not there. */
    SubFolder childFolder(Integer parentId, String name) {
        return folders.values().stream()
                .filter(f -> Objects.equals(parentId(f), parentId) && f.getSubFolderName().equals(name) && !deleted(f))
                .findFirst().orElseGet(() -> addFolder(name, parentId));
    }

    void history(Document document, String action) {
        document.setModifiedTime(now());
        DocumentHistory entry = new DocumentHistory();
        stamp(entry);
        entry.setId(nextId());
        entry.setDocumentId(document.getId());
        entry.setDocumentName(document.getName());
        entry.setActionName(action);
        documentHistory.add(entry);
    }

    void history(SubFolder folder, SubFolderHistory.Types action) {
        folder.setModifiedTime(now());
        SubFolderHistory entry = new SubFolderHistory();
        stamp(entry);
        entry.setId(nextId());
        entry.setSubFolderId(folder.getId());
        entry.setSubFolderName(folder.getSubFolderName());
        entry.setActionName(action.name());
        entry.setType(action);
        folderHistory.add(entry);
    }
}
