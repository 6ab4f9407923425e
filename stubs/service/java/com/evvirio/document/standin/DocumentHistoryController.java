/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentHistoryRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.DocumentHistory;
import com.evvirio.document.rest.IDocumentHistoryRest;
import com.evvirio.document.wrapper.DocumentHistoryWrapper;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocumentHistory")
public class DocumentHistoryController implements IDocumentHistoryRest {

    private final Store store;

    public DocumentHistoryController(Store store) {
        this.store = store;
    }

    /** One wrapper per version of the document, with that version's entries, newest first. */
    @Override
    public List<DocumentHistoryWrapper> getDocumentHistory(Integer id, Integer lowerLimit, Integer upperLimit) {
        return Store.page(store.versions(store.document(id)).stream().map(Document::getId).map(versionId -> {
            DocumentHistoryWrapper wrapper = new DocumentHistoryWrapper();
            wrapper.setVersionId(versionId);
            wrapper.setDocumentHistory(store.documentHistory.stream().filter(h -> h.getDocumentId().equals(versionId))
                    .sorted(Comparator.comparing(DocumentHistory::getId).reversed()).collect(Collectors.toList()));
            return wrapper;
        }).collect(Collectors.toList()), lowerLimit, upperLimit);
    }
}
