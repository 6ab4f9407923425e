/*
 * Stand-in for the document-management service (see StandInApplication): IRecentDocumentRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.RecentDocument;
import com.evvirio.document.rest.IRecentDocumentRest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/RecentDocument")
public class RecentDocumentController implements IRecentDocumentRest {

    private final Store store;

    public RecentDocumentController(Store store) {
        this.store = store;
    }

    /** Records an opened document; opening it again moves it to the front. */
    @Override
    public String create(Integer id) {
        Document document = store.document(id);
        store.recents.values().removeIf(r -> r.getDocument() == document);
        RecentDocument recent = new RecentDocument();
        recent.setId(store.nextId());
        recent.setDocument(document);
        recent.setCreator(store.me());
        recent.setCreatedTime(store.now());
        store.recents.put(recent.getId(), recent);
        return "recorded document " + id;
    }

    @Override
    public Integer getRecentDocumentCount() {
        return store.recentDocuments().size();
    }

    @Override
    public List<Document> getRecentDocumentList(Integer lowerLimit, Integer upperLimit) {
        return Store.page(store.recentDocuments(), lowerLimit, upperLimit);
    }
}
