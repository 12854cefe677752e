package common;

/** A feature a call may require of the service. */
public final class Feature {

}
