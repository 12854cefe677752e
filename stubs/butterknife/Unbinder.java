package butterknife;

/** Replacement for ButterKnife's Unbinder: the type the binding classes implement. */
public interface Unbinder {
}
