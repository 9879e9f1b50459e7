package com.platform.usercenter.ac.components.provider;

/** A provider of the account centre that the router does not hold. */
public class ComponentException extends Exception {
    public ComponentException(String message) {
        super(message);
    }
}
