/*
 * Boots a minimal Spring Boot context that maps the model entities onto an in-memory H2 database
 * in MariaDB mode, with Hibernate creating the schema at start and dropping it at close, and
 * checks the persistence unit directly through EntityManager. The URL also creates the PLATFORM
 * schema on connect, lets USER be used as an ordinary name and keeps the database alive between
 * connections. The first test persists one user's folder, document, comment, share and recent
 * entry, then checks creator and modifier stamping, several named queries, the likeName filter and
 * Envers revisions. The second builds a sharing scenario for two users and checks that access
 * queries skip revoked grants and removed favourites while merging user and role grants; it runs
 * in one transaction that is rolled back, so none of its rows outlive it.
 */
package com.evvirio.document.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.evvirio.core.generic.utils.ApplicationContextProvider;
import com.evvirio.document.wrapper.FolderListingWrapper;
import com.evvirio.document.wrapper.PermissionWrapper;
import com.evvirio.document.wrapper.UserPermissionWrapper;
import com.evvirio.product.security.spring.userdetails.CustomerInfo;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.envers.AuditReader;
import org.hibernate.envers.AuditReaderFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.transaction.support.TransactionTemplate;

/** The entities in a caller's persistence unit: Hibernate with Envers, on H2 in MariaDB mode. */
@SpringBootTest(classes = PersistenceTest.Caller.class, webEnvironment = SpringBootTest.WebEnvironment.NONE, properties = {
        "spring.datasource.url=jdbc:h2:mem:documents;MODE=MariaDB;NON_KEYWORDS=USER;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS PLATFORM",
        "spring.jpa.hibernate.ddl-auto=create-drop" })
class PersistenceTest {

    // Only the model package is scanned for entities; the CustomerInfo bean here is the one whose
    // user id the creator and modifier stamps below pick up.
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EntityScan("com.evvirio.document.model")
    static class Caller {

        @Bean
        ApplicationContextProvider applicationContextProvider() {
            return new ApplicationContextProvider();
        }

        @Bean
        CustomerInfo customerInfo() {
            return new CustomerInfo();
        }
    }

    @Autowired
    private ApplicationContext context;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transaction;
    @Autowired
    private CustomerInfo customerInfo;

    // Runs before each test so that lookups through ApplicationContextProvider resolve to this
    // test's context; the new instance itself is discarded.
    @BeforeEach
    void callerContext() {
        new ApplicationContextProvider().setApplicationContext(context);
    }

    // Called on its own, each persist commits in a separate transaction and returns the entity
    // with its generated id filled in; called inside the second test's outer transaction,
    // TransactionTemplate's default propagation joins that transaction instead, so the rollback
    // also undoes it.
    private <T> T persist(T entity) {
        transaction.executeWithoutResult(status -> entityManager.persist(entity));
        return entity;
    }

