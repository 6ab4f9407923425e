package com.evvirio.document.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.evvirio.core.generic.utils.ApplicationContextProvider;
import com.evvirio.document.wrapper.FolderListingWrapper;
import com.evvirio.document.wrapper.UserPermissionWrapper;
import com.evvirio.product.security.spring.userdetails.CustomerInfo;

import jakarta.persistence.EntityManager;

import java.util.Date;
import java.util.List;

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

    @BeforeEach
    void callerContext() {
        new ApplicationContextProvider().setApplicationContext(context);
    }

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
        customerInfo.setUserId(user.getUserid());

        SubFolder folder = new SubFolder();
        folder.setSubFolderName("Reports");
        folder.setRelativePath("/Reports");
        folder.setIsRoot(true);
        persist(folder);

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

        for (UserBaseEntity stamped : List.of(folder, comment, collaborator)) {
            assertEquals(user.getUserid(), stamped.creator.getUserid());
            assertEquals(user.getUserid(), stamped.lastModifier.getUserid());
            assertNotNull(stamped.getCreatedTime());
            assertEquals(stamped.getCreatedTime(), stamped.getModifiedTime());
        }

        transaction.executeWithoutResult(status -> {
            assertEquals(List.of(document.getId()), entityManager.createNamedQuery("getLatestDocumentBySubFolderId", Document.class)
                    .setParameter("folderId", folder.getId()).getResultList().stream().map(Document::getId).toList());
            assertEquals(List.of("looks good"), entityManager.createNamedQuery("DocComment.findByDocumentId", DocComment.class)
                    .setParameter("documentId", document.getId()).getResultList().stream().map(DocComment::getComment).toList());
            List<UserPermissionWrapper> shared = entityManager.createNamedQuery("getDocumentSharedUsersWrapper", UserPermissionWrapper.class)
                    .setParameter("documentId", document.getId()).getResultList();
            assertEquals("ann", shared.get(0).getUser().getUserName());
            assertEquals(true, shared.get(0).getIsShare());
            List<FolderListingWrapper> listing = entityManager.createNamedQuery("getSubFolderListingForMyDocumentForRoot",
                    FolderListingWrapper.class).setParameter("creatorId", user.getUserid()).setParameter("isPublic", false)
                    .setParameter("isRoot", true).getResultList();
            assertEquals(List.of("Reports"), listing.stream().map(FolderListingWrapper::getSubFolderName).toList());
            assertEquals(1L, entityManager.createNamedQuery("getRecentDocumentCount").setParameter("userId", user.getUserid()).getSingleResult());
            assertEquals(1, entityManager.createNamedQuery("deleteOrRestoreRecentDocument").setParameter("isDeletedOrRestore", true)
                    .setParameter("documentId", List.of(document.getId())).executeUpdate());
            assertEquals(0L, entityManager.createNamedQuery("getRecentDocumentCount").setParameter("userId", user.getUserid()).getSingleResult());

            entityManager.unwrap(Session.class).enableFilter("likeName").setParameter("searchText", "%port%");
            assertEquals(1, entityManager.createQuery("select d from Document d", Document.class).getResultList().size());
            entityManager.unwrap(Session.class).enableFilter("likeName").setParameter("searchText", "%invoice%");
            assertEquals(0, entityManager.createQuery("select d from Document d", Document.class).getResultList().size());
            entityManager.unwrap(Session.class).disableFilter("likeName");

            AuditReader audit = AuditReaderFactory.get(entityManager);
            Number first = audit.getRevisions(SubFolder.class, folder.getId()).get(0);
            assertEquals("Reports", audit.find(SubFolder.class, folder.getId(), first).getSubFolderName());
            assertEquals("looks good", audit.find(DocComment.class, comment.getId(),
                    audit.getRevisions(DocComment.class, comment.getId()).get(0)).getComment());
        });
    }
}
