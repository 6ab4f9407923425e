/*
 * Empty marker interfaces form one chain, from DocumentView to BasicEntity to PublicView, while
 * NoView stands apart.
 */
package com.evvirio.document.utils;

public class Views {
    public interface PublicView { }
    public interface NoView { }
    public interface BasicEntity extends PublicView { }
    public interface DocumentView extends BasicEntity { }

}
