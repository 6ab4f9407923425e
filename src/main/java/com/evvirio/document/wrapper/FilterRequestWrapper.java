/*
 * Holds the criteria for a listing query: parent and creator ids, author names, exact and ranged
 * created and modified dates, limits, search text, sort order, role and work group lists, and a
 * set of Boolean switches. Fields absent from the input keep their declared defaults when the
 * object is built with the no-argument constructor and setters, while the all-arguments
 * constructor overwrites every field, defaults included. Nothing in the class relates one field to
 * another; it only stores values for the code that reads them.
 */
package com.evvirio.document.wrapper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so clients may send
 * extra keys without an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterRequestWrapper {

	@Schema(name = "parent id")
	private Integer parentId;

	@Schema(name = "created by")
	private String createdBy;

	@Schema(name = "modified by")
	private String modifiedBy;

	/**
	 * Date is mutable and the getters return the stored instance, so changing a returned date
	 * changes this filter.
	 */
	@Schema(name = "created time")
	private Date createdTime;

	@Schema(name = "modified time")
	private Date modifiedTime;

	/**
	 * The from and to bounds are held apart from the exact dates, and no order between them is
	 * enforced here; a reversed pair is kept as given.
	 */
	@Schema(name = "created time to")
	private Date createdTimeTo;

	@Schema(name = "created time from")
	private Date createdTimeFrom;

	@Schema(name = "modified time to")
	private Date modifiedTimeTo;

	@Schema(name = "modified time from")
	private Date modifiedTimeFrom;

	/**
	 * These are boxed integers with no default, so an unset limit reads as null.
	 */
	@Schema(name = "lower limit")
	private Integer lowerLimit;

	@Schema(name = "upper limit")
	private Integer upperLimit;

	/**
	 * Starts as true; like every Boolean switch here, a null passed to a setter or to the full
	 * constructor replaces the default.
	 */
	@Schema(name = "root key")
	private Boolean isRoot = true;

	@Schema(name = "deleted key")
	private Boolean isDeleted = false;

	@Schema(name = "public key")
	private Boolean isPublic = true;

	@Schema(name = "sort key")
	private Boolean isSort = true;

	@Schema(name = "creator id")
	private Integer creatorId;

	@Schema(name = "search text")
	private String searchText;

	@Schema(name = "modified time type")
	private String modifiedTimeType;

	/**
	 * A Long held separately from the Date fields and from the time type string; nothing here
	 * converts between them.
	 */
	@Schema(name = "modification time")
	private Long modificationTime;

	/**
	 * Starts as an empty string rather than null, so it can be read without a null check until
	 * something sets it to null.
	 */
	@Schema(name = "grid type")
	private String type = "";

	@Schema(name = "search key")
	private Boolean isIndexSearch = false;

	@Schema(name = "order by key")
	private Boolean isOrderBy = true;

	/**
	 * The defaults give a descending order on modifiedTime; orderBy and orderType are free
	 * strings, so any value passes through unchecked.
	 */
	@Schema(name = "order by key")
	private String orderBy = "modifiedTime";

	@Schema(name = "order type key")
	private String orderType = "desc";

	/**
	 * Both lists keep the caller's reference and have no default, so they read as null until set;
	 * the isRoleNames and isWorkGrpIds switches start as false and are stored independently of
	 * whether the lists are set.
	 */
	@Schema(name = "role names")
	private List<String> roleNames;

	@Schema(name = "work group ids")
	private List<String> workGrpIds;

	@Schema(name = "is role names")
	private Boolean isRoleNames = false;

	@Schema(name = "is work group ids")
	private Boolean isWorkGrpIds = false;

	public Integer getParentId() {
		return parentId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public Date getCreatedTimeTo() {
		return createdTimeTo;
	}

	public Date getCreatedTimeFrom() {
		return createdTimeFrom;
	}

	public Date getModifiedTimeTo() {
		return modifiedTimeTo;
	}

	public Date getModifiedTimeFrom() {
		return modifiedTimeFrom;
	}

	public Integer getLowerLimit() {
		return lowerLimit;
	}

	public Integer getUpperLimit() {
		return upperLimit;
	}

	/**
	 * The getter and setter names keep the is prefix (getIsRoot, setIsRoot), so bean tools such as
	 * Jackson see a property named isRoot.
	 */
	public Boolean getIsRoot() {
		return isRoot;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public Boolean getIsPublic() {
		return isPublic;
	}

	public Boolean getIsSort() {
		return isSort;
	}

	public Integer getCreatorId() {
		return creatorId;
	}

	public String getSearchText() {
		return searchText;
	}

	public String getModifiedTimeType() {
		return modifiedTimeType;
	}

	public Long getModificationTime() {
		return modificationTime;
	}

	public String getType() {
		return type;
	}

	public Boolean getIsIndexSearch() {
		return isIndexSearch;
	}

	public Boolean getIsOrderBy() {
		return isOrderBy;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public String getOrderType() {
		return orderType;
	}

	public List<String> getRoleNames() {
		return roleNames;
	}

	public List<String> getWorkGrpIds() {
		return workGrpIds;
	}

	public Boolean getIsRoleNames() {
		return isRoleNames;
	}

	public Boolean getIsWorkGrpIds() {
		return isWorkGrpIds;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setCreatedTimeTo(Date createdTimeTo) {
		this.createdTimeTo = createdTimeTo;
	}

	public void setCreatedTimeFrom(Date createdTimeFrom) {
		this.createdTimeFrom = createdTimeFrom;
	}

	public void setModifiedTimeTo(Date modifiedTimeTo) {
		this.modifiedTimeTo = modifiedTimeTo;
	}

	public void setModifiedTimeFrom(Date modifiedTimeFrom) {
		this.modifiedTimeFrom = modifiedTimeFrom;
	}

	public void setLowerLimit(Integer lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public void setUpperLimit(Integer upperLimit) {
		this.upperLimit = upperLimit;
	}

	public void setIsRoot(Boolean isRoot) {
		this.isRoot = isRoot;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setIsPublic(Boolean isPublic) {
		this.isPublic = isPublic;
	}

	public void setIsSort(Boolean isSort) {
		this.isSort = isSort;
	}

	public void setCreatorId(Integer creatorId) {
		this.creatorId = creatorId;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public void setModifiedTimeType(String modifiedTimeType) {
		this.modifiedTimeType = modifiedTimeType;
	}

	public void setModificationTime(Long modificationTime) {
		this.modificationTime = modificationTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIsIndexSearch(Boolean isIndexSearch) {
		this.isIndexSearch = isIndexSearch;
	}

	public void setIsOrderBy(Boolean isOrderBy) {
		this.isOrderBy = isOrderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setRoleNames(List<String> roleNames) {
		this.roleNames = roleNames;
	}

	public void setWorkGrpIds(List<String> workGrpIds) {
		this.workGrpIds = workGrpIds;
	}

	public void setIsRoleNames(Boolean isRoleNames) {
		this.isRoleNames = isRoleNames;
	}

	public void setIsWorkGrpIds(Boolean isWorkGrpIds) {
		this.isWorkGrpIds = isWorkGrpIds;
	}

	/**
	 * Assigns all 28 arguments in field declaration order, the Boolean switches and sort settings
	 * included, so passing null for isRoot yields null rather than true. Neighbouring arguments
	 * often share a type, such as createdTimeTo and createdTimeFrom, so a swap compiles silently.
	 */
	public FilterRequestWrapper(Integer parentId, String createdBy, String modifiedBy, Date createdTime, Date modifiedTime, Date createdTimeTo,
			Date createdTimeFrom, Date modifiedTimeTo, Date modifiedTimeFrom, Integer lowerLimit, Integer upperLimit, Boolean isRoot, Boolean isDeleted,
			Boolean isPublic, Boolean isSort, Integer creatorId, String searchText, String modifiedTimeType, Long modificationTime, String type,
			Boolean isIndexSearch, Boolean isOrderBy, String orderBy, String orderType, List<String> roleNames, List<String> workGrpIds, Boolean isRoleNames,
			Boolean isWorkGrpIds) {
		this.parentId = parentId;
		this.createdBy = createdBy;
		this.modifiedBy = modifiedBy;
		this.createdTime = createdTime;
		this.modifiedTime = modifiedTime;
		this.createdTimeTo = createdTimeTo;
		this.createdTimeFrom = createdTimeFrom;
		this.modifiedTimeTo = modifiedTimeTo;
		this.modifiedTimeFrom = modifiedTimeFrom;
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
		this.isRoot = isRoot;
		this.isDeleted = isDeleted;
		this.isPublic = isPublic;
		this.isSort = isSort;
		this.creatorId = creatorId;
		this.searchText = searchText;
		this.modifiedTimeType = modifiedTimeType;
		this.modificationTime = modificationTime;
		this.type = type;
		this.isIndexSearch = isIndexSearch;
		this.isOrderBy = isOrderBy;
		this.orderBy = orderBy;
		this.orderType = orderType;
		this.roleNames = roleNames;
		this.workGrpIds = workGrpIds;
		this.isRoleNames = isRoleNames;
		this.isWorkGrpIds = isWorkGrpIds;
	}

	/**
	 * Leaves every field at its declared default, for example orderBy "modifiedTime", orderType
	 * "desc", isRoot true and isDeleted false.
	 */
	public FilterRequestWrapper() {
        // This constructor is intentionally empty
    }

}
