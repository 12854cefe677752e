package notifier;

/** Kept by a {@link api.internal.TaskRequest}. */
public final class Notifier {

}
