/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Document;
import com.evvirio.document.rest.IDocumentRest;
import com.evvirio.document.utils.ConfigUtil;
import com.evvirio.document.wrapper.DocumentWrapper;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Document")
public class DocumentController implements IDocumentRest {

    private final Store store;

    public DocumentController(Store store) {
        this.store = store;
    }

    @Override
    public String restoreDocumentById(Integer id) {
        Document document = store.document(id);
        document.setIsDeleted(false);
        store.history(document, ConfigUtil.RESTORED);
        return "restored document " + id;
    }

    @Override
    public List<Document> getDocumentAllVersions(Integer id) {
        return store.versions(store.document(id));
    }

    /** The version before the latest one becomes latest again. */
    @Override
    public String restoreVersion(Integer id) {
        List<Document> versions = store.versions(store.document(id));
        Document latest = versions.get(0);
        Document previous = Store.found(versions.size() > 1 ? versions.get(1) : null);
        latest.setIslatest(false);
        previous.setIslatest(true);
        store.history(previous, ConfigUtil.RESTORED);
        return "restored version " + previous.getVersion() + " of document " + id + " as " + previous.getId();
    }

    @Override
    public String unlockMultipleResources(List<Integer> ids) {
        ids.forEach(id -> store.document(id).setIslock(false));
        return "unlocked documents " + ids;
    }

    @Override
    public String removeByDocumentId(Integer id) {
        Document document = store.document(id);
        document.setIsDeleted(true);
        store.history(document, "deleted");
        return "deleted document " + id;
    }

    @Override
    public String deleteDocument(Integer documentId) {
        store.remove(store.document(documentId));
        return "removed document " + documentId;
    }

    @Override
    public String rename(DocumentWrapper wrapper) {
        Document document = store.document(wrapper.getId());
        store.versions(document).forEach(version -> {
            version.setName(wrapper.getName());
            version.setFileName(wrapper.getName());
        });
        store.history(document, "renamed");
        return "renamed document " + wrapper.getId() + " to " + wrapper.getName();
    }
}
