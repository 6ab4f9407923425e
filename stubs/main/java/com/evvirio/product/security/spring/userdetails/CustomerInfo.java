package com.evvirio.product.security.spring.userdetails;

/**
 * Stand-in for the maker's sign-in library, which can't be had here: a plain bean holding the
 * id of the signed-in user, set by the caller.
 */
public class CustomerInfo {

    private Integer userId;

    public CustomerInfo() {
    }

    public CustomerInfo(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
