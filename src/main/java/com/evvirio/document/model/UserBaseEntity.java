package com.evvirio.document.model;

import com.evvirio.core.generic.utils.ApplicationContextProvider;
import com.evvirio.product.security.spring.userdetails.CustomerInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.Expose;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.PrePersist;
import jakarta.validation.constraints.NotNull;

import java.util.Date;

import org.apache.logging.log4j.LogManager;

/**
 * 
 * Common base class for entities. It records the user and time of creation
 * and modification of the entity.
 * 
 */
@MappedSuperclass
public class UserBaseEntity {

	/**
	 * This property should hold the time when entity is being modified.
	 */
	@Basic
	@Expose
	@Column(name = "MODIFIED_TIME", insertable = true, updatable = true)
	@Schema(name = "modified time")
	protected Date modifiedTime;

	/**
	 * This property should hold the time when entity is being created.
	 */
	@Basic
	@Expose
	@Column(name = "CREATED_TIME", insertable = true, updatable = false)
	@Schema(name = "created time")
	protected Date createdTime;

	/**
	 * This property should hold the user when entity is being created.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CREATOR_FK")
	@NotNull
	@Schema(name = "creator")
	protected DocumentUser creator;

	/**
	 * This property should hold the user when entity is being modified.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MODIFIER_FK")
	@NotNull
	@Schema(name = "last modifier")
	protected DocumentUser lastModifier;

	/**
	 * @return the lastModifier
	 */
	@JsonIgnore
	public DocumentUser getLastModifier() {
		// Ignored in JSON, so the modifier entity is not serialized through this getter.
		return lastModifier;
	}

	/**
	 * Runs only before the first insert. Nothing here refreshes modifiedTime or lastModifier on
	 * later updates.
	 */
	@PrePersist
	void onCreate() {
		// Only UnsupportedOperationException is caught and logged, which leaves creator and
		// lastModifier as they were. Any other failure from the context lookup propagates and
		// aborts the persist.
		try {
			/**
			 * Fetch user from context and set related properties.
			 */
			CustomerInfo customerInfo = ApplicationContextProvider.getApplicationContext()
					.getBean(CustomerInfo.class);

			int userid = customerInfo.getUserId();
			DocumentUser userInContext = new DocumentUser(userid);
			// Overwrites any creator or modifier the caller set, so both point to the user in the
			// current context.
			setCreator(userInContext);
			setLastModifier(userInContext);

		} catch (UnsupportedOperationException ex) {
			LogManager.getLogger(UserBaseEntity.class).error("", ex);
		}

		/**
		 * Set date as well.
		 */
		Date date = new Date();
		// Both fields get one Date instance, so created and modified times are equal on insert.
		// CREATED_TIME is not updatable, so this value is the one kept.
		setCreatedTime(date);
		setModifiedTime(date);

	}

	/**
	 * @return the modifiedTime
	 */
	public Date getModifiedTime() {
		return modifiedTime;
	}

	/**
	 * @return the createdTime
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * @return the creator
	 */
	public DocumentUser getCreator() {
		return creator;
	}

	/**
	 * @param modifiedTime the modifiedTime to set
	 */
	public void setModifiedTime(final Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/**
	 * @param createdTime the createdTime to set
	 */
	public void setCreatedTime(final Date createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * @param creator the creator to set
	 */
	public void setCreator(final DocumentUser creator) {
		this.creator = creator;
	}

	/**
	 * @param lastModifier the lastModifier to set
	 */
	public void setLastModifier(final DocumentUser lastModifier) {
		this.lastModifier = lastModifier;
	}

}
