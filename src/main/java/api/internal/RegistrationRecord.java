package api.internal;

/**
 * A listener registration in {@link ClientImpl#registrations}.
 *
 * @param <L> The listener type.
 */
public final class RegistrationRecord<L> {

}
