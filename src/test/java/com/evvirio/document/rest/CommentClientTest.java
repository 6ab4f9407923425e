/*
 * Adds comments to two uploaded documents in one call and reads them back per document through
 * IDocCommentRest, checking newest-first order, a page, and removal.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evvirio.document.model.DocComment;
import com.evvirio.document.model.Document;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommentClientTest extends ClientTestBase {

    static DocComment comment(Document document, String text) {
        DocComment comment = new DocComment();
        comment.setDocument(document);
        comment.setComment(text);
        return comment;
    }

    @Test
    void commentsAreKeptPerDocumentNewestFirstAndPaged() {
        Document a = upload("ca.txt", "a", null);
        Document b = upload("cb.txt", "b", null);
        // The four comments go in one call across both documents and come back in the order given,
        // so index 2 is a2.
        List<DocComment> added = client(IDocumentManagementRest.class)
                .addComments(List.of(comment(a, "a1"), comment(b, "b1"), comment(a, "a2"), comment(a, "a3")));
        assertEquals(a.getId(), added.get(0).getDocument().getId());

        IDocCommentRest comments = client(IDocCommentRest.class);
        assertEquals(List.of("a3", "a2", "a1"), comments.getComments(a.getId(), null, null).stream().map(DocComment::getComment).toList());
        // With arguments 1 and 2, the newest-first list a3, a2, a1 yields only a2.
        assertEquals(List.of("a2"), comments.getComments(a.getId(), 1, 2).stream().map(DocComment::getComment).toList());
        assertEquals(List.of("b1"), comments.getComments(b.getId(), null, null).stream().map(DocComment::getComment).toList());

        // Removing a2 leaves a3 and a1, still newest first.
        comments.remove(added.get(2));
        assertEquals(List.of("a3", "a1"), comments.getComments(a.getId(), null, null).stream().map(DocComment::getComment).toList());
    }
}
