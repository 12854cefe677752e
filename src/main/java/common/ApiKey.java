package common;

/** The key of an API. */
public final class ApiKey {

}
