/*
 * Stand-in for the document-management service (see StandInApplication): IDocCommentRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.DocComment;
import com.evvirio.document.rest.IDocCommentRest;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocComment")
public class DocCommentController implements IDocCommentRest {

    private final Store store;

    public DocCommentController(Store store) {
        this.store = store;
    }

    @Override
    public List<DocComment> getComments(Integer id, Integer lowerLimit, Integer upperLimit) {
        store.document(id);
        return Store.page(store.comments.values().stream().filter(c -> c.getDocument().getId().equals(id))
                .sorted(Comparator.comparing(DocComment::getId).reversed()).collect(Collectors.toList()), lowerLimit, upperLimit);
    }

    @Override
    public String remove(DocComment docComment) {
        Store.found(store.comments.remove(docComment.getId()));
        return "removed comment " + docComment.getId();
    }
}
