package com.google.firebase.database;

/** Replacement for the remote database's exception: a value could not be stored. */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
