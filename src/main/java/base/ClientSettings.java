package base;

/** The settings of a client; the options type of the APIs it serves. */
public final class ClientSettings {

}
