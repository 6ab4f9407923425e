/*
 * Request-side form of a sub folder that converts into a new SubFolder entity. Lombok generates
 * the getters, setters and toString, and the Swagger annotations only label fields for API docs.
 * getSubFolder copies every field across and resolves the parent from either a full parent object
 * or just its id. The four flags start as false, so a wrapper whose flags are never set yields
 * false rather than null on the entity.
 */
package com.evvirio.document.wrapper;

import com.evvirio.document.model.SubFolder;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SubFolderWrapper {
      
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "sub folder name")
    private String subFolderName;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "parent sub folder ")
    private SubFolder parentSubFolder;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "parent sub folder id")
    private Integer parentSubFolderId;

    @io.swagger.v3.oas.annotations.media.Schema(name = "reference id")
    private Long referenceId;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "reference type")
    private String referenceType;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "relative path")
    private String relativePath;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "reference value")
    private String referenceValue;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "is public")
    private Boolean isPublic = false;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "is delete allowed")
    private Boolean isDeleteAllowed = false;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "is process document")
    private Boolean isProcessDocument = false;
    
    @io.swagger.v3.oas.annotations.media.Schema(name = "is root")
	private Boolean isRoot = false;

    /**
     * Reads only from the argument and never from this, so calling a.getSubFolder(b) converts b
     * and ignores a's own fields.
     */
    public SubFolder getSubFolder(final SubFolderWrapper subFolderWrapper) {
    	final SubFolder subFolder = new SubFolder();
        subFolder.setSubFolderName(subFolderWrapper.getSubFolderName());
        SubFolder parentFolder = subFolderWrapper.getParentSubFolder();
        // Build a reference-only parent when just the parent id is given
        if(parentFolder ==null && subFolderWrapper.getParentSubFolderId() !=null) {
        	parentFolder = new SubFolder();
        	parentFolder.setId(subFolderWrapper.getParentSubFolderId());
        	// parentSubFolderId reaches the entity only in this branch. Example: parent null and
        	// id 7 gives a parent stub with id 7 and parentSubFolderId 7. If a parent object is
        	// supplied, the id field stays unset on the entity even when an id was also sent.
        	subFolder.setParentSubFolderId(subFolderWrapper.getParentSubFolderId());
        }
        // Stays null when neither a parent object nor a parent id was provided, giving a folder
        // with no parent.
        subFolder.setParentSubFolder(parentFolder);
        subFolder.setReferenceId(subFolderWrapper.getReferenceId());
        subFolder.setReferenceType(subFolderWrapper.getReferenceType());
        subFolder.setReferenceValue(subFolderWrapper.getReferenceValue());
        subFolder.setIsPublic(subFolderWrapper.getIsPublic());
        subFolder.setIsDeleteAllowed(subFolderWrapper.getIsDeleteAllowed());
        subFolder.setIsProcessDocument(subFolderWrapper.getIsProcessDocument());
        // A flag explicitly set to null on the wrapper is copied as null; the false defaults only
        // cover fields that were never set.
        subFolder.setIsRoot(subFolderWrapper.getIsRoot());
        subFolder.setRelativePath(subFolderWrapper.getRelativePath());
        return subFolder;
    }
    
}
