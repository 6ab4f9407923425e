/*
 * JPA entity mapped to the User table in the PLATFORM schema, giving the document models a user's
 * id, names, user name, email and image path. It is looked up by user name through a named query.
 * It exposes the image as a link built from imagePath and hides email from JSON.
 */
package com.evvirio.document.model;

import com.evvirio.product.security.authentication.GenerateReportURL;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@NamedQueries({ @NamedQuery(name = "DocumentUser.findByUserName", query = "select u from DocumentUser u where u.userName=:userName") })
@Entity
@Table(name = "User", schema = "PLATFORM")
@Audited
@JsonIgnoreProperties({
	"hibernateLazyInitializer", "handler"
})
public class DocumentUser implements Serializable {

	private static final long serialVersionUID = -342168115606090456L;

	// Key column userid_pk, generated by the database on insert.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "userid_pk")
	@Schema(name = "user id")
	private Integer userid;

	@Basic
	@Column(name = "firstname", length = 50)
	@Schema(name = "first name")
	private String firstName;

	@Basic
	@Column(name = "lastname", length = 50)
	@Schema(name = "last name")
	private String lastName;

	@Basic
	@Column(name = "username", nullable = false, length = 100)
	@Schema(name = "username")
	private String userName;

	@Basic
	@Column(nullable = false, length = 100)
	@Schema(name = "email")
	private String email;

	@Basic
	@Column(name = "imagepath", length = 200)
	@Schema(name = "image path")
	private String imagePath;

	public DocumentUser() {
		super();
	}
	
	// Sets only the key and leaves every other field null, for when just the id is at hand.
	public DocumentUser(Integer customerUserId) {
		this.userid=customerUserId;
	}

	@Override
	public String toString() {
		return "DocumentUser [userid=" + userid + ", firstName=" + firstName + ", lastName=" + lastName + ", userName=" + userName + ", email=" + email
				+ ", imagePath=" + imagePath + "]";
	}

	//Getters
	public String getImageName() {
		// Prefixes /attachment to the stored path and passes it to GenerateReportURL. For
		// imagePath "/a/b.png" the input is "/attachment/a/b.png", and a path without a leading
		// slash is joined with no separator. Returns null when no image is stored.
		return (imagePath != null?new GenerateReportURL("/attachment" + imagePath).toUriString():null);
	}

	// With @JsonIgnore on the getter and no annotation on setEmail, Jackson drops the email
	// property both when writing and when reading JSON.
	@JsonIgnore
	public String getEmail() {
		return email;
	}

	public Integer getUserid() {
		return userid;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getUserName() {
		return userName;
	}

	public String getImagePath() {
		return imagePath;
	}


	//Setters
	public void setUserid(final Integer userid) {
		this.userid = userid;
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setImagePath(final String imagePath) {
		this.imagePath = imagePath;
	}

}