    @Test
    void entitiesArePersistedStampedAndQueried() {
        DocumentUser user = new DocumentUser();
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setUserName("ann");
        user.setEmail("ann@example.com");
        persist(user);
        // The current user is set only after the user row exists, so every entity persisted from
        // here on is stamped with this user's generated id.
        customerInfo.setUserId(user.getUserid());

        SubFolder folder = new SubFolder();
        folder.setSubFolderName("Reports");
        folder.setRelativePath("/Reports");
        folder.setIsRoot(true);
        persist(folder);

        // Document's creator fields are set by hand, and Document is not among the entities the
        // stamping loop below checks.
        Document document = new Document();
        document.setName("report.pdf");
        document.setFileName("report.pdf");
        document.setSize(3L);
        document.setVersion(1);
        document.setIslatest(true);
        document.setSubFolder(folder);
        document.setCreatorId(user.getUserid());
        document.setCreatorObj(user);
        document.setLastModifier("Ann Lee");
        document.setModifiedTime(new Date());
        persist(document);

        DocComment comment = new DocComment();
        comment.setComment("looks good");
        comment.setDocument(document);
        persist(comment);
        DocumentCollaborator collaborator = new DocumentCollaborator();
        collaborator.setDocument(document);
        collaborator.setUsers(user);
        collaborator.setAllowshare(true);
        persist(collaborator);
        RecentDocument recent = new RecentDocument();
        recent.setCreator(user);
        recent.setDocument(document);
        recent.setCreatedTime(new Date());
        persist(recent);

        // Each stamped entity has creator and last modifier equal to the current user, and on a
        // first insert its created and modified times are equal.
        for (UserBaseEntity stamped : List.of(folder, comment, collaborator)) {
            assertEquals(user.getUserid(), stamped.creator.getUserid());
            assertEquals(user.getUserid(), stamped.lastModifier.getUserid());
            assertNotNull(stamped.getCreatedTime());
            assertEquals(stamped.getCreatedTime(), stamped.getModifiedTime());
        }

        // The queries share one transaction because the bulk update below needs an active
        // transaction and the filter is enabled on that transaction's session.
        transaction.executeWithoutResult(status -> {
            assertEquals(List.of(document.getId()), entityManager.createNamedQuery("getLatestDocumentBySubFolderId", Document.class)
                    .setParameter("folderId", folder.getId()).getResultList().stream().map(Document::getId).toList());
            assertEquals(List.of("looks good"), entityManager.createNamedQuery("DocComment.findByDocumentId", DocComment.class)
                    .setParameter("documentId", document.getId()).getResultList().stream().map(DocComment::getComment).toList());
            List<UserPermissionWrapper> shared = entityManager.createNamedQuery("getDocumentSharedUsersWrapper", UserPermissionWrapper.class)
                    .setParameter("documentId", document.getId()).getResultList();
            assertEquals("ann", shared.get(0).getUser().getUserName());
            assertEquals(true, shared.get(0).getIsShare());
            // Lists root folders created by this user with isPublic false; Reports is a root
            // folder persisted while this user was current.
            List<FolderListingWrapper> listing = entityManager.createNamedQuery("getSubFolderListingForMyDocumentForRoot",
                    FolderListingWrapper.class).setParameter("creatorId", user.getUserid()).setParameter("isPublic", false)
                    .setParameter("isRoot", true).getResultList();
            assertEquals(List.of("Reports"), listing.stream().map(FolderListingWrapper::getSubFolderName).toList());
            // Worked case: one recent row counts 1; deleteOrRestoreRecentDocument with true
            // updates that one row, and the count then drops to 0, so the count leaves out rows
            // flagged this way.
            assertEquals(1L, entityManager.createNamedQuery("getRecentDocumentCount").setParameter("userId", user.getUserid()).getSingleResult());
            assertEquals(1, entityManager.createNamedQuery("deleteOrRestoreRecentDocument").setParameter("isDeletedOrRestore", true)
                    .setParameter("documentId", List.of(document.getId())).executeUpdate());
            assertEquals(0L, entityManager.createNamedQuery("getRecentDocumentCount").setParameter("userId", user.getUserid()).getSingleResult());

            // The likeName filter restricts every Document query in this session by name: %port%
            // matches report.pdf and yields 1, %invoice% matches nothing and yields 0; it is
            // disabled afterwards so later queries in the session see all rows.
            entityManager.unwrap(Session.class).enableFilter("likeName").setParameter("searchText", "%port%");
            assertEquals(1, entityManager.createQuery("select d from Document d", Document.class).getResultList().size());
            entityManager.unwrap(Session.class).enableFilter("likeName").setParameter("searchText", "%invoice%");
            assertEquals(0, entityManager.createQuery("select d from Document d", Document.class).getResultList().size());
            entityManager.unwrap(Session.class).disableFilter("likeName");

            // Each entity's first Envers revision is its insert, so the audited copy read at that
            // revision holds the values persisted above.
            AuditReader audit = AuditReaderFactory.get(entityManager);
            Number first = audit.getRevisions(SubFolder.class, folder.getId()).get(0);
            assertEquals("Reports", audit.find(SubFolder.class, folder.getId(), first).getSubFolderName());
            assertEquals("looks good", audit.find(DocComment.class, comment.getId(),
                    audit.getRevisions(DocComment.class, comment.getId()).get(0)).getComment());
        });
    }

    // Only user name and email are set, the address derived from the name.
    private DocumentUser user(String userName) {
        DocumentUser user = new DocumentUser();
        user.setUserName(userName);
        user.setEmail(userName + "@example.com");
        return persist(user);
    }

    // A folder with no parent is marked root; its relative path is a slash followed by the name.
    private SubFolder folder(String name, SubFolder parent, boolean deleted) {
        SubFolder folder = new SubFolder();
        folder.setSubFolderName(name);
        folder.setRelativePath("/" + name);
        folder.setIsRoot(parent == null);
        folder.setParentSubFolder(parent);
        folder.setIsDeleted(deleted);
        return persist(folder);
    }

