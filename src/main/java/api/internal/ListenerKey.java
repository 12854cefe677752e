package api.internal;

/**
 * The key of a listener registration in {@link ClientImpl#registrations}.
 *
 * @param <L> The listener type.
 */
public final class ListenerKey<L> {

}