    // A document with no folder is marked root; its creator is set by id and its last modifier is
    // the creator's user name.
    private Document document(String name, SubFolder folder, DocumentUser creator) {
        Document document = new Document();
        document.setName(name);
        document.setFileName(name);
        document.setSize(1L);
        document.setIslatest(true);
        document.setIsRoot(folder == null);
        document.setSubFolder(folder);
        document.setCreatorId(creator.getUserid());
        document.setLastModifier(creator.getUserName());
        return persist(document);
    }

    /** A grant to the user, or to the role when user is null. */
    private void grant(SubFolder folder, Document document, DocumentUser user, boolean deleted, boolean edit, boolean share) {
        DocumentCollaborator collaborator = new DocumentCollaborator();
        collaborator.setSubFolder(folder);
        collaborator.setDocument(document);
        collaborator.setUsers(user);
        // A grant with no user goes to the role staff, the one role passed as roleNames below, so
        // role grants apply to the reader.
        collaborator.setRoleName(user == null ? "staff" : null);
        collaborator.setIsDeleted(deleted);
        collaborator.setAllowEdit(edit);
        collaborator.setAllowshare(share);
        persist(collaborator);
    }

    // A favourite points at either a document or a folder; removed marks it deleted.
    private void favourite(DocumentUser user, Document document, SubFolder folder, boolean removed) {
        FavouriteDocument favourite = new FavouriteDocument();
        favourite.setCreator(user);
        favourite.setDocument(document);
        favourite.setFolder(folder);
        favourite.setIsDeleted(removed);
        persist(favourite);
    }

    /** Runs a named query with those of the values that it declares; names come back sorted, counts as they are. */
    private List<Object> run(String name, Map<String, Object> values) {
        Query query = entityManager.createNamedQuery(name);
        // Only the parameters the query declares are bound, each from the shared map, so one map
        // serves every query; a declared name missing from the map is bound to null.
        query.getParameters().forEach(parameter -> query.setParameter(parameter.getName(), values.get(parameter.getName())));
        // Rows pass through label and are sorted by their string form, so assertions do not depend
        // on query order: Alpha kept comes before Alpha shared.
        return ((List<?>) query.getResultList()).stream().map(PersistenceTest::label).sorted((a, b) -> a.toString().compareTo(b.toString())).toList();
    }

    // Favourites become their document or, when that is null, their folder; folders and documents
    // become their names; counts and permission wrappers come back unchanged.
    private static Object label(Object row) {
        if (row instanceof FavouriteDocument favourite) {
            return label(favourite.getDocument() != null ? favourite.getDocument() : favourite.getFolder());
        }
        return row instanceof SubFolder folder ? folder.getSubFolderName() : row instanceof Document document ? document.getName() : row;
    }

    @Test
    void accessQueriesLeaveRevokedSharesRemovedFavouritesAndCombineGrants() {
        // The whole scenario shares one transaction marked rollback-only, so its users, folders,
        // grants and favourites are undone when it ends.
        transaction.executeWithoutResult(status -> {
            accessQueries();
            status.setRollbackOnly();
        });
    }

    private void accessQueries() {
        DocumentUser owner = user("olga");
        DocumentUser reader = user("rita");
        // Folders and grants are created while the owner is current, so they are stamped with the
        // owner rather than the reader.
        customerInfo.setUserId(owner.getUserid());
        // Five folders: revoked and shared at root, hidden and kept under shared, and trashed at
        // root and deleted.
        SubFolder revoked = folder("Alpha revoked", null, false);
        SubFolder shared = folder("Alpha shared", null, false);
        SubFolder hidden = folder("Alpha hidden", shared, false);
        SubFolder kept = folder("Alpha kept", shared, false);
        SubFolder trashed = folder("Alpha trashed", null, true);
        // Grants, as folder, document, user, deleted, edit, share: revoked loses both its user and
        // role grant, shared has a role grant with no rights, hidden's user grant is deleted, and
        // kept has a live user grant for share and a live role grant for edit.
        grant(revoked, null, reader, true, true, true);
        grant(revoked, null, null, true, true, true);
        grant(shared, null, null, false, false, false);
        grant(hidden, null, reader, true, true, true);
        grant(kept, null, reader, false, false, true);
        grant(kept, null, null, false, true, false);
        // From here the reader is current, so Mine and the later rows are stamped with the reader.
        customerInfo.setUserId(reader.getUserid());
        folder("Mine", trashed, false);
        document("owner.txt", null, owner);
        Document others = document("others.txt", shared, owner);
        Document own = document("own.txt", shared, reader);
        // own.txt gets the same split as kept: a user grant for share and a role grant for edit.
        grant(null, own, reader, false, false, true);
        grant(null, own, null, false, true, false);
        // Favourites: own.txt and Alpha kept stay, others.txt and Alpha hidden are removed.
        favourite(reader, own, null, false);
        favourite(reader, others, null, true);
        favourite(reader, null, kept, false);
        favourite(reader, null, hidden, true);

        // Wrapped in a HashMap because Map.of is immutable and the map is extended below; this
        // Map.of call uses all ten key-value pairs its largest overload accepts.
        Map<String, Object> values = new HashMap<>(Map.of("creatorId", reader.getUserid(), "userId", reader.getUserid(),
                "roleNames", List.of("staff"), "workgroupIds", List.of("none"), "workgroupids", List.of("none"),
                "parentSubFolderId", shared.getId(), "parentIds", List.of(shared.getId()), "searchText", "%Alpha%",
                "isDeleted", false, "fileName", "%"));
        // At root the reader sees only Alpha shared: Alpha revoked's grants are all deleted and no
        // other root folder carries a grant for the reader.
        assertEquals(List.of("Alpha shared"), run("getSubFoldersForSfOnRoot", values));
        assertEquals(List.of("Alpha shared"), run("getSubFoldersForSfOnRootSearch", values));
        // Inside Alpha shared, Alpha hidden drops out because its only grant is deleted, leaving
        // Alpha kept.
        assertEquals(List.of("Alpha kept"), run("getSubFoldersForSfInsideFolder", values));
        assertEquals(List.of("Alpha kept"), run("getSubFoldersForSfInsideFolderSearch", values));
        assertEquals(List.of("Alpha kept"), run("SubFolderSearchInHeirarchy", values));
        // The shared list holds both folders the reader has a live grant on.
        assertEquals(List.of("Alpha kept", "Alpha shared"), run("getSharedSubFoldersForSf", values));
        // Each of these counts matches a one-row list, so each is 1.
        for (String count : List.of("getSubFoldersCountForSfOnRoot", "getSubFoldersCountForSfOnRootSearch", "getSubFoldersCountForSfInsideFolder",
                "getSubFoldersCountForSfInsideFolderSearch", "SubFolderSearchInHeirarchyCount", "getDocumentsCountForSfInsideFolder")) {
            assertEquals(List.of(1L), run(count, values), count);
        }
        assertEquals(List.of(2L), run("getSharedSubFoldersCountForSf", values));
        assertEquals(List.of(0L), run("getSubFolderCountForPrivateWithOutRoot", values));
        // Inside Alpha shared only own.txt comes back; others.txt, in the same folder but created
        // by the owner, does not.
        assertEquals(List.of("own.txt"), run("getDocumentsForSfInsideFolder", values));
        assertEquals(List.of(0L), run("getCountForDocumentsOnRootForSf", values));

        // Removed favourites are left out, so only own.txt and Alpha kept remain; fileName %
        // matches any name.
        assertEquals(List.of("own.txt"), run("getFavouriteDocument", values));
        assertEquals(List.of("own.txt"), run("getFavouriteByFileName", values));
        assertEquals(List.of("Alpha kept"), run("getFavouriteFolder", values));
        assertEquals(List.of("Alpha kept"), run("getFavouriteByFolderName", values));
        assertEquals(List.of(1L), run("getCountOfFavouriteFolderByName", values));

        // Narrowing the search to %kept% drops Alpha shared from both the list and the count.
        values.put("searchText", "%kept%");
        assertEquals(List.of("Alpha kept"), run("getSharedSubFoldersForSfSearch", values));
        assertEquals(List.of(1L), run("getSharedSubFoldersCountForSfSearch", values));

        // Worked case for both permission queries: kept and own.txt each have a share-only user
        // grant and an edit-only role grant, and the combined result is edit true, share true,
        // delete false, so the grants are merged rather than one chosen.
        values.putAll(Map.of("folderId", kept.getId(), "documentId", own.getId()));
        for (String permissions : List.of("getPermissionsByFolderIdWithRoleNames", "getPermissionsByDocumentIdWithRoleNames")) {
            PermissionWrapper combined = (PermissionWrapper) run(permissions, values).get(0);
            assertEquals(List.of(true, true, false), List.of(combined.getIsEdit(), combined.getIsShare(), combined.getIsDelete()), permissions);
        }
    }
}
